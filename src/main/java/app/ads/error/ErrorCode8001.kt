package app.ads.error

import app.text.StringDecoder

class ErrorCode8001 : BaseError(
    -8001,
    StringDecoder.decode(
        "",
        ""
    )
)
