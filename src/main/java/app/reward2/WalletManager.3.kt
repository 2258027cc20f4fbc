package app.reward2

import app.account.UserManager
import androidx.core.app.proto.GetPaymentPolicy
import androidx.core.app.proto.PrePay
import androidx.core.app.proto.PrePayAll
import androidx.core.app.proto.Response
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import http.HttpRequest as Requester
import app.permission.AppContextHolder
import app.json2.TimeSync as ServerTimeHolder
import commonproto.Common
import app.dialog.AnimationValues
import app.ads.network.AdShowState
import eventbus.EventBus
import eventbus.ServiceLocator as EventBusProvider
import http.HttpRequest
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.max
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import Tracking.Logger.AdLogger
import org.json.JSONObject
import app.prefs.PrefsHolder as AppPreferences
import app.ad.TaskRecord
import app.reward.TaskReward
import app.reward.TaskSlot
import app.json.CommonParamsFactory
import app.json.RequestSigner as ProtoClient
import app.remoteconfig.ClassReferences as Parsers
import app.ads.bidding.TaskCoordinator
import app.text.StringDecoder.decode
import app.ads.manager.AdTrackerFacade
import app.prefs.PrefsHolder
import app.remoteconfig.LifecycleScopeHelper
import app.text.StringDecoder
import com.app.mobile.ui.core.DialogUtils
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.CoroutineScope
import app.json.RequestSigner as api
import app.text.StringDecoder as Decoder
import Tracking.Logger
import app.reward2.TaskPositionCallback as ForegroundObserver
import app.reward2.WalletManager.WithdrawReporter.WithdrawFailureHandler
import app.reward2.WalletManager.WithdrawReporter.WithdrawResponseCollector

object WalletManager {

    // The forms in which callers read the wallet state (properties next to the getters below)
    @get:JvmName("firstConfig")
    val firstConfig: CoinBalance? get() = getFirstConfig()

    @get:JvmName("adCount")
    val adCount: Int get() = getAdCount()

    @get:JvmName("amount")
    val amount: MutableStateFlow<Int> get() = amountFlow

    @get:JvmName("isPaymentPendingValue")
    val isPaymentPending: Boolean get() = isPaymentPending()

    @get:JvmName("isWithdrawEnabledValue")
    val isWithdrawEnabled: Boolean get() = isWithdrawEnabled()

    @get:JvmName("isCashoutEnabledValue")
    val isCashoutEnabled: Boolean get() = isCashoutEnabled()

    @get:JvmName("isRewardAdEnabledValue")
    val isRewardAdEnabled: Boolean get() = isRewardAdEnabled()

    /** Adds earned coins (or takes withdrawn ones off) and keeps the new balance. */
    fun add(coins: Int) {
        amountFlow.value += coins
        balanceFlow.value += coins
        AppPreferences.instance().putInt(KEY_WITHDRAW_AMOUNT, amountFlow.value)
        AppPreferences.instance().putInt(KEY_BALANCE, balanceFlow.value)
    }

    /** Fetches the withdrawal configs and the payment policy again. */
    fun refresh() {
        ProcessLifecycleOwner.get().lifecycleScope.launch {
            fetchWithdrawConfigs()
        }
        ProcessLifecycleOwner.get().lifecycleScope.launch {
            fetchPaymentPolicy()
        }
    }

    /** The tier the wallet dialog offers: the first withdrawal config. */
    fun getCurrentWalletItem(): CoinBalance? = getFirstConfig()

    /** The wallet dialog's count of days checked in, which is the count of reward ads watched. */
    fun getCheckInDays(): Int = getAdCount()

    fun buildWalletItems(): List<WithdrawItem> = getWithdrawItemList()

    fun shouldShowEmpowerGuide(): Boolean = !AppPreferences.instance().getBoolean(KEY_EMPOWER_GUIDE_SHOWN, false)

    fun markEmpowerGuideShown() {
        AppPreferences.instance().putBoolean(KEY_EMPOWER_GUIDE_SHOWN, true)
    }

    fun shouldPlayWithdrawSound(): Boolean = !AppPreferences.instance().getBoolean(KEY_WITHDRAW_SOUND_PLAYED, false)

    fun markWithdrawSoundPlayed() {
        AppPreferences.instance().putBoolean(KEY_WITHDRAW_SOUND_PLAYED, true)
    }

