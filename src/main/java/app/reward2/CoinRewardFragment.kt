package app.reward2

import ad.flyweight.AdFlyweight2
import ad.slot.AdSlotManager
import ad.slot.AdStateListener
import app.account.DialogView
import app.account.UserManager
import app.ads.tracking.AdLogHelper
import app.animation.createButtonBounceAnimator
import app.browser.BrowserActivity2
import app.remoteconfig.RemoteConfigManager as AppConfig
import app.databinding.DialogCoinRewardBinding
import app.databinding.GuideTipBinding
import eventbus.EventBus
import eventbus.ServiceLocator
import app.guide.GuideComponent
import app.model2.ErrorInfo
import app.model2.WeChatLoginHelper
import app.permission.ToastUtils
import app.permission.setGone
import app.permission.setVisible
import app.remoteconfig.ActivityLauncher
import app.remoteconfig.BaseActivity
import app.remoteconfig.BaseBindingDialogFragment
import app.remoteconfig.GridSpacingItemDecoration
import app.reward.TaskSlot
import app.sound.SoundPlayer
import app.text.StringDecoder
import app.tracking.EventTracker
import app.withdraw.ui.NoviceWalletDialogFragment
import android.appwidget.AppWidgetManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.app.mobile.ui.core.DialogUtils
import com.app.mobile.ui.core.R
import com.binioter.guideview.C158yyyyyC_2
import com.binioter.guideview.C192gg1gCgg_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.permission.AdViewUtils
import android.content.ComponentName
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.fragment.app.FragmentManager
import app.animation.cancelOnDestroy

