package app.music

data class SongItem(
    val title: String?,
    val time: String?,
    val img1: String?,
    val img2: String?,
    val mp3Url: String?,
    val level: String?
) {
    /** The cover: the player calls [img1] so. */
    val image1: String?
        get() = img1

    companion object {
        // The song's JSON keys. Their hidden keys are all "" in this build, so the fields would overwrite one
        // another; each key here is the name of its field.
        const val KEY_TITLE = "title"
        const val KEY_TIME = "time"
        const val KEY_IMG1 = "img1"
        const val KEY_IMG2 = "img2"
        const val KEY_MP3_URL = "mp3Url"
        const val KEY_LEVEL = "level"
    }
}
