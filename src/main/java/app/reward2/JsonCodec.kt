package app.reward2

import app.text.StringDecoder
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

fun statsToJson(s: WithdrawTask): JSONObject = JSONObject().apply {
    put(StringDecoder.decode("", ""), s.flag)
    put(StringDecoder.decode("", ""), s.viewCount)
    put(StringDecoder.decode("", ""), s.needViewCount)
    put(StringDecoder.decode("", ""), s.loginDay)
    put(StringDecoder.decode("", ""), s.needLoginDays)
    put(StringDecoder.decode("", ""), s.canWithDraw)
}

fun pageToJson(p: CoinRecord): JSONObject = JSONObject().apply {
    put(StringDecoder.decode("", ""), p.coin)
    val list = JSONArray()
    p.list?.forEach { list.put(it?.let(::entryToJson)) }
    put(StringDecoder.decode("", ""), list)
    put(StringDecoder.decode("", ""), p.updateTime)
}

fun entryToJson(e: CoinBalance): JSONObject = JSONObject().apply {
    put(StringDecoder.decode("", ""), e.coin)
    put(StringDecoder.decode("", ""), e.remain)
    put(
        StringDecoder.decode("", ""),
        e.additional?.let(::statsToJson)
    )
}

fun parseStats(json: String?): WithdrawTask? = try {
    val o = JSONObject(json.orEmpty())
    WithdrawTask(
        flag = o.optString(StringDecoder.decode("", "")),
        viewCount = o.optInt(StringDecoder.decode("", "")),
        needViewCount = o.optInt(StringDecoder.decode("", "")),
        loginDay = o.optInt(StringDecoder.decode("", "")),
        needLoginDays = o.optInt(StringDecoder.decode("", "")),
        canWithDraw = o.optBoolean(StringDecoder.decode("", "")),
    )
} catch (e: JSONException) {
    null
}

fun parsePage(json: String?): CoinRecord? = try {
    val o = JSONObject(json.orEmpty())
    val arr = o.optJSONArray(StringDecoder.decode("", ""))
    // Entries that are not objects (e.g. written as null) parse to null.
    val entries = arr?.let { a ->
        MutableList(a.length()) { i -> parseEntry(a.optJSONObject(i)?.toString()) }
    }
    CoinRecord(
        coin = o.optInt(StringDecoder.decode("", "")),
        list = entries,
        updateTime = o.optString(StringDecoder.decode("", "")),
    )
} catch (e: JSONException) {
    null
}

fun parseEntry(json: String?): CoinBalance? = try {
    val o = JSONObject(json.orEmpty())
    CoinBalance(
        coin = o.optInt(StringDecoder.decode("", "")),
        remain = o.optInt(StringDecoder.decode("", "")),
        additional = parseStats(
            o.optJSONObject(StringDecoder.decode("", ""))?.toString()
        ),
    )
} catch (e: JSONException) {
    null
}