class CoinRewardFragment : BaseBindingDialogFragment<DialogCoinRewardBinding>(),
    WithdrawItemListener, DialogView {

    val adapter: WithdrawItemAdapter by lazy {
        WithdrawItemAdapter(requireActivity(), this)
    }

    // 网格布局管理器
    private val layoutManager: GridLayoutManager by lazy {
        GridLayoutManager(requireActivity(), 3)
    }
    private var appWidgetManager: AppWidgetManager? = null
    override fun getLogTag(): String
        = StringDecoder.decode("", "")
    override fun getDimAmount(): Float
        = 0.85f
    override fun getWidth(): Int
        = ViewGroup.LayoutParams.MATCH_PARENT
    override fun getHeight(): Int
        = ViewGroup.LayoutParams.MATCH_PARENT

    private var guideView: C158yyyyyC_2? = null

    // ---- what the wallet's listeners call on their host

    val supportFragmentManager: FragmentManager
        get() = requireActivity().supportFragmentManager

    /** Loading dialog shown while the reward ad is fetched. */
    val adDialog: LoadingDialogFragment by lazy { LoadingDialogFragment() }

    @JvmName("adapterOfHost")
    fun getAdapter(): WithdrawItemAdapter = adapter

    @JvmName("bindingOfHost")
    fun getBinding(): DialogCoinRewardBinding = binding

    /** Hides the host's loading dialog that covered an ad request. */
    fun dismissLoading() {
        notifyHostClosed()
    }

    fun showMessage(message: String) {
        showHint(message)
    }

    fun addCoinsOf(coinNum: Int) = animateCoins(coinNum)

    fun animateCoinsFor(coinNum: Int) = animateCoins(coinNum)

    fun showRewardAd() = loadAd(true)

    fun loadAdFor(autoShow: Boolean) = loadAd(autoShow)

    fun updateProgressFor() = showWithdrawDialog()

    /** Asks the launcher to pin the wallet widget. */
    @RequiresApi(Build.VERSION_CODES.O)
    fun requestWidgetPin() {
        val provider = ComponentName(requireActivity(), WalletWidgetProvider::class.java)
        if (appWidgetManager?.isRequestPinAppWidgetSupported == true) {
            appWidgetManager?.requestPinAppWidget(provider, null, null)
            WalletManager.requestPinCoin()
        }
    }

    // ---- from CoinRewardFragment.2.kt: shows the reward ad whose reward pays the withdrawal out

    inner class AdCallbackImpl : AdStateListener {
        override fun onAdLoaded(adFlyweight: AdFlyweight2) {
            EventTracker.trackEvent(StringDecoder.decode("", ""))
            adFlyweight.show(requireActivity(), binding.adContainer, CoinRewardAdLoadCallback(this@CoinRewardFragment))
        }

        override fun onAdFailed() {
            EventTracker.trackEvent(StringDecoder.decode("", ""))
            notifyHostAffirmed()
            // The helper receives the encoded text together with its key
            AdLogHelper.log("", "", AdViewUtils)
        }
    }

    companion object {
        fun adapterOf(fragment: CoinRewardFragment): WithdrawItemAdapter = fragment.adapter

        fun getAdapterFrom(fragment: CoinRewardFragment): WithdrawItemAdapter = fragment.adapter

        fun showGuideStatic(fragment: CoinRewardFragment) = fragment.showGuide()

        fun showWithdrawAfterGuide(fragment: CoinRewardFragment) = fragment.showWithdrawDialog()

        fun showWithdrawDialogFrom(fragment: CoinRewardFragment) = fragment.showWithdrawDialog()

        fun showWithdrawDialogFor(fragment: CoinRewardFragment) = fragment.showWithdrawDialog()

        fun playCoinAnimationOf(fragment: CoinRewardFragment, coinNum: Int) = fragment.animateCoins(coinNum)
    }

    override fun getMessageView() {
    }

    override fun getTitleView() {
    }

    override fun getCloseButton() {
        notifyHostAffirmed()
    }

    override fun getConfirmButton() {
        notifyHostAffirmed()
        AdLogHelper.showToast("", "", ToastUtils)
    }

    override fun onWithdrawItem(withdrawItemData: WithdrawItem) {
        if (WalletManager.amountFlow.value.toInt() >= withdrawItemData.cash && withdrawItemData.flag != null) {
            setGone(binding.insufficientTip)
        } else {
            setVisible(binding.insufficientTip)
        }
        adapter.notifyDataSetChanged()
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): DialogCoinRewardBinding {
        return DialogCoinRewardBinding.inflate(inflater, container, false)
    }

    override fun initViews() {
        appWidgetManager = AppWidgetManager.getInstance(requireActivity())
        AdSlotManager.instanceLazy.preload(2000)
        binding.infoButton.setOnClickListener { onInfoClick(it) }
        binding.closeButton.setOnClickListener { onCloseClick(it) }
        val bounceAnimator = createButtonBounceAnimator(binding.withdrawButton)
        bounceAnimator.start()
        cancelOnDestroy(bounceAnimator)
        ServiceLocator.get(EventBus::class.java).observe<ErrorInfo>(
            this,
            ErrorInfo::class.java.name,
            Lifecycle.State.CREATED,
            Dispatchers.Main.immediate,
            false
        ) { errorInfo ->
            if (DialogUtils.getCurrentStage() == StringDecoder.decode("", "")) {
                WeChatLoginHelper.handleLoginResponse(
                    requireActivity() as BaseActivity, errorInfo,
                    FeedbackListener(this)
                )
            } else {
                WeChatLoginHelper.handleLoginResponse(requireActivity() as BaseActivity, errorInfo, null)
            }
        }

        lifecycleScope.launchWhenCreated {
            WalletManager.amountFlow.collect(CounterTextCollector(this@CoinRewardFragment))
        }
        binding.amountText.text =
            (WalletManager.amountFlow.value.toFloat() / AppConfig.coinConfig().coinRate()).toString()

        lifecycleScope.launchWhenCreated {
            WithdrawRepository.dao.getAll().collect(ItemListCollector(this@CoinRewardFragment))
        }

        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = layoutManager
        val spacing = resources.getDimension(R.dimen.grid_spacing).toInt()
        binding.recyclerView.addItemDecoration(GridSpacingItemDecoration(3, spacing, spacing, false))
        binding.withdrawButton.setOnClickListener { onClaimClick(it) }

        lifecycleScope.launch {
            if (!WalletManager.isRewardAdEnabled()) {
                delay(1000)
                loadAd(true)
            }
        }
        ServiceLocator.get(EventBus::class.java)
            .observe<TaskSlot>(
                this,
                TaskSlot::class.java.name,
                Lifecycle.State.STARTED,
                Dispatchers.Main.immediate,
                false
            ) {
                lifecycleScope.launch(block = TaskCompletedAction(it, this@CoinRewardFragment))
            }
    }

    private fun onInfoClick(it: View) {
        BrowserActivity2.launcher.launch(
            requireActivity(),
            StringDecoder.decode("", "")
        )
    }

    private fun onCloseClick(it: View) {
        dismissAllowingStateLoss()
    }

    private fun onClaimClick(it: View) {
        if (adapter.selectedPosition >= adapter.items.size) {
            return
        }
        if (adapter.items[adapter.selectedPosition].fakeNovice || adapter.items[adapter.selectedPosition].novice) {
            if (WalletManager.adCount >= 5) {
                if (WalletManager.balanceFlow.value.toInt() >= (WalletManager.firstConfig?.coin ?: 0) && (WalletManager.firstConfig?.remain
                        ?: 0) > 0 && (WalletManager.firstConfig?.additional
                        ?.canWithDraw == true)
                ) {
                    tryWithdraw()
                } else {
                    NoviceWalletDialogFragment.Companion.show(
                        requireActivity().supportFragmentManager, adapter.items[adapter.selectedPosition]
                    )
                }
            } else {
                showWithdrawDialog()
            }
        } else {
            if (WalletManager.amountFlow.value.toInt() >= adapter.items[adapter.selectedPosition].cash && adapter.items[adapter.selectedPosition].flag != null) {
                tryWithdraw()
            } else {
                notifyHostCancelled()
                AdSlotManager.instanceLazy.load(
                    2000, listener = ShowAdCallback(this), scope = lifecycleScope
                )
            }
        }
    }

    fun showGuide() {
        EventTracker.trackEventFour(logTag + StringDecoder.decode("", ""))
        SoundPlayer.play(R.raw.guide_tip)
        guideView = C192gg1gCgg_2()
            .CaaaaCa6538(
                layoutManager.findViewByPosition(0),
                layoutManager.findViewByPosition(1),
                layoutManager.findViewByPosition(2),
                layoutManager.findViewByPosition(3)
            )
            .C1ffCfff349(216).C483nCnnnn8(20).CCwwww3w408(false).CCnnn9738nn(object :
                C192gg1gCgg_2.C192gg1gCgg_3 {
                override fun onDismiss() {
                    EventTracker.trackEventFour(logTag + StringDecoder.decode("", ""))
                    showWithdrawDialog()
                }

                override fun onShown() {

                }
            })
            .C158yyyyyC(DialogLayoutConfig()).C158yyyyyC(object : GuideComponent {
                override fun getView(inflater: LayoutInflater): View {
                    val header = GuideTipBinding.inflate(inflater)
                    header.confirmButton.setOnClickListener {
                        EventTracker.trackEventFour(logTag + StringDecoder.decode("", ""))
                        guideView?.C306rrCrrr1()
                    }
                    return header.rootView
                }

                override fun getAnchor(): Int = 4

                override fun getFitPosition(): Int = 32

                override fun getXOffset(): Int = 0

                override fun getYOffset(): Int = 30
            }).C192gg1gCgg()
        guideView?.C9989dddCdd(requireActivity(), binding.rootView)
        WalletManager.disableRewardAd()
    }

    fun animateCoins(coinNum: Int) {
        lifecycleScope.launchWhenResumed(CoinDialogCoroutine(coinNum, this))
    }

    fun showWithdrawDialog() {
        DialogUtils.getStatusDialog().apply {
            this.arguments = Bundle().apply {
                // 添加参数
                putString(
                    StringDecoder.decode("", ""), WalletManager.firstConfig?.toJson().toString()
                )
            }
            coordinator = object : WalletItemListener {
                override fun onWalletItem(walletItemData: CoinBalance?) {
                    if (WalletManager.balanceFlow.value.toInt() >= (WalletManager.firstConfig?.coin ?: 0) && (WalletManager.firstConfig?.remain
                            ?: 0) > 0 && (WalletManager.firstConfig?.additional
                            ?.canWithDraw == true)
                    ) {
                        tryWithdraw()
                    } else {
                        NoviceWalletDialogFragment.Companion.show(
                            childFragmentManager, adapter.items[adapter.selectedPosition]
                        )
                    }
                }
            }
            setOnDialogDismissListener(object : ActivityLauncher {
                override fun launch(activity: FragmentActivity) {
                    if (WalletManager.adCount < 5) {
                        loadAd(false)
                    }
                }
            })
            show(
                this@CoinRewardFragment.requireActivity().supportFragmentManager,
                StringDecoder.decode("", "")
            )
        }
    }

    fun tryWithdraw() {
        EventTracker.trackEventFive(StringDecoder.decode("", ""))
        if (UserManager.isLoggedIn()) {
            showHint(StringDecoder.decode("", ""))
            val launcher = object : ActivityLauncher {
                override fun launch(activity: FragmentActivity) {
                    EventTracker.trackEventSix(StringDecoder.decode("", ""))
                    AdSlotManager.instanceLazy.load(
                        2000,
                        listener = AdCallbackImpl(), scope = lifecycleScope
                    )
                }
            }
            LoadingDialogFragment().apply {
                dismissListener = launcher
                show(
                    this@CoinRewardFragment.requireActivity().supportFragmentManager,
                    StringDecoder.decode("", "")
                )
            }
            AdSlotManager.instanceLazy.preload(2000)
        } else {
            val empowerFragment = EmpowerFragment()
            empowerFragment.setOnConfirmListener(ConfirmDialogListener(empowerFragment))
            empowerFragment.show(
                requireActivity().supportFragmentManager,
                StringDecoder.decode("", "")
            )
        }
    }

    fun loadAd(autoShow: Boolean) {
        AdSlotManager.instanceLazy.load(
            1020, listener = object :
                AdStateListener {
                override fun onAdLoaded(adFlyweight: AdFlyweight2) {
                    AdSlotManager.instanceLazy.preload(1020)
                    adFlyweight.show(
                        requireActivity(), binding.rootView, RewardAdListener(
                            autoShow,
                            this@CoinRewardFragment
                        )
                    )
                }

                override fun onAdFailed() {
                }
            }, scope = lifecycleScope
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        ServiceLocator.get(EventBus::class.java).post(
            ExchangeToken::class.java.name, ExchangeToken(""), 0L
        )
        loadAd(false)
    }
}
