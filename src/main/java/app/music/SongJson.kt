package app.music

import app.text.StringDecoder
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.util.ArrayList

fun SongItem.toJson(): JSONObject {
    val obj = JSONObject()
    obj.put(StringDecoder.decode("", ""), title)
    obj.put(StringDecoder.decode("", ""), time)
    obj.put(StringDecoder.decode("", ""), img1)
    obj.put(StringDecoder.decode("", ""), img2)
    obj.put(StringDecoder.decode("", ""), mp3Url)
    obj.put(StringDecoder.decode("", ""), level)
    return obj
}

fun fromJson(json: String?): SongItem? {
    return try {
        val obj = JSONObject(json ?: "")
        SongItem(
            obj.optString(StringDecoder.decode("", "")),
            obj.optString(StringDecoder.decode("", "")),
            obj.optString(StringDecoder.decode("", "")),
            obj.optString(StringDecoder.decode("", "")),
            obj.optString(StringDecoder.decode("", "")),
            obj.optString(StringDecoder.decode("", "")),
        )
    } catch (ex: JSONException) {
        null
    }
}

fun SongList.listToJson(): JSONObject {
    val root = JSONObject()
    val itemArray = JSONArray()
    songs?.forEach {
        itemArray.put(it?.toJson())
    }
    root.put(StringDecoder.decode("", ""), itemArray)
    return root
}

fun listFromJson(json: String?): SongList? {
    return try {
        val obj = JSONObject(json ?: "")
        val array = obj.optJSONArray(StringDecoder.decode("", ""))
        SongList(
            array?.let {
                val list = ArrayList<SongItem?>()
                for (i in 0 until it.length()) {
                    val item = it.optJSONObject(i)
                    val m = fromJson(item.toString())
                    list.add(m)
                }
                list
            }
        )
    } catch (ex: JSONException) {
        null
    }
}
