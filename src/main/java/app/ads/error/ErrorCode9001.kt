package app.ads.error

import app.text.obfuscated.StringDecoder

class ErrorCode9001 : BaseError(
    -9001,
    StringDecoder.decode(
        "",
        ""
    )
)
