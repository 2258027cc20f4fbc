package app.ads.error

import app.text.StringDecoder

class ErrorCode7001 : BaseError(
    -7001,
    StringDecoder.decode(
        "",
        ""
    )
)
