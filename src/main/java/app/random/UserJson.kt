package app.random

import app.text.StringDecoder
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

fun parseUser(json: String): UserInfo? = try {
    val obj = JSONObject(json)
    val name = obj.optString(StringDecoder.decode("", ""))
    val avatar = obj.optString(StringDecoder.decode("", ""))
    val cash = obj.optLong(StringDecoder.decode("", ""))
    val time = obj.optString(StringDecoder.decode("", ""))
    UserInfo(name, avatar, cash, time)
} catch (e: JSONException) {
    null
}

fun parseUserGroup(json: String): UserGroup? = try {
    val obj = JSONObject(json)
    val arr = obj.optJSONArray(StringDecoder.decode("", ""))
    val users = if (arr != null) {
        val list = ArrayList<UserInfo?>()
        for (i in 0 until arr.length()) {
            list.add(parseUser(arr.optJSONObject(i).toString()))
        }
        list
    } else null
    val totals = obj.optJSONObject(StringDecoder.decode("", ""))?.toString()?.let { parseTotals(it) }
    UserGroup(users, totals)
} catch (e: JSONException) {
    null
}

fun parseTotals(json: String): Balance? = try {
    val obj = JSONObject(json)
    Balance(obj.optInt(StringDecoder.decode("", "")), obj.optInt(StringDecoder.decode("", "")))
} catch (e: JSONException) {
    null
}

fun UserInfo.toJson(): JSONObject = JSONObject().apply {
    put(StringDecoder.decode("", ""), name)
    put(StringDecoder.decode("", ""), avatar)
    put(StringDecoder.decode("", ""), cash)
    put(StringDecoder.decode("", ""), time)
}

fun UserGroup.toJson(): JSONObject = JSONObject().apply {
    val arr = JSONArray()
    users?.forEach { arr.put(it?.toJson()) }
    put(StringDecoder.decode("", ""), arr)
    put(StringDecoder.decode("", ""), totalData?.toJson())
}

fun Balance.toJson(): JSONObject = JSONObject().apply {
    put(StringDecoder.decode("", ""), count)
    put(StringDecoder.decode("", ""), money)
}
