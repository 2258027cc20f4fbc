package app.ads.error

import app.text.obfuscated.StringDecoder

class ErrorCode9006 : BaseError(
    -9006,
    StringDecoder.decode(
        "",
        ""
    )
)
