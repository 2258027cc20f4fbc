package app.ads.config

import app.text.StringDecoder
import org.json.JSONException
import org.json.JSONObject

@Throws(JSONException::class)
fun AdConfig.toJson(): JSONObject {
    return JSONObject().apply {
        put(StringDecoder.decode("", ""), platformId)
        put(StringDecoder.decode("", ""), adId)
        put(StringDecoder.decode("", ""), model)
        put(StringDecoder.decode("", ""), price)
        put(StringDecoder.decode("", ""), enable)
    }
}

fun fromJson(json: String?): AdConfig? {
    return try {
        val jsonObject = JSONObject(json ?: "")
        AdConfig(
            platformId = jsonObject.optInt(StringDecoder.decode("",
                "")),
            adId = jsonObject.optString(StringDecoder.decode("",
                "")),
            model = jsonObject.optString(StringDecoder.decode("",
                "")),
            price = jsonObject.optInt(StringDecoder.decode("",
                "")),
            enable = jsonObject.optInt(StringDecoder.decode("",
                "")),
        )
    } catch (e: JSONException) {
        e.printStackTrace()
        null
    }
}
