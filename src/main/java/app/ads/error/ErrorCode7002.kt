package app.ads.error

import app.text.StringDecoder

class ErrorCode7002 : BaseError(
    -7002,
    StringDecoder.decode(
        "",
        ""
    )
)
