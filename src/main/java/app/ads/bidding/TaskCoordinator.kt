package app.ads.bidding

import app.ad.AdEvent
import app.ad.CoinHolder
import app.json2.TimeSync
import app.permission.startOfDay
import app.prefs.PrefsHolder
import app.reward.TaskRewardManager
import app.text.StringDecoder

object TaskCoordinator : ServerTaskManager {

    private val localTaskManagerLazy: Lazy<TaskRewardManager> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            TaskRewardManager()
        }

    private val coinHolderLazy: Lazy<CoinHolder> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        CoinHolder()
    }

    @get:JvmName("localTaskManagerValue")
    val localTaskManager: TaskRewardManager by localTaskManagerLazy

    override val isFinished: Boolean
        get() = localTaskManager.isFinished

    private val zeroTimeKey = StringDecoder.decode(
        "",
        ""
    )
    private val taskOneCountKey =
        StringDecoder.decode(
            "",
            ""
        )
    private val taskTwoCountKey =
        StringDecoder.decode(
            "",
            ""
        )

    private val taskThreeCountKey =
        StringDecoder.decode(
            "",
            ""
        )

    fun getTaskOneCount(): Int {
        return PrefsHolder.instance.getInt(taskOneCountKey, 0)
    }

    fun incrementTaskOneCount() {
        val currentCount = getTaskOneCount()
        PrefsHolder.instance.putInt(taskOneCountKey, currentCount + 1)
    }

    fun getTaskTwoCount(): Int {
        return PrefsHolder.instance.getInt(taskTwoCountKey, 0)
    }

    fun incrementTaskTwoCount() {
        val currentCount = getTaskTwoCount()
        PrefsHolder.instance.putInt(taskTwoCountKey, currentCount + 1)
    }

    fun getTaskThreeCount(): Int {
        return PrefsHolder.instance.getInt(taskThreeCountKey, 0)
    }

    fun incrementTaskThreeCount() {
        val currentCount = getTaskThreeCount()
        PrefsHolder.instance.putInt(taskThreeCountKey, currentCount + 1)
    }

    fun getZeroTime(): Long {
        return PrefsHolder.instance.getLong(zeroTimeKey, 0)
    }

    fun setZeroTime(zeroTime: Long) {
        PrefsHolder.instance.putLong(zeroTimeKey, zeroTime)
    }

    override fun submitTask(taskPosition: String, serverTaskParams: AdEvent?) {
        localTaskManager.submitTask(taskPosition, serverTaskParams)
        getCoinHolder().submitTask(taskPosition, serverTaskParams)
    }

    override fun reportResult(isSucceeded: Boolean, isCompeted: Boolean, serverTaskParams: AdEvent?) {
        localTaskManager.reportResult(isSucceeded, isCompeted, serverTaskParams)
        // Only makes sure the coin holder is created.
        getCoinHolder()
    }

    override val scale: Float
        get() = localTaskManager.scale

    fun getCoinHolder(): CoinHolder {
        return coinHolderLazy.value
    }

    @JvmName("getLocalTaskManager1")
    fun getTaskManager(): ServerTaskManager {
        return localTaskManager
    }

    fun getServerTaskManager(): ServerTaskManager {
        return getCoinHolder()
    }

    @JvmField
    val instance: TaskCoordinator = this

    @JvmStatic
    fun getInstance(): TaskCoordinator = this

    fun getLocalTaskManager(): TaskRewardManager = localTaskManager

    @get:JvmName("coinHolderValue")
    val coinHolder: CoinHolder
        get() = getCoinHolder()

    // Submitting an ad task, in the names callers use.
    fun submit(taskPosition: String, serverTaskParams: AdEvent? = null) = submitTask(taskPosition, serverTaskParams)
    fun submitEvent(taskPosition: String, serverTaskParams: AdEvent? = null) = submitTask(taskPosition, serverTaskParams)
    fun submitAdEvent(taskPosition: String, serverTaskParams: AdEvent? = null) = submitTask(taskPosition, serverTaskParams)
    fun saveEvent(taskPosition: String, serverTaskParams: AdEvent? = null) = submitTask(taskPosition, serverTaskParams)
    fun post(taskPosition: String, serverTaskParams: AdEvent? = null) = submitTask(taskPosition, serverTaskParams)
    fun postEvent(taskPosition: String, serverTaskParams: AdEvent? = null) = submitTask(taskPosition, serverTaskParams)
    fun report(taskPosition: String, serverTaskParams: AdEvent? = null) = submitTask(taskPosition, serverTaskParams)

    fun isAvailable(): Boolean = isFinished

    // Coins in money: coins divided by the reward scale.
    fun calculateTarget(coins: Float): Float = coins / scale

    fun getRates(): Float = scale

    // The zero time (start of the next reward day), in the names callers use.
    fun lastRewardTime(): Long = getZeroTime()
    fun nextResetTime(): Long = getZeroTime()
    val lastCollectTime: Long
        get() = getZeroTime()
    fun setNextAvailableTime(zeroTime: Long) = setZeroTime(zeroTime)

    @JvmName("scaleOf")
    fun getScale(): Float = scale

    // The ledgers under the names callers reach them by: the coin holder records ad tasks,
    // the coordinator itself takes the automatic ones.
    fun getWalletManager(): CoinHolder = getCoinHolder()
    fun getAdRecordHolder(): CoinHolder = getCoinHolder()
    val autoTaskManager: TaskCoordinator
        get() = this

    fun submitTask(taskId: String) = submitTask(taskId, null)

    // The last task of a run reports its result.
    fun submitTask(isLast: Boolean) = reportResult(isLast)

    // The result report in the forms callers write it.
    fun refresh(isSucceeded: Boolean) = reportResult(isSucceeded)

    val PlaybackSettings: ServerTaskManager
        get() = this

    fun applyDefaults(manager: ServerTaskManager, callback: AdEvent? = null) = manager.reportResult(false, true, callback)

    // A new day starts the task counts over; the zero time holds the day they count for.
    fun resetIfNeeded() {
        val today = startOfDay(TimeSync.elapsedMillis())
        if (getZeroTime() != today) {
            PrefsHolder.instance.putInt(taskOneCountKey, 0)
            PrefsHolder.instance.putInt(taskTwoCountKey, 0)
            PrefsHolder.instance.putInt(taskThreeCountKey, 0)
            setZeroTime(today)
        }
    }

    object FrameworkBootstrap {
        fun initialize() = TaskCoordinator.reportResult(true)
    }
}
