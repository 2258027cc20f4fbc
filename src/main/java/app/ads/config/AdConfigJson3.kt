package app.ads.config

import app.text.ObfuscatedStrings
import org.json.JSONException
import org.json.JSONObject

object AdConfigJson3 {

    fun fromJson(json: String?): AdSlot2? {
        return try {
            val jsonObject = JSONObject(json ?: "")
            AdSlot2(
                slotId = jsonObject.optInt(ObfuscatedStrings.decrypt("", "")),
                slotName = jsonObject.optString(ObfuscatedStrings.decrypt("", "")),
                enable = jsonObject.optInt(ObfuscatedStrings.decrypt("", "")),
                globalTime = jsonObject.optInt(ObfuscatedStrings.decrypt("", "")),
                biddingAD = BiddingConfigJson.fromJson(jsonObject.optJSONObject(ObfuscatedStrings.decrypt("", ""))?.toString()),
                priceAD = ParallelConfigJson.fromJson(jsonObject.optJSONObject(ObfuscatedStrings.decrypt("", ""))?.toString()),
                bottomAD = WaterfallConfigJson.fromJson(jsonObject.optJSONObject(ObfuscatedStrings.decrypt("", ""))?.toString())
            )
        } catch (e: JSONException) {
            e.printStackTrace()
            null
        }
    }

    fun toJson(adSlot: AdSlot2): JSONObject {
        val jsonObject = JSONObject()
        jsonObject.put(ObfuscatedStrings.decrypt("", ""), adSlot.slotId)
        jsonObject.put(ObfuscatedStrings.decrypt("", ""), adSlot.slotName)
        jsonObject.put(ObfuscatedStrings.decrypt("", ""), adSlot.enable)
        jsonObject.put(ObfuscatedStrings.decrypt("", ""), adSlot.globalTime)
        jsonObject.put(ObfuscatedStrings.decrypt("", ""), adSlot.biddingAD?.let { BiddingConfigJson.toJson(it) })
        jsonObject.put(ObfuscatedStrings.decrypt("", ""), adSlot.priceAD?.let { ParallelConfigJson.toJson(it) })
        jsonObject.put(ObfuscatedStrings.decrypt("", ""), adSlot.bottomAD?.let { WaterfallConfigJson.toJson(it) })
        return jsonObject
    }

}
