package app.model

import app.text.StringDecoder
import org.json.JSONException
import org.json.JSONObject

fun fromJson(json: String?): CustomModel? {
    return try {
        CustomModel(
            JSONObject(json ?: "").optString(
                StringDecoder.decode(
                    "",
                    ""
                )
            )
        )
    } catch (e: JSONException) {
        null
    }
}

fun CustomModel.toJson(): JSONObject {
    return JSONObject().apply {
        put(
            StringDecoder.decode(
                "",
                ""
            ),
            customModel
        )
    }
}
