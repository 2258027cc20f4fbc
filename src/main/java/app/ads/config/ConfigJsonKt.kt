package app.ads.config

import app.text.StringDecoder

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

fun parseConfig(json: String?) = try {
    val obj = JSONObject(json.orEmpty())
    ParallelConfig(
        obj.optInt(StringDecoder.decode("", "")),
        obj.optInt(StringDecoder.decode("", "")),
        obj.optJSONArray(StringDecoder.decode("", ""))?.let { arr ->
            (0 until arr.length()).mapNotNull { (arr.optJSONObject(it)).toString().toAdConfig() }.toMutableList()
        }
    )
} catch (e: JSONException) {
    null
}


@Throws(JSONException::class)
fun ParallelConfig.toJson(): JSONObject = JSONObject().apply {
    put(StringDecoder.decode("", ""), parallelSize)
    put(StringDecoder.decode("", ""), parallelTime)
    val array = JSONArray()
    waterfall?.forEach { array.put(it.toJson()) }
    put(StringDecoder.decode("", ""), array)
}
