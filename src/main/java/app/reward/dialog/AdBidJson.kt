package app.reward.dialog

import app.text.ObfuscatedStrings
import org.json.JSONException
import org.json.JSONObject

fun fromJson(json: String): AdBid? {
    return try {
        val obj = JSONObject(json)
        AdBid(
            uuid = obj.optString(ObfuscatedStrings.decode("", "")),
            slotId = obj.optInt(ObfuscatedStrings.decode("", "")),
            platformId = obj.optInt(ObfuscatedStrings.decode("", "")),
            adId = obj.optString(ObfuscatedStrings.decode("", "")),
            price = obj.optInt(ObfuscatedStrings.decode("", ""))
        )
    } catch (e: JSONException) {
        null
    }
}

fun AdBid.toJson(): JSONObject {
    val obj = JSONObject()
    obj.put(ObfuscatedStrings.decode("", ""), uuid)
    obj.put(ObfuscatedStrings.decode("", ""), slotId)
    obj.put(ObfuscatedStrings.decode("", ""), platformId)
    obj.put(ObfuscatedStrings.decode("", ""), adId)
    obj.put(ObfuscatedStrings.decode("", ""), price)
    return obj
}
