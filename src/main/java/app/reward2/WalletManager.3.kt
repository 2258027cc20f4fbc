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

object WalletManager {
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

    private val balanceFlow = MutableStateFlow(AppPreferences.instance().getInt(KEY_BALANCE, 0))
    private val amountFlow = MutableStateFlow(AppPreferences.instance().getInt(KEY_WITHDRAW_AMOUNT, 0))
    private val adsShownFlow = MutableStateFlow(AppPreferences.instance().getInt(KEY_ADS_SHOWN, 0))
    private var withdrawConfigs: List<CoinBalance>? = null
    private var paymentPending = false

    private var initFlag = AtomicBoolean(false)

    fun setWithdrawConfigs(configs: List<CoinBalance>?) {
        withdrawConfigs = configs
    }

    fun getWithdrawConfigs(): List<CoinBalance>? {
        return withdrawConfigs
    }

    fun getFirstConfig(): CoinBalance? {
        return withdrawConfigs?.first()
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
            .setFlag(walletItemData.additionalFlag)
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
        ).collect(StringLogCollector.instance)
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
        ).catch(EmptyErrorHandlerCoroutine()).collect(
            WalletConfigCollector(
                walletConfigCallback
            )
        )
    }

}
