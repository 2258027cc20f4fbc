package crossword.ui

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.permission.startOfDay
import app.prefs.PrefsHolder
import app.remoteconfig.ResourceViewModel
import app.text.StringDecoder
import app.json2.TimeSync
import crossword.store.CrosswordDataSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class CrosswordViewModel(application: Application) : ResourceViewModel(application) {

    val crosswordConfig = MutableStateFlow<TimesQuota?>(null)

    /** currentIndex : index de la case « actuelle » (1-based). */
    var currentIndex: Int

    /* état live data ---------------------------------------------- */

    /** nombre d’aides restantes. */
    val hintCount: MutableStateFlow<Int> = MutableStateFlow(0)
    /** tentatives restantes. */
    val retryCount: MutableStateFlow<Int> = MutableStateFlow(0)
    /** couple <premier mot, second mot> pour l’indice actuel. */
    val currentClue: MutableStateFlow<Pair<String, String>?> = MutableStateFlow(null)
    /** 4 mots tirés au hasard. */
    val wordList: MutableStateFlow<MutableList<String>?> = MutableStateFlow(null)
    /** 10 cellules de niveau visibles. */
    val gridCells: MutableStateFlow<List<LevelReward>?> = MutableStateFlow(null)

    /* constantes -------------------------------------------------- */

    val initialHints = 10
    val initialRetries = 10
    val hintsKey = StringDecoder.decode("", "")
    val retriesKey = StringDecoder.decode("", "")
    val currentIndexKey = StringDecoder.decode("", "")
    val configKey = StringDecoder.decode("", "")

    /* init -------------------------------------------------------- */

    init {
        currentIndex = PrefsHolder.store().getInt(currentIndexKey, 1)
    }

    /* config ------------------------------------------------------ */

    fun applyConfig(config: TimesQuota) {
        crosswordConfig.value = config
        hintCount.value = PrefsHolder.store().getInt(startOfDay(TimeSync.elapsedMillis()).toString() + hintsKey, initialHints)
        retryCount.value = PrefsHolder.store().getInt(startOfDay(TimeSync.elapsedMillis()).toString() + retriesKey, initialRetries)
    }

    /* chargement grille ------------------------------------------- */

    /** remplit les 10 cases de la dizaine courante, l’indice actuel et 4 mots au hasard. */
    fun loadGrid() {
        viewModelScope.launch(Dispatchers.IO) {
            /* ---------------- grille ---------------- */
            val start = ((currentIndex / 10) + if (currentIndex % 10 == 0) 0 else 1) * 10
            val range = ((start-9)..start).toList()
            gridCells.value = range.map { idx ->
                val state = when {
                    idx > currentIndex -> CellState.UNANSWERED
                    idx == currentIndex -> CellState.CURRENT
                    else -> CellState.ANSWERED
                }
                LevelReward(idx, state, idx % (crosswordConfig.value?.passTimes ?: 5) == 0)
            }

            val answerPair = CrosswordDataSource.idiomDao.findByIndex(currentIndex)
            if (answerPair.isNotEmpty()) currentClue.value =
                answerPair[0].firstWord to answerPair[0].secondWord

            /* wordList  */
            val four = (1..maxWordId).shuffled().take(4)

            /* charger la liste réelle de ces 4 mots --------------*/
            wordList.value = four.mapNotNull { CrosswordDataSource.wordDao.findWords(it).getOrNull(0) }.toMutableList()
        }
    }

    /* actions ----------------------------------------------------- */

    fun nextClue() {
        currentIndex++
        hintCount.value--
        PrefsHolder.store().putInt(startOfDay(TimeSync.elapsedMillis()).toString() + hintsKey, hintCount.value)
        PrefsHolder.store().putInt(currentIndexKey, currentIndex)
    }
    fun consumeRetry() {
        retryCount.value--
        hintCount.value = 10
        PrefsHolder.store().putInt(startOfDay(TimeSync.elapsedMillis()).toString() + hintsKey, hintCount.value)
        PrefsHolder.store().putInt(startOfDay(TimeSync.elapsedMillis()).toString() + retriesKey, retryCount.value)
    }

    val debounceMs: Int = 300

    val maxWordId = 2500
}
