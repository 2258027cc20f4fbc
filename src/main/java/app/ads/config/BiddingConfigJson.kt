package app.ads.config

import app.text.ObfuscatedStrings
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object BiddingConfigJson {
    fun fromJson(json: String?): BiddingConfig? {
        return try {
            val jsonObject = JSONObject(json ?: "")
            BiddingConfig(
                biddingTime = jsonObject.optInt(ObfuscatedStrings.decrypt("", "")),
                waterfall = jsonObject.optJSONArray(ObfuscatedStrings.decrypt("", ""))?.let { jsonArray ->
                    (0 until jsonArray.length()).mapNotNull { i ->
                        AdConfigJson.fromJson(jsonArray.optJSONObject(i).toString())
                    }.toMutableList()
                }
            )
        } catch (e: JSONException) {
            null
        }
    }

    fun toJson(biddingConfig: BiddingConfig): JSONObject {
        val jsonObject = JSONObject()
        jsonObject.put(ObfuscatedStrings.decrypt("", ""), biddingConfig.biddingTime)
        val jsonArray = JSONArray()
        biddingConfig.waterfall?.forEach { jsonArray.put(it.toJson()) }
        jsonObject.put(ObfuscatedStrings.decrypt("", ""), jsonArray)
        return jsonObject
    }
}
