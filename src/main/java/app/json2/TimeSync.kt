package app.json2

import http.HttpRequest
import app.remoteconfig.ResponseFlowBuilder as AnswerAdapter
import androidx.lifecycle.ProcessLifecycleOwner
import app.remoteconfig.LifecycleScopeHelper
import app.text.StringDecoder
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

object TimeSync {
    private val tag = StringDecoder.decode("", "")
    private const val syncIntervalMs = 1000 * 60 * 30
    private var baseMillis = 0L
    private var lastSyncTime = 0L

    private val dateFormat = SimpleDateFormat(StringDecoder.decode("", ""), Locale.CHINA)

    // Current time in milliseconds, shifted by the offset taken from the last sync.
    fun elapsedMillis(): Long = System.currentTimeMillis() - baseMillis

    val elapsedMillis: Long
        get() = elapsedMillis()

    fun currentTimeMillis(): Long = elapsedMillis()

    fun currentMillis(): Long = elapsedMillis()

    fun elapsedTime(): Long = elapsedMillis()

    fun getNow(): Long = elapsedMillis()

    fun syncTime(force: Boolean = false) {
        if (elapsedMillis() - lastSyncTime * 1000 > syncIntervalMs || force) {
            val owner = ProcessLifecycleOwner.get()
            LifecycleScopeHelper.resolveScope("", "", owner, owner).launch {
                AnswerAdapter.createFlow<String>(HttpRequest.get(StringDecoder.decode("", "")))
                    .catch { }.collect(SyncCollector)
            }
        }
    }

    fun formatDuration(totalSeconds: Int): String {
        val hours = totalSeconds / 3600
        val minutes = totalSeconds % 3600 / 60
        val seconds = totalSeconds % 60
        return String.format(StringDecoder.decode("", ""), hours, minutes, seconds)
    }

    fun formatNow(): String = dateFormat.format(Date())

    fun weekdayName(timeMillis: Long): String {
        val cal = Calendar.getInstance().apply { this.timeInMillis = timeMillis }
        return when (cal.get(Calendar.DAY_OF_WEEK)) {
            Calendar.MONDAY -> StringDecoder.decode("", "")
            Calendar.TUESDAY -> StringDecoder.decode("", "")
            Calendar.WEDNESDAY -> StringDecoder.decode("", "")
            Calendar.THURSDAY -> StringDecoder.decode("", "")
            Calendar.FRIDAY -> StringDecoder.decode("", "")
            Calendar.SATURDAY -> StringDecoder.decode("", "")
            Calendar.SUNDAY -> StringDecoder.decode("", "")
            else -> ""
        }
    }

    fun formatTime(timeMillis: Long, pattern: String): String =
        SimpleDateFormat(pattern).format(Date(timeMillis))

    private object SyncCollector : FlowCollector<String> {
        override suspend fun emit(value: String) = storeSyncData(value)

        // The response timestamp is in seconds; baseMillis turns the local clock into the remote one.
        private suspend fun storeSyncData(body: String) {
            val response = parseResponse(body)
            lastSyncTime = response?.data?.timestamp ?: 0L
            baseMillis = System.currentTimeMillis() - (response?.data?.timestamp ?: 0L) * 1_000
        }
    }
}
