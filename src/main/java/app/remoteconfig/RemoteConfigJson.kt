package app.remoteconfig

import app.text.StringDecoder
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * 从 JSON 字符串解析得到 AppConfig 对象，解析失败时返回 null。
 */
fun parseAppConfig(json: String?): AppConfig? {
    return try {
        val jsonObject = JSONObject(json)
        AppConfig(
            stayHoldTime = jsonObject.optLong(StringDecoder.decode("", "")),
            pureAdditionalAd = jsonObject.optBoolean(StringDecoder.decode("", "")),
            pureShowAd = jsonObject.optBoolean(StringDecoder.decode("", "")),
            wechatAppId = jsonObject.optString(StringDecoder.decode("", "")),
            mapAppKey = jsonObject.optString(StringDecoder.decode("", "")),
            stdEcpm = jsonObject.optInt(StringDecoder.decode("", "")),
            appRewardSystem = jsonObject.optJSONObject(StringDecoder.decode("", ""))?.toString()?.let { parseThresholdConfig(it) },
            recallNotificationConfig = jsonObject.optJSONObject(StringDecoder.decode("", ""))?.toString()?.let { parseGroupConfig(it) },
            itemIndex = jsonObject.optJSONObject(StringDecoder.decode("", ""))?.toString()?.let { parseCounterConfig(it) }
        )
    } catch (e: Exception) {
        null
    }
}

/**
 * 奖励配置，五项数值全为 0 时返回 null
 */
fun parseThresholdConfig(json: String): RewardSystem? {
    return try {
        val jsonObject = JSONObject(json)

        if (
            jsonObject.optInt(StringDecoder.decode("", "")) == 0
            && jsonObject.optInt(StringDecoder.decode("", "")) == 0
            && jsonObject.optInt(StringDecoder.decode("", "")) == 0
            && jsonObject.optInt(StringDecoder.decode("", "")) == 0
            && jsonObject.optInt(StringDecoder.decode("", "")) == 0
        ) {
            null
        } else {
            RewardSystem(
                noviceRewardShow =
                    jsonObject.optInt(StringDecoder.decode("", "")),
                noviceRewardGet =
                    jsonObject.optInt(StringDecoder.decode("", "")),
                noviceDoubleRewardShow =
                    jsonObject.optInt(StringDecoder.decode("", "")),
                noviceDoubleRewardGet =
                    jsonObject.optInt(StringDecoder.decode("", "")),
                rewardCeilingValue =
                    jsonObject.optInt(StringDecoder.decode("", "")),
                hugeCashItems =
                    jsonObject.optJSONArray(StringDecoder.decode("", ""))?.let { array ->
                        val items = mutableListOf<Int>()
                        for (i in 0 until array.length()) {
                            items.add(array.optInt(i))
                        }
                        items
                    },
                tokenRate =
                    jsonObject.optInt(StringDecoder.decode("", ""))
            )
        }
    } catch (e: Exception) {
        null
    }
}

/**
 * 分组配置
 */
fun parseGroupConfig(json: String?): StyleConfig? {
    return try {
        val jsonObject = JSONObject(json ?: "")
        StyleConfig(
            interval = jsonObject.optInt(StringDecoder.decode("", "")),
            styles = jsonObject.optJSONArray(StringDecoder.decode("", ""))?.let { array ->
                val items = mutableListOf<StyleItem?>()
                for (i in 0 until array.length()) {
                    val itemJson = array.optJSONObject(i).toString()
                    items.add(parseItemConfig(itemJson))
                }
                items
            }
        )
    } catch (e: JSONException) {
        null
    }
}

/**
 * 按样式配置
 */
