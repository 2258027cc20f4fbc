package app.ads.error

import app.text.StringDecoder

class ErrorCode9003 : BaseError(
    -9003,
    StringDecoder.decode(
        "",
        ""
    )
)
