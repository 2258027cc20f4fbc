package app.ads.error

import app.text.obfuscated.StringDecoder

class ErrorCode9003 : BaseError(
    -9003,
    StringDecoder.decode(
        "",
        ""
    )
)
