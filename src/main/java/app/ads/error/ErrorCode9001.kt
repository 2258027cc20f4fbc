package app.ads.error

import app.text.StringDecoder

class ErrorCode9001 : BaseError(
    -9001,
    StringDecoder.decode(
        "",
        ""
    )
)
