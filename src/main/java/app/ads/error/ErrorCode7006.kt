package app.ads.error

import app.text.StringDecoder

class ErrorCode7006 : BaseError(
    -7006,
    StringDecoder.decode(
        "",
        ""
    )
)
