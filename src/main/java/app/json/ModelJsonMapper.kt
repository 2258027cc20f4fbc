package app.json

import app.text.StringDecoder

import org.json.JSONException
import org.json.JSONObject

fun parsePlace(json: String?): RegionInfo? {
    return try {
        val jsonObject = JSONObject(json ?: "")
        RegionInfo(
            province = jsonObject.optString(StringDecoder.decode("", "")),
            city = jsonObject.optString(StringDecoder.decode("", "")),
            county = jsonObject.optString(StringDecoder.decode("", "")),
            lat = jsonObject.optDouble(StringDecoder.decode("", "")),
            lon = jsonObject.optDouble(StringDecoder.decode("", ""))
        )
    } catch (_: JSONException) {
        null
    }
}

fun parseItem(json: String?): ApiResponse? {
    return try {
        val jsonObject = JSONObject(json ?: "")
        ApiResponse(
            code = jsonObject.optInt(StringDecoder.decode("", "")),
            msg = jsonObject.optString(StringDecoder.decode("", "")),
            data = parsePlace(jsonObject.optJSONObject(StringDecoder.decode("", ""))?.toString())
        )
    } catch (_: JSONException) {
        null
    }
}

fun ApiResponse.itemToJson(): JSONObject {
    return JSONObject().also {
        it.put(StringDecoder.decode("", ""), code)
        it.put(StringDecoder.decode("", ""), msg)
        it.put(StringDecoder.decode("", ""), data?.placeToJson())
    }
}

fun RegionInfo.placeToJson(): JSONObject {
    return JSONObject().also {
        it.put(StringDecoder.decode("", ""), province)
        it.put(StringDecoder.decode("", ""), city)
        it.put(StringDecoder.decode("", ""), county)
        it.put(StringDecoder.decode("", ""), lat)
        it.put(StringDecoder.decode("", ""), lon)
    }
}
