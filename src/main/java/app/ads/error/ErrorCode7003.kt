package app.ads.error

import app.text.StringDecoder

class ErrorCode7003 : BaseError(
    -7003,
    StringDecoder.decode(
        "",
        ""
    )
)
