package app.ads.error

import app.text.StringDecoder

class ErrorCode9002 : BaseError(
    -9002,
    StringDecoder.decode(
        "",
        ""
    )
)
