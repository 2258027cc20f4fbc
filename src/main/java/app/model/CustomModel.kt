package app.model

import app.ad.express.ToStringBuilders as ObjectStrings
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
