package app.ads.error

import app.text.StringDecoder

class ErrorCode7005 : BaseError(
    -7005,
    StringDecoder.decode(
        "",
        ""
    )
)
