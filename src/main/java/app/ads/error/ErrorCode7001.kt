package app.ads.error

import app.text.obfuscated.StringDecoder

class ErrorCode7001 : BaseError(
    -7001,
    StringDecoder.decode(
        "",
        ""
    )
)