    /** The home-screen widget was asked for: the prompt to pin it is not repeated. */
    fun requestPinCoin() {
        enableWithdraw()
    }

    private const val KEY_EMPOWER_GUIDE_SHOWN = "wallet_empower_guide_shown"
    private const val KEY_WITHDRAW_SOUND_PLAYED = "wallet_withdraw_sound_played"

    // ---- from WalletManager.kt

    object LifecycleEventHandler : Function1<TaskRecord, Unit> {
        override fun invoke(taskRecord: TaskRecord) {
            if (taskRecord.taskPosition == StringDecoder.decode("", "")) {
                val lifecycleCoroutineScope1 = ProcessLifecycleOwner.get()
                LifecycleScopeHelper.resolveScope(
                    "",
                    "",
                    lifecycleCoroutineScope1,
                    lifecycleCoroutineScope1
                )
                    .launch(
                        Dispatchers.IO,
                        block = { RefreshPrimaryItemsLambda.refreshPrimaryItems() }
                    )
            } else if (taskRecord.taskPosition == StringDecoder.decode("", "")) {
                val lifecycleCoroutineScope1 = ProcessLifecycleOwner.get()
                LifecycleScopeHelper.resolveScope(
                    "",
                    "",
                    lifecycleCoroutineScope1,
                    lifecycleCoroutineScope1
                ).launch(Dispatchers.IO) {
                    fetchPaymentPolicy(
                        SecondaryItemsLoadCallback()
                    )
                }
            }
        }
    }

    class WithdrawReporter {
        class WithdrawResponseCollector(
            private val withdrawCallback: WithdrawItemListener2?,
            private val walletItemData: WithdrawItem
        ) : FlowCollector<Response.CommonResponse> {

            override suspend fun emit(commonResponse: Response.CommonResponse) {

                if (commonResponse.code == 200 || commonResponse.code == 600076) {

                    adsShownFlow.value += 1
                    PrefsHolder.getStore()
                        .putInt(
                            StringDecoder.decode("", ""),
                            adsShownFlow.value
                        )
                    add(-walletItemData.cash)
                    withdrawCallback?.onWithdrawResult(
                        WithdrawResult.SUCCESS,
                        walletItemData
                    )

                    if (DialogUtils.getCurrentStage() == StringDecoder.decode("", "") &&
                        (walletItemData.novice != true || walletItemData.cash != 30)) {
                        // 提现成功，不删除数据库
                        return
                    }
                    val lifecycleCoroutineScope1 = ProcessLifecycleOwner.get()
                    LifecycleScopeHelper.resolveScope(
                        "",
                        "",
                        lifecycleCoroutineScope1,
                        lifecycleCoroutineScope1
                    ).launch(Dispatchers.IO) {
                        WithdrawRepository.instance.getDao().deleteItem(
                            walletItemData
                        )
                    }

                } else {
                    withdrawCallback?.onWithdrawResult(
                        WithdrawResult.FAILED,
                        walletItemData
                    )

                    if (DialogUtils.getCurrentStage() == StringDecoder.decode("", "") &&
                        (walletItemData.novice != true || walletItemData.cash != 30)) {
                        return
                    }

                    val lifecycleCoroutineScope1 = ProcessLifecycleOwner.get()
                    LifecycleScopeHelper.resolveScope(
                        "",
                        "",
                        lifecycleCoroutineScope1,
                        lifecycleCoroutineScope1
                    ).launch(Dispatchers.IO) {
                        WithdrawRepository.instance.getDao().deleteItem(
                            walletItemData
                        )
                    }
                }
            }
        }

        class WithdrawFailureHandler(
            private val withdrawCallback: WithdrawItemListener2?,
            private val walletItemData: WithdrawItem
        ) : suspend (FlowCollector<Response.CommonResponse>, Throwable) -> Unit {

            override suspend fun invoke(commonResponseFlowCollector: FlowCollector<Response.CommonResponse>, throwable: Throwable) {
                withdrawCallback?.onWithdrawResult(
                    WithdrawResult.FAILED,
                    walletItemData
                )

            }
        }

    }

    // ---- from WalletManager.2.kt

