package app.ads.error

import app.text.StringDecoder

class ErrorCode9005 : BaseError(
    -9005,
    StringDecoder.decode(
        "",
        ""
    )
)