fun parseItemConfig(json: String?): StyleItem? {
    return try {
        val jsonObject = JSONObject(json ?: "")

        StyleItem(
            alias = jsonObject.optString(StringDecoder.decode("", "")),
            iconUrl = jsonObject.optString(StringDecoder.decode("", "")),
            interval = jsonObject.optInt(StringDecoder.decode("", "")),
            weight = jsonObject.optInt(StringDecoder.decode("", "")),
            target = jsonObject.optString(StringDecoder.decode("", "")),
            scene = jsonObject.optJSONArray(StringDecoder.decode("", ""))?.let { array ->
                val items = mutableListOf<String>()
                for (i in 0 until array.length()) {
                    items.add(array.optString(i))
                }
                items
            },
            titleList = jsonObject.optJSONArray(StringDecoder.decode("", ""))?.let { array ->
                val items = mutableListOf<String>()
                for (i in 0 until array.length()) {
                    items.add(array.optString(i))
                }
                items
            },
            contentList = jsonObject.optJSONArray(StringDecoder.decode("", ""))?.let { array ->
                val items = mutableListOf<String>()
                for (i in 0 until array.length()) {
                    items.add(array.optString(i))
                }
                items
            }
        )
    } catch (e: JSONException) {
        null
    }
}

/**
 * 编号配置
 */
fun parseCounterConfig(json: String?): ItemIndex? {
    return try {
        ItemIndex(
            value = JSONObject(json ?: "").optInt(StringDecoder.decode("", ""))
        )
    } catch (e: JSONException) {
        null
    }
}

/**
 * 将 AppConfig 序列化为 JSONObject。
 */
fun AppConfig.toJson(): JSONObject = JSONObject().apply {
    put(StringDecoder.decode("", ""), stayHoldTime)
    putOpt(StringDecoder.decode("", ""), pureAdditionalAd)
    putOpt(StringDecoder.decode("", ""), pureShowAd)
    putOpt(StringDecoder.decode("", ""), wechatAppId)
    putOpt(StringDecoder.decode("", ""), mapAppKey)
    putOpt(StringDecoder.decode("", ""), stdEcpm)
    putOpt(StringDecoder.decode("", ""), appRewardSystem?.toJson())
    putOpt(StringDecoder.decode("", ""), recallNotificationConfig?.toJson())
    putOpt(StringDecoder.decode("", ""), itemIndex?.toJson())
}

fun RewardSystem.toJson(): JSONObject = JSONObject().apply {
    putOpt(StringDecoder.decode("", ""), noviceRewardShow)
    putOpt(StringDecoder.decode("", ""), noviceRewardGet)
    putOpt(StringDecoder.decode("", ""), noviceDoubleRewardShow)
    putOpt(StringDecoder.decode("", ""), noviceDoubleRewardGet)
    putOpt(StringDecoder.decode("", ""), rewardCeilingValue)
    put(
        StringDecoder.decode("", ""),
        JSONArray().apply { hugeCashItems?.forEach { put(it) } }
    )
    putOpt(StringDecoder.decode("", ""), tokenRate)
}

fun StyleConfig.toJson(): JSONObject = JSONObject().apply {
    put(StringDecoder.decode("", ""), interval)
    put(
        StringDecoder.decode("", ""),
        JSONArray().apply { styles?.forEach { put(it?.toJson()) } }
    )
}

fun StyleItem.toJson(): JSONObject = JSONObject().apply {
    putOpt(StringDecoder.decode("", ""), alias)
    putOpt(StringDecoder.decode("", ""), iconUrl)
    putOpt(StringDecoder.decode("", ""), interval)
    putOpt(StringDecoder.decode("", ""), weight)
    putOpt(StringDecoder.decode("", ""), target)
    put(StringDecoder.decode("", ""), JSONArray().apply { scene?.forEach { put(it) } })
    put(StringDecoder.decode("", ""), JSONArray().apply { titleList?.forEach { put(it) } })
    put(StringDecoder.decode("", ""), JSONArray().apply { contentList?.forEach { put(it) } })
}

fun ItemIndex.toJson(): JSONObject = JSONObject().apply {
    put(StringDecoder.decode("", ""), value)
}
