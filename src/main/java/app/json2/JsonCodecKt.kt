package app.json2

import app.text.StringDecoder
import org.json.JSONException
import org.json.JSONObject

fun parseResponse(json: String): ApiResponse? {
    return try {
        val obj = JSONObject(json)
        ApiResponse(
            code = obj.optInt(StringDecoder.decode("", "")),
            msg = obj.optString(StringDecoder.decode("", "")),
            data = obj.optJSONObject(StringDecoder.decode("", ""))
                ?.let { parseTimestamp(it.toString()) }
        )
    } catch (e: JSONException) {
        null
    }
}

fun parseTimestamp(json: String): Timestamp? {
    return try {
        val obj = JSONObject(json)
        Timestamp(
            timestamp = obj.optLong(StringDecoder.decode("", ""))
        )
    } catch (e: JSONException) {
        null
    }
}

fun Timestamp.toJson(): JSONObject {
    return JSONObject().apply {
        put(StringDecoder.decode("", ""), timestamp)
    }
}

fun ApiResponse.toJson(): JSONObject {
    return JSONObject().apply {
        put(StringDecoder.decode("", ""), code)
        put(StringDecoder.decode("", ""), msg)
        put(StringDecoder.decode("", ""), data?.toJson())
    }
}
