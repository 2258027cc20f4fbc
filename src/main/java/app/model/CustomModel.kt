package app.model

import app.text.ObjectStrings
import app.text.StringDecoder

data class CustomModel(
    val customModel: String
) {
    override fun toString(): String {
        return ObjectStrings.close(
            StringBuilder()
                .append(
                    StringDecoder.decode(
                        "",
                        ""
                    )
                ),
            customModel,
            ')'
        )
    }
}
