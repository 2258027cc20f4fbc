package app.model

import app.text.StringDecoder

import org.json.JSONException
import org.json.JSONObject

object RewardJson {
    @JvmStatic
    fun fromJson(json: String?): Reward? {
        return try {
            val obj = JSONObject(json.orEmpty())
            Reward(
                rewardName = obj.optString(StringDecoder.decode("", "")),
                rewardAmount = obj.optInt(StringDecoder.decode("", ""))
            )
        } catch (e: JSONException) {
            null
        }
    }

    @JvmStatic
    @Throws(JSONException::class)
    fun toJson(reward: Reward): JSONObject = JSONObject().apply {
        put(StringDecoder.decode("", ""), reward.rewardName)
        put(StringDecoder.decode("", ""), reward.rewardAmount)
    }
}
