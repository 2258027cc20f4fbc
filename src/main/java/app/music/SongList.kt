package app.music

data class SongList(
    val songs: List<SongItem?>?
) {
    companion object {
        /** The asset that lists the songs (its hidden name is "" in this build, which names no file). */
        const val ASSET_NAME = "songs.json"
    }
}
