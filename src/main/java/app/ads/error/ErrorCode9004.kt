package app.ads.error

import app.text.StringDecoder

class ErrorCode9004 : BaseError(
    -9004,
    StringDecoder.decode(
        "",
        ""
    )
)
