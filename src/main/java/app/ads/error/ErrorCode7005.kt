package app.ads.error

import app.text.obfuscated.StringDecoder

class ErrorCode7005 : BaseError(
    -7005,
    StringDecoder.decode(
        "",
        ""
    )
)
