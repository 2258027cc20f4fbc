package app.ads.error

import app.text.obfuscated.StringDecoder

class ErrorCode7002 : BaseError(
    -7002,
    StringDecoder.decode(
        "",
        ""
    )
)