    // Orders items by the number after the last separator in their flag.
    object ItemSequenceComparator : Comparator<CoinBalance> {
        override fun compare(first: CoinBalance?, second: CoinBalance?): Int {
            val firstId = first?.additional?.flag?.run {
                split(Decoder.decode("", "")).last()
            }?.toInt()
            val secondId = second?.additional?.flag?.run {
                split(Decoder.decode("", "")).last()
            }?.toInt()
            return compareValues(firstId, secondId)
        }
    }

    suspend fun prePayRequest(input: PrePay.PrePayReq, errorCallback: WithdrawItemListener2?, parameter: WithdrawItem) {
        api.post(Decoder.decode("", ""), input).createResponseFlow<Response.CommonResponse>("RktZRhFcVBcFYExHVnZfWWYNGksQ\n", "MTk4Njk2NWFkNDU3Mzk5ZTIzMmI5MmY1NDE5YTMxMWE=\n")
            .catch(WithdrawFailureHandler(errorCallback, parameter))
            .collect(WithdrawResponseCollector(errorCallback, parameter))
    }

    suspend fun prePayAllRequest(input: PrePayAll.PrePayAllReq, errorCallback: WithdrawErrorListener?) {
        api.post(Decoder.decode("", ""), input).createResponseFlow<Response.CommonResponse>("RktZRhFcVBcFYExHVnZfWWYNGksQ\n", "MTk4Njk2NWFkNDU3Mzk5ZTIzMmI5MmY1NDE5YTMxMWE=\n")
            .catch {
                errorCallback?.onWithdrawError(WithdrawResult.FAILED, Decoder.decode("", ""))
            }
            .collect {
                // Both 200 and 600076 count as a successful withdrawal.
                if (it.code == 200 || it.code == 600076) {
                    adsShownFlow.value = adsShownFlow.value + 1
                    PrefsHolder.store.putInt(Decoder.decode("", ""), adsShownFlow.value)
                    UserManager.instance.resetClickCount()
                    Logger.logWriter.log(Decoder.decode("", "") + amountFlow.value)
                    add(-amountFlow.value)
                    errorCallback?.onWithdrawError(WithdrawResult.SUCCESS, Decoder.decode("", ""))
                } else {
                    errorCallback?.onWithdrawError(WithdrawResult.FAILED, it.msg)
                }
            }
    }

    object StringLogCollector : FlowCollector<String> {
        override suspend fun emit(value: String) {
        }
    }

    private suspend fun FlowCollector<Response.CommonResponse>.emptyErrorHandler(e: Throwable) {
    }

    // ---- the bodies of the calls above and the handlers of their replies

