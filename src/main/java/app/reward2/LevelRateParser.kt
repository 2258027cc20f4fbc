package app.reward2

import app.text.StringDecoder
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

// Define the parsing method of LevelRateList
fun parseList(json: String?): LevelRateList? {
    return try {
        val jsonArray = JSONArray(json.orEmpty()) // Handle the null pointer of JSON string
        val levelList = mutableListOf<LevelRate>()

        for (i in 0 until jsonArray.length()) {
            val levelJson = jsonArray.optJSONObject(i).toString()
            val levelRate = parseOne(levelJson)
            levelRate?.let { levelList.add(it) }
        }

        LevelRateList(levelList)
    } catch (e: JSONException) {
        null // Use null to indicate failure
    }
}

fun parseOne(levelJson: String?): LevelRate? {
    return try {
        val jsonObject = JSONObject(levelJson.orEmpty())

        LevelRate(
            level = jsonObject.optInt(StringDecoder.decode("", "")),
            cnt = jsonObject.optInt(StringDecoder.decode("", "")),
            rate = jsonObject.optString(StringDecoder.decode("", ""))
        )
    } catch (e: JSONException) {
        null // Use null to indicate failure
    }
}
