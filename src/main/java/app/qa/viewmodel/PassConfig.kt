package app.qa.viewmodel

import app.text.StringDecoder

data class PassConfig(
    val passTimes: Int,
) {
    override fun toString(): String {
        return buildString {
            append(StringDecoder.decode("", ""))
            append(passTimes)
            append(')')
        }
    }
}
