package app.music

import app.text.StringDecoder
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.util.ArrayList

/** The song parsers in the form the list and the player call them. */
object SongJson {

    fun fromJson(json: String?): SongItem? = app.music.fromJson(json)

    fun listFromJson(json: String?): SongList? = app.music.listFromJson(json)
}

fun SongItem.toJson(): JSONObject {
    val obj = JSONObject()
    obj.put(SongItem.KEY_TITLE, title)
    obj.put(SongItem.KEY_TIME, time)
    obj.put(SongItem.KEY_IMG1, img1)
    obj.put(SongItem.KEY_IMG2, img2)
    obj.put(SongItem.KEY_MP3_URL, mp3Url)
    obj.put(SongItem.KEY_LEVEL, level)
    return obj
}

fun fromJson(json: String?): SongItem? {
    return try {
        val obj = JSONObject(json ?: "")
        SongItem(
            obj.optString(SongItem.KEY_TITLE),
            obj.optString(SongItem.KEY_TIME),
            obj.optString(SongItem.KEY_IMG1),
            obj.optString(SongItem.KEY_IMG2),
            obj.optString(SongItem.KEY_MP3_URL),
            obj.optString(SongItem.KEY_LEVEL),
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
