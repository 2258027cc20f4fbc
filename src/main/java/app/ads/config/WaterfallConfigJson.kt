package app.ads.config

import app.text.ObfuscatedStrings
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object WaterfallConfigJson {
    fun fromJson(json: String?): WaterfallConfig? {
            return try {
                val jsonObject = JSONObject(json ?: "")
                val jsonArray = jsonObject.optJSONArray(ObfuscatedStrings.decrypt("", ""))
                val waterfall = jsonArray?.let {
                    (0 until it.length()).mapNotNull { i ->
                        AdConfigJson.fromJson(it.optJSONObject(i).toString())
                    }.toMutableList()
                }
                WaterfallConfig(waterfall)
            } catch (e: JSONException) {
                null
            }
    }

    fun toJson(waterfallConfig: WaterfallConfig): JSONObject {
        val jsonObject = JSONObject()
        val jsonArray = JSONArray()
        waterfallConfig.waterfall?.forEach { jsonArray.put(it.toJson()) }
        jsonObject.put(ObfuscatedStrings.decrypt("", ""), jsonArray)
        return jsonObject
    }
    
}
