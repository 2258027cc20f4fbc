package app.music

data class SongList(
    val songs: List<SongItem?>?
)
