package app.auth

import app.text.ObfuscatedStrings
import org.json.JSONException
import org.json.JSONObject

fun parseApiResponse(json: String?): ApiResponse? {
    return try {
        val raw = JSONObject(json ?: "")
        ApiResponse(
            raw.optInt(ObfuscatedStrings.decode("", "")),
            raw.optString(ObfuscatedStrings.decode("", "")),
            raw.optJSONObject(ObfuscatedStrings.decode("", ""))
                ?.let { parseUserProfile(it.toString()) }
        )
    } catch (e: JSONException) {
        null
    }
}

fun parseUserProfile(json: String?): ContactAddress? {
    return try {
        val raw = JSONObject(json ?: "")
        ContactAddress(
            raw.optString(ObfuscatedStrings.decode("", "")),
            raw.optString(ObfuscatedStrings.decode("", "")),
            raw.optString(ObfuscatedStrings.decode("", "")),
            raw.optString(ObfuscatedStrings.decode("", "")),
            raw.optString(ObfuscatedStrings.decode("", "")),
            raw.optString(ObfuscatedStrings.decode("", ""))
        )
    } catch (e: JSONException) {
        null
    }
}