    class PrePayRequestCoroutine(
        private val req: PrePay.PrePayReq,
        private val withdrawCallback: WithdrawItemListener2?,
        private val walletItemData: WithdrawItem
    ) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            prePayRequest(req, withdrawCallback, walletItemData)
        }
    }

    class PrePayAllRequestCoroutine(
        private val req: PrePayAll.PrePayAllReq,
        private val withdrawCallback: WithdrawErrorListener?
    ) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            prePayAllRequest(req, withdrawCallback)
        }
    }

    /** Keeps the withdrawal tiers the server sends (a CoinRecord in JSON). */
    class WithdrawConfigsCollector : FlowCollector<Response.CommonResponse> {
        override suspend fun emit(value: Response.CommonResponse) {
            if (value.code == 200) {
                parsePage(Common.CommonReply.parseFrom(value.data.value).content)?.let {
                    setWithdrawConfigs(it.list?.filterNotNull())
                }
            }
        }

        companion object {
            val instance = WithdrawConfigsCollector()
        }
    }

    class WithdrawConfigErrorHandler : suspend (FlowCollector<Response.CommonResponse>, Throwable) -> Unit {
        override suspend fun invoke(collector: FlowCollector<Response.CommonResponse>, throwable: Throwable) {
            AdLogger.log(throwable.toString())
        }
    }

    /** Keeps the tiers of the payment policy and tells the caller whether they came. */
    class WalletConfigCollector(
        private val walletConfigCallback: ResultListener?
    ) : FlowCollector<Response.CommonResponse> {
        override suspend fun emit(value: Response.CommonResponse) {
            val page = if (value.code == 200) {
                parsePage(GetPaymentPolicy.GetPaymentPolicyResp.parseFrom(value.data.value).content)
            } else null
            if (page != null) {
                setWithdrawConfigs(page.list?.filterNotNull())
                walletConfigCallback?.onSuccess()
            } else {
                walletConfigCallback?.onFailed()
            }
        }
    }

    class EmptyErrorHandlerCoroutine : suspend (FlowCollector<Response.CommonResponse>, Throwable) -> Unit {
        override suspend fun invoke(collector: FlowCollector<Response.CommonResponse>, throwable: Throwable) {
            collector.emptyErrorHandler(throwable)
        }
    }

    class UserInfoCollector : FlowCollector<String> {
        override suspend fun emit(value: String) {
        }

        companion object {
            val instance = UserInfoCollector()
        }
    }
    private val KEY_WITHDRAW_AMOUNT = decode("", "")
    private val KEY_LAST_TIMESTAMP = decode("", "")
    private val KEY_CASHOUT_ENABLED = decode("", "")
    private val KEY_TEST_MODE = decode("", "")
    private val KEY_REWARD_AD_ENABLED = decode("", "")
    private val KEY_SPLASH_ENABLED = decode("", "")
    private val KEY_BANNER_ENABLED = decode("", "")
    private val KEY_BALANCE = decode("", "")
    private val KEY_ADS_SHOWN = decode("", "")
    private val KEY_AD_COUNT = decode("", "")
    private val KEY_COIN_COUNT = decode("", "")
    private val KEY_WITHDRAW_ENABLED = decode("", "")

    @get:JvmName("balanceFlow")
    val balanceFlow = MutableStateFlow(AppPreferences.instance().getInt(KEY_BALANCE, 0))
    @get:JvmName("amountFlow")
    val amountFlow = MutableStateFlow(AppPreferences.instance().getInt(KEY_WITHDRAW_AMOUNT, 0))
    @get:JvmName("adsShownFlow")
    val adsShownFlow = MutableStateFlow(AppPreferences.instance().getInt(KEY_ADS_SHOWN, 0))
    private var withdrawConfigs: List<CoinBalance>? = null
    var paymentPending = false

    private var initFlag = AtomicBoolean(false)

    fun setWithdrawConfigs(configs: List<CoinBalance>?) {
        withdrawConfigs = configs
    }

    fun getWithdrawConfigs(): List<CoinBalance>? {
        return withdrawConfigs
    }

    fun getFirstConfig(): CoinBalance? {
        return withdrawConfigs?.firstOrNull()
    }

    fun getDefaultAdCount(): Int {
        return 5
    }

    fun markPaymentPending() {
        paymentPending = true
    }

    fun clearPaymentPending() {
        paymentPending = false
    }

    fun isPaymentPending(): Boolean {
        return paymentPending
    }

    fun getAdCount(): Int {
        return AppPreferences.instance().getInt(KEY_AD_COUNT, 0)
    }

    fun decrementAdCount() {
        val current = getAdCount()
        AppPreferences.instance().putInt(KEY_AD_COUNT, max(current - getDefaultAdCount(), 0))
    }

    fun getLastTimestamp(): Long {
        return AppPreferences.instance().getLong(KEY_LAST_TIMESTAMP, 0)
    }

    fun setLastTimestamp(timestamp: Long) {
        AppPreferences.instance().putLong(KEY_LAST_TIMESTAMP, timestamp)
    }

    fun getAdsShownFlow(): MutableStateFlow<Int> {
        return adsShownFlow
    }

    fun getBalanceFlow(): MutableStateFlow<Int> {
        return balanceFlow
    }

    fun getAmountFlow(): MutableStateFlow<Int> {
        return amountFlow
    }

    fun getInitFlag(): AtomicBoolean {
        return initFlag
    }

    fun setInitFlag(flag: AtomicBoolean) {
        initFlag = flag
    }

    fun enableWithdraw() {
        AppPreferences.instance().putBoolean(KEY_WITHDRAW_ENABLED, true)
    }

    fun isWithdrawEnabled(): Boolean {
        return AppPreferences.instance().getBoolean(KEY_WITHDRAW_ENABLED, false)
    }

    fun isCashoutEnabled(): Boolean {
        return AppPreferences.instance().getBoolean(KEY_CASHOUT_ENABLED, true)
    }

    fun isRewardAdEnabled(): Boolean {
        return AppPreferences.instance().getBoolean(KEY_REWARD_AD_ENABLED, true)
    }

    fun isBannerEnabled(): Boolean {
        return AppPreferences.instance().getBoolean(KEY_BANNER_ENABLED, true)
    }

    fun isSplashEnabled(): Boolean {
        return AppPreferences.instance().getBoolean(KEY_SPLASH_ENABLED, true)
    }

    fun isTestMode(): Boolean {
        return AppPreferences.instance().getBoolean(KEY_TEST_MODE, false)
    }

    fun disableCashout() {
        AppPreferences.instance().putBoolean(KEY_CASHOUT_ENABLED, false)
    }

    fun disableRewardAd() {
        AppPreferences.instance().putBoolean(KEY_REWARD_AD_ENABLED, false)
    }

    fun disableBanner() {
        AppPreferences.instance().putBoolean(KEY_BANNER_ENABLED, false)
    }

    fun disableSplash() {
        AppPreferences.instance().putBoolean(KEY_SPLASH_ENABLED, false)
    }

    fun enableTestMode() {
        AppPreferences.instance().putBoolean(KEY_TEST_MODE, true)
    }

    fun getWithdrawItemList(): List<WithdrawItem> {
        val flag = WalletManager.getFirstConfig()?.additional?.flag
        return arrayListOf(
            WithdrawItem(
                cash = 100f,
                coin = 100,
                additionalFlag = flag,
                propertyType = 1,
                adCount = WalletManager.getFirstConfig()?.additional?.needViewCount?.toInt() ?: 5,
                reach = true
            ),
            WithdrawItem(
                cash = 500f,
                coin = 500,
                additionalFlag = flag,
                propertyType = 1,
                adCount = WalletManager.getFirstConfig()?.additional?.needViewCount?.toInt() ?: 5,
                reach = true
            ),
            WithdrawItem(
                cash = 1000f,
                coin = 1000,
                additionalFlag = flag,
                propertyType = 1,
                adCount = WalletManager.getFirstConfig()?.additional?.needViewCount?.toInt() ?: 5,
                reach = true
            )
        )
    }

    fun startObservers() {
        if (!initFlag.compareAndSet(false, true)) {
            return
        }

        ProcessLifecycleOwner.get().lifecycleScope.launch {
            reportUserInfo()
        }

        AdLogger.log(decode("", ""))

        ProcessLifecycleOwner.get().lifecycleScope.launch {
            reportLocalCash(getBalanceFlow().value)
        }

        ProcessLifecycleOwner.get().lifecycleScope.launch {
            fetchWithdrawConfigs()
        }

        ProcessLifecycleOwner.get().lifecycleScope.launch {
            fetchPaymentPolicy()
        }

        ProcessLifecycleOwner.get().lifecycleScope.launch {
            getAdsShownFlow().collect { shown ->
                AppPreferences.instance().putInt(KEY_ADS_SHOWN, shown)
            }
        }

        EventBusProvider.get(EventBus::class.java).subscribe(
            ProcessLifecycleOwner.get(),
            TaskSlot::class.java.name,
            Lifecycle.State.STARTED,
            Dispatchers.Main.immediate,
            false,
            ForegroundObserver
        )

        EventBusProvider.get(EventBus::class.java).subscribe(
            ProcessLifecycleOwner.get(),
            TaskReward::class.java.name,
            Lifecycle.State.STARTED,
            Dispatchers.Main.immediate,
            false,
            ItemExposureTracker
        )

        EventBusProvider.get(EventBus::class.java).subscribe(
            ProcessLifecycleOwner.get(),
            TaskRecord::class.java.name,
            Lifecycle.State.STARTED,
            Dispatchers.Main.immediate,
            false,
            LifecycleEventHandler
        )
    }

    private suspend fun reportUserInfo() {
        val payload = JSONObject().apply {
            put(decode("", ""), AppContextHolder.context!!.packageName)
            put(decode("", ""), UserManager.userInfoFlow.value?.openid ?: "")
            AdTrackerFacade.getConfig().initialized()
            put(decode("", ""), AdShowState.currentState())
        }

        Requester.request(
            HttpRequest.instance.newParams(decode("", ""))
                .put(decode("", ""), AppContextHolder.context!!.packageName)
                .put(decode("", ""), UserManager.userInfoFlow.value?.openid ?: "")
                .also { AdTrackerFacade.getConfig().initialized() }
                .put(decode("", ""), ServerTimeHolder.getNow()),
            Parsers.forClass(String::class.java)
        ).collect(UserInfoCollector.instance)
    }

    fun requestWithdraw(walletItemData: WithdrawItem, withdrawCallback: WithdrawItemListener2?) {
        val packageName = AppContextHolder.context!!
        val packageManager = packageName.packageManager
        val packageInfo = packageManager.getPackageInfo(packageName.packageName, 0)

        val req = PrePay.PrePayReq.newBuilder()
            .setCommon(CommonParamsFactory.instance.buildCommonParams())
            .setOpenid(UserManager.userInfoFlow.value?.openid ?: "")
            .setWithdrawalType(1)
            .setFlag(walletItemData.flag)
            .setAmount((walletItemData.cash * TaskCoordinator.localTaskManager.scale).toInt())
            .setGoldAmount(((walletItemData.cash * TaskCoordinator.localTaskManager.scale).also { TaskCoordinator.getRates() } / 10000.0f).toInt())
            .setTaskId(decode("", ""))
            .setDesc(packageName.resources.getString(packageInfo.applicationInfo.labelRes) + decode("", ""))
            .setPayMode(1)
            .build()

        ProcessLifecycleOwner.get().lifecycleScope.launch(
            block = PrePayRequestCoroutine(req, withdrawCallback, walletItemData)
        )
    }

    fun requestWithdrawAll(withdrawCallback: WithdrawErrorListener?) {
        val packageName = AppContextHolder.context!!
        val packageManager = packageName.packageManager
        val packageInfo = packageManager.getPackageInfo(packageName.packageName, 0)

        val req = PrePayAll.PrePayAllReq.newBuilder()
            .setCommon(CommonParamsFactory.instance.buildCommonParams())
            .setOpenid(UserManager.userInfoFlow.value?.openid ?: "")
            .setWithdrawalType(1)
            .setAmount((AnimationValues.compute(TaskCoordinator, getAmountFlow().value.toFloat()).also { TaskCoordinator.getRates() } * 10000.0f).toInt())
            .setDesc(packageName.resources.getString(packageInfo.applicationInfo.labelRes) + decode("", ""))
            .setPayMode(1)
            .setAdCnt(getAdCount())
            .build()

        ProcessLifecycleOwner.get().lifecycleScope.launch(
            block = PrePayAllRequestCoroutine(req, withdrawCallback)
        )
    }

    private suspend fun reportLocalCash(localCash: Int) {
        val walletEvent = JSONObject().apply {
            put(decode("", ""), AppContextHolder.context!!.packageName)
            put(decode("", ""), UserManager.userInfoFlow.value?.openid ?: "")
            AdTrackerFacade.getConfig().initialized()
            put(decode("", ""), AdShowState.currentState())
            put(decode("", ""), JSONObject().apply {
                put(decode("", ""), localCash)
            }.toString())
        }

        Requester.request(
            HttpRequest.instance.newParams(decode("", ""))
                .put(decode("", ""), AppContextHolder.context!!.packageName)
                .put(decode("", ""), UserManager.userInfoFlow.value?.openid ?: "")
                .also { AdTrackerFacade.getConfig().initialized() }
                .put(decode("", ""), ServerTimeHolder.getNow())
                .put(decode("", ""), JSONObject().put(decode("", ""), localCash).toString()),
            Parsers.forClass(String::class.java)
        ).collect(StringLogCollector)
    }

    suspend fun fetchWithdrawConfigs() {
        val req = Common.CommonRequest.newBuilder()
            .setCommon(CommonParamsFactory.instance.buildCommonParams())
            .build()

        Requester.request(
            ProtoClient.instance.post(decode("", ""), req),
            Parsers.forClass(Response.CommonResponse::class.java)
        ).catch(WithdrawConfigErrorHandler()).collect(
            WithdrawConfigsCollector.instance
        )
    }

    suspend fun fetchPaymentPolicy(walletConfigCallback: ResultListener? = null) {
        val req = GetPaymentPolicy.GetPaymentPolicyReq.newBuilder()
            .setCommon(CommonParamsFactory.instance.buildCommonParams())
            .setOpenid(UserManager.userInfoFlow.value?.openid ?: "")
            .setTaskId(decode("", ""))
            .setType(3)
            .build()

        Requester.request(
            ProtoClient.instance.post(decode("", ""), req),
            Parsers.forClass(Response.CommonResponse::class.java)
        ).catch { walletConfigCallback?.onFailed() }.collect(
            WalletConfigCollector(
                walletConfigCallback
            )
        )
    }

}
