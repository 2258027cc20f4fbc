package app.ads.error

import app.text.StringDecoder

class ErrorCode4001 : BaseError(
    -4001,
    StringDecoder.decode(
        "",
        ""
    )
)
