package app.model2

import app.text.StringDecoder

data class ErrorInfo(
    val errorCode: Int,
    val code: String?,
    val stateStr: String?,
    // The tier (weight) the wallet dialog selects when this result names one
    val adId: Int = 0
) {

    // The state the sign-in request carried, echoed by WeChat.
    val state: String?
        get() = stateStr

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(
            StringDecoder.decode(
                "",
                ""
            )
        )
        builder.append(this.errorCode)
        builder.append(
            StringDecoder.decode("", "")
        )
        builder.append(this.code)
        builder.append(
            StringDecoder.decode("", "")
        )
        builder.append(this.stateStr)
        builder.append(')')
        return builder.toString()
    }
}
