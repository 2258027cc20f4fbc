package app.ads.error

import app.text.StringDecoder

class ErrorCode8002 : BaseError(
    -8002,
    StringDecoder.decode(
        "",
        ""
    )
)
