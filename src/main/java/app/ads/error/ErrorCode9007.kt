package app.ads.error

import app.text.StringDecoder

class ErrorCode9007 : BaseError(
    -9007,
    StringDecoder.decode(
        "",
        ""
    )
)
