package app.ads.config

import app.text.ObfuscatedStrings
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

// —— 解析：JSON -> AdConfig2 ——
fun parse(json: String?): AdConfig2? {
    return try {
        val o = JSONObject(json ?: "")

        val platforms = o.optJSONObject(ObfuscatedStrings.decode("", ""))?.let { pj ->
            val m = mutableMapOf<Int,String>()
            val it = pj.keys()
            while (it.hasNext()) {
                val k = it.next()
                m[k.toInt()] = pj.optString(k)
            }
            m
        }

        val contents = o.optJSONArray(ObfuscatedStrings.decode("", ""))?.let { ja ->
            (0 until ja.length()).map { ja.optInt(it) }
        }

        val adList = o.optJSONArray(ObfuscatedStrings.decode("", ""))?.let { ja ->
            (0 until ja.length()).map { ja.optJSONObject(it).toString().fromJson() }
        }

        AdConfig2(platforms, contents, adList)
    } catch (e: JSONException) {
        e.printStackTrace(); null
    }
}

// —— 序列化：AdConfig2 -> JSON ——
@Throws(JSONException::class)
fun AdConfig2.toJson(): JSONObject {
    val o = JSONObject()

    val pj = JSONObject().apply {
        platformInfo?.forEach { (k, v) -> put(k.toString(), v) }
    }
    o.put(ObfuscatedStrings.decode("", ""), pj)

    val cj = JSONArray().apply {
        contents?.forEach { put(it) }
    }
    o.put(ObfuscatedStrings.decode("", ""), cj)

    val aj = JSONArray().apply {
        adList?.forEach { put(it?.toJson()) }
    }
    o.put(ObfuscatedStrings.decode("", ""), aj)

    return o
}
