package app.music

import android.app.Application
import app.remoteconfig.ResourceViewModel
import app.text.StringDecoder
import channel.asset.AssetChannelReader
import kotlinx.coroutines.flow.MutableStateFlow

class NoviceAwardViewModel(application: Application): ResourceViewModel(application) {

    val tasks = MutableStateFlow<List<SongItem?>?>(null)

    fun loadTasks() {
        tasks.value = SongJson.listFromJson(
            AssetChannelReader.readAssetBytes(getApplication(), SongList.ASSET_NAME).toString(
                Charsets.UTF_8))?.songs
    }
}
