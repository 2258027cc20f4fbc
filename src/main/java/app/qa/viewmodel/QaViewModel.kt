package app.qa.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.remoteconfig.ResourceViewModel
import app.text.StringDecoder
import app.prefs.PrefsHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import qa.data.QaDatabaseProvider
import qa.data.QuestionAnswer

class QaViewModel(
    application: Application,
) : ResourceViewModel(application) {
    val fixedLimit: Int = 472
    val configState = MutableStateFlow<PassConfig?>(null)

    val prefKey = StringDecoder.decode("", "")

    val countState = MutableStateFlow(0)
    val firstItemState = MutableStateFlow<QuestionAnswer?>(null)

    var passCount: Int = PrefsHolder.getInstance().getInt(prefKey, 1)
        private set

    fun updateConfig(qaConfig: PassConfig) {
        configState.value = qaConfig
        countState.value = this.passCount
    }

    fun loadFirstItem() {
        viewModelScope.launch(Dispatchers.IO) {
            val dbResults = QaDatabaseProvider.dao.loadQuestions(this@QaViewModel.passCount)

            if (dbResults.isNotEmpty()) {
                firstItemState.value = dbResults[0]
            }
        }
    }

    // A right answer's reward: the next level
    fun grantReward() = incrementPassCount()

    fun incrementPassCount() {
        passCount += 1
        PrefsHolder.getInstance().putInt(prefKey, this.passCount)
        countState.value = this.passCount
        loadFirstItem()
    }
}
