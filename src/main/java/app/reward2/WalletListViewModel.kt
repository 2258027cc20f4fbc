package app.reward2

import android.app.Application
import app.remoteconfig.ResourceViewModel
import app.text.StringDecoder
import kotlinx.coroutines.flow.MutableStateFlow

class WalletListViewModel2(application: Application) : ResourceViewModel(application) {
    private val defaultItemsLazy: Lazy<List<String>> = lazy {
        listOf(StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""))
    }
    val items: MutableStateFlow<List<String>> = MutableStateFlow(loadDefaultItems())

    private fun loadDefaultItems(): List<String> {
        return defaultItemsLazy.value
    }
}
