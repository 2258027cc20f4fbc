package app.reward2

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.RequiresApi
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.account.DialogView
import app.account.UserManager
import app.ads.bidding.TaskCoordinator
import app.ads.config.AdConfig
import ad.flyweight.AdFlyweight2
import ad.slot.AdStateListener as AdCallback
import ad.slot.AdSlotManager as AdManager
import app.ads.tracking.AdLogHelper
import app.databinding.CoinDialogBinding
import app.model2.ErrorInfo
import eventbus.EventBus
import eventbus.ServiceLocator
import app.reward2.LoadingDialogFragment
import app.model2.ErrorInfo as ClickEvent
import app.model2.WeChatLoginHelper
import app.permission.ToastUtils
import app.permission.setGone
import app.permission.setVisible
import app.permission.windowFocusFlow
import app.remoteconfig.ActivityLauncher
import app.remoteconfig.BaseActivity
import app.remoteconfig.BaseBindingDialogFragment
import app.remoteconfig.GridSpacingItemDecoration
import app.reward.dialog.WithdrawTaskDialog
import app.sound.SoundPlayer
import app.text.StringDecoder
import app.tracking.EventTracker
import app.browser.BrowserActivity2 as BidResultStore
import com.app.mobile.ui.core.DialogUtils
import com.app.mobile.ui.core.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CoinRewardDialog : BaseBindingDialogFragment<CoinDialogBinding>(), WithdrawItemListener, DialogView {

    private var appWidgetManager: AppWidgetManager? = null
    private var pinPending = false
    val loadingDialog by lazy { LoadingDialogFragment() }
    private val adapter by lazy { WalletAdapter(requireContext(), this) }

    // ---- what the dialog's listeners call on it

    @JvmName("loadingDialogOf")
    fun getLoadingDialog(): LoadingDialogFragment = loadingDialog

    fun binding(): CoinDialogBinding = binding

    fun withdrawAdapter(): WalletAdapter = adapter

    fun addCoinsFrom(coinNum: Int) = CoinAdCoroutine(coinNum)

    /** Opens the withdraw dialog, as the dialog's withdraw button does. */
    fun showWithdrawSheet() = showWithdrawDialog()


    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): CoinDialogBinding {
        return CoinDialogBinding.inflate(inflater, container, false)
    }
    override fun getLogTag(): String {
        return StringDecoder.decode("", "")
    }


    override fun getCloseButton() {
        notifyHostAffirmed()
        AdLogHelper.trackLog("", "", ToastUtils)
    }
    override fun getConfirmButton() {
        notifyHostAffirmed()
    }

    override fun getTitleView() {
    }

    override fun getMessageView() {
    }
    override fun getDimAmount(): Float {
        return 0f
    }
    override fun getHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun initViews() {
        lifecycleScope.launch {
            binding.layout?.windowFocusFlow()?.collect(WindowFocusCollector(this@CoinRewardDialog))
        }
        appWidgetManager= AppWidgetManager.getInstance(requireActivity())

        dialog?.window?.setType(WindowManager.LayoutParams.TYPE_BASE_APPLICATION)
        AdManager.getInstance().preloadAd(2000)

        binding.closeButton.setOnClickListener {
            dismissAllowingStateLoss()
        }
        binding.cancelButton.setOnClickListener {
            BidResultStore.showInfo(
                requireContext(),
                StringDecoder.decode("", "")
            )
        }
        binding.historyButton.setOnClickListener {
            startActivity(Intent(requireActivity(), HistoryActivity::class.java))
        }
        when (DialogUtils.getCurrentStage()) {
            StringDecoder.decode("", "") -> {
                binding.bannerFrame.setVisible()
                binding.progressBar.apply {
                    max = 7
                    progress = UserManager.getEcpmLevel()
                }
                binding.coinText.text = "${UserManager.getEcpmLevel()}"
                binding.actionButton.setOnClickListener {
                    ProcessLifecycleOwner.get().lifecycleScope.launch(Dispatchers.IO) {
                        withContext(Dispatchers.Main) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                requestPinWidget()
                            }
                        }
                    }
                }
            }
            else -> {
                binding.bannerFrame.setGone()
            }
        }

        ServiceLocator.get(EventBus::class.java).observeEvent(
            this, ClickEvent::class.java.name, Lifecycle.State.CREATED, Dispatchers.Main.immediate, false
        ) { event: ClickEvent ->
            if (DialogUtils.getCurrentStage() == StringDecoder.decode("", "")) {
                WeChatLoginHelper.sendLoginRequest(requireActivity() as BaseActivity, event, LoginCallbackDelegate(this))
            }else{
                WeChatLoginHelper.sendLoginRequest(requireActivity() as BaseActivity, event, null)
            }
        }

        lifecycleScope.launchWhenCreated {
            WalletManager.amountFlow.collect(CoinCountCollector(this@CoinRewardDialog))
        }
        binding.amountText.text = "${(WalletManager.amountFlow.value.toFloat() / TaskCoordinator.getInstance().scale).toString()}"
        lifecycleScope.launchWhenCreated {
            AppWalletDatabase.getInstance().getFlow().collect(SortedListCollector(this@CoinRewardDialog))
        }

        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(
            GridSpacingItemDecoration(
                2,
                requireContext().resources.getDimension(R.dimen.wallet_item_spacing).toInt(),
                requireContext().resources.getDimension(R.dimen.wallet_item_spacing).toInt(),
                false
            )
        )

        binding.withdrawButton.setOnClickListener {
            if (WalletManager.shouldShowEmpowerGuide()) {
                SoundPlayer.play(R.raw.empower_sound)
                EmpowerFragment().apply {
                    setListener(EmpowerGuideListener(this))
                }.show(requireActivity().supportFragmentManager, StringDecoder.decode("", ""))
                WalletManager.markEmpowerGuideShown()
            } else if (adapter.selectedIndex < adapter.items.size) {
                val item = adapter.items[adapter.selectedIndex]
                if (!item.novice && !item.fakeNovice) {
                    if (WalletManager.amountFlow.value >= item.cash && item.cashVisible != null) {
                        showRewardFlow()
                    } else {
                        showLoading()
                        AdManager.getInstance().showAd(2000, callback = AdLoadListener(this), scope = lifecycleScope)
                    }
                } else if (WalletManager.getCheckInDays() >= 5) {
                    val enoughBalance = WalletManager.getCurrentWalletItem()?.let {
                        WalletManager.balanceFlow.value >= it.requiredCoins
                    } == true
                    if (enoughBalance && (WalletManager.getCurrentWalletItem()?.count ?: 0) > 0
                        && WalletManager.getCurrentWalletItem()?.task?.completed == true
                    ) {
                        showRewardFlow()
                        return@setOnClickListener
                    }
                    WithdrawTaskDialog.show(childFragmentManager, adapter.items[adapter.selectedIndex])
                } else {
                    showWithdrawDialog()
                }
            }
        }
        lifecycleScope.launch {
            if (WalletManager.isCashoutEnabled()) {
                if (DialogUtils.getCurrentStage() == StringDecoder.decode("", "")) {
                    delay(2000)
                    showRewardAd(false)
                } else if (DialogUtils.getCurrentStage() == StringDecoder.decode("", "")){
                    loadingDialog.show(requireActivity().supportFragmentManager, StringDecoder.decode("", ""))
                    delay(1000)
                    showConfiguredRewardAd(true)
                }
                else {
                    loadingDialog.show(requireActivity().supportFragmentManager, StringDecoder.decode("", ""))
                    delay(1000)
                    showRewardAd(true)
                }
                WalletManager.disableCashout()
            }else{
                delay(1000)
                showRewardAd(true)
            }
        }
        ServiceLocator.get(EventBus::class.java).observeEvent(
            this, ErrorInfo::class.java.name, Lifecycle.State.STARTED, Dispatchers.Main.immediate, false
        ) { event: ErrorInfo ->
            lifecycleScope.launch {
                adapter.items.withIndex().find { it.value.weight == event.adId }?.let {
                    delay(1500);
                    adapter.selectItem(it.index)
                    delay(500)
                    TaskCoordinatorHelper.getInstance().notifyShakingStart(it.value, requireActivity().supportFragmentManager)
                }
            }
        }
    }


    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        ServiceLocator.get(EventBus::class.java).postEvent(ExchangeToken::class.java.name, ExchangeToken(""), 0L)
    }
    override fun onWithdrawItem(withdrawItemData: WithdrawItem) {
        if (WalletManager.amountFlow.value >= withdrawItemData.cash && withdrawItemData.cashVisible != null) {
            binding.cashVisible.setGone()
        } else {
            binding.cashVisible.setVisible()
        }
        adapter.notifyDataSetChanged()
    }


    @RequiresApi(Build.VERSION_CODES.O)
    fun requestPinWidget() {
       val name=  ComponentName(requireActivity(), CoinWidgetProvider::class.java)
        if (appWidgetManager?.isRequestPinAppWidgetSupported == true) {
            AppWidgetManager.getInstance(requireActivity())
                .requestPinAppWidget(name, null, null)
            WalletManager.requestPinCoin()
        }
    }

    private fun showCoinReward(coinNum: Int) {
        lifecycleScope.launchWhenResumed {
            showHint(coinNum.toString())
        }
    }

    private fun showConfiguredRewardAd(isAutoTriggered: Boolean) {
        // Falls back to ad position 1020 when none is configured
        AdManager.getInstance().showAd((AdConfig.rewardAdPos ?: 1020).toInt(), callback = object : AdCallback {
            override fun onAdLoaded(adFlyweight: AdFlyweight2) {
                AdManager.getInstance().preloadAd(1020)
                adFlyweight.show(requireActivity(), binding.layout, CoinAdCallback(this@CoinRewardDialog, isAutoTriggered))
            }

            override fun onAdFailed() {
                loadingDialog.dismissAllowingStateLoss()
            }
        }, scope = lifecycleScope)
    }

    private fun showWithdrawDialog() {
        if (WalletManager.shouldPlayWithdrawSound()) {
            SoundPlayer.play(R.raw.withdraw_sound)
            WalletManager.markWithdrawSoundPlayed()
        }
        val withdrawDialog = DialogUtils.createWithdrawDialog()
        val bundle = Bundle()
        bundle.putString(
            StringDecoder.decode("", ""),
            WalletManager.getCurrentWalletItem()?.toJson().toString()
        )
        withdrawDialog.arguments = bundle
        withdrawDialog.setWalletItemListener(object : WalletItemListener {
            override fun onWalletItem(walletItemData: WalletItemData?) {
                val enoughBalance = WalletManager.getCurrentWalletItem()?.let {
                    WalletManager.balanceFlow.value >= it.requiredCoins
                } == true
                if (enoughBalance && (WalletManager.getCurrentWalletItem()?.count ?: 0) > 0
                    && WalletManager.getCurrentWalletItem()?.task?.completed == true
                ) {
                    showRewardFlow()
                    return
                }
                WithdrawTaskDialog.show(withdrawDialog.childFragmentManager, adapter.items[adapter.selectedIndex])
            }
        })
        withdrawDialog.setActivityLauncher(object : ActivityLauncher {
            override fun launch(activity: FragmentActivity) {
                if (WalletManager.getCheckInDays() < 5) {
                    showRewardAd(false)
                }
            }
        })
        withdrawDialog.show(
            requireActivity().supportFragmentManager,
            StringDecoder.decode("", "")
        )
    }

    private fun showRewardAd(isAutoTriggered: Boolean) {
        AdManager.getInstance().showAd(1020, callback = object : AdCallback {
            override fun onAdLoaded(adFlyweight: AdFlyweight2) {
                AdManager.getInstance().preloadAd(1020)
                this@CoinRewardDialog.activity?.let { activity ->
                    adFlyweight.show(activity, binding.layout, CoinAdCallbackWithRetry(this@CoinRewardDialog, isAutoTriggered))
                }
            }

            override fun onAdFailed() {
                loadingDialog.dismissAllowingStateLoss()
            }
        }, scope = lifecycleScope)
    }

    companion object {
        fun create(isNovice: Boolean = false) = newInstance(isNovice)

        fun newInstance(isNovice: Boolean = false) = CoinRewardDialog().apply {
            val bundle = Bundle()
            bundle.putBoolean(StringDecoder.decode("", ""), isNovice)
            this.arguments = bundle
        }
    }

    private fun showRewardFlow() {
        EventTracker.trackEvent(StringDecoder.decode("", ""))
        if (UserManager.isLoggedIn()) {
            showHint(StringDecoder.decode("", ""))
            TextDialogFragment().apply {
                baseDialog = object : ActivityLauncher {
                    override fun launch(activity: FragmentActivity) {
                        EventTracker.trackAction(StringDecoder.decode("", ""))
                        AdManager.getInstance().showAd(2000, callback = AdLoadListener(this@CoinRewardDialog), scope = this@CoinRewardDialog.lifecycleScope)
                    }
                }
            }.show(childFragmentManager,  StringDecoder.decode("", ""))
            AdManager.getInstance().preloadAd(2000)
        } else {
            EmpowerFragment().apply {
                setListener(EmpowerLoginListener(this))
            }.show(requireActivity().supportFragmentManager,StringDecoder.decode("", ""))
        }
    }
}
