package app.ads.error

import app.text.StringDecoder

class ErrorCode9006 : BaseError(
    -9006,
    StringDecoder.decode(
        "",
        ""
    )
)
