package app.reward2

import android.animation.ValueAnimator
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.view.animation.BounceInterpolator
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import app.account.DialogView
import app.account.UserManager
import ad.slot.AdSlotManager as AdLoader
import app.remoteconfig.ActivityLauncher
import app.remoteconfig.BaseActivity
import app.remoteconfig.GridSpacingItemDecoration
import app.databinding.ActivityRewardHomeBinding
import eventbus.ServiceLocator as AppScopeViewModelProvider
import eventbus.EventBus as EventBusCore
import app.model2.WeChatLoginHelper
import app.model2.ErrorInfo
import app.permission.ToastUtils as DefaultToastStyle
import app.permission.startOfDay
import app.withdraw.ui.NoviceWalletDialogFragment
import app.ads.bidding.TaskCoordinator
import app.json2.TimeSync
import app.permission.ToastUtils
import app.tracking.EventTracker
import app.util2.WindowUtils
import app.browser.BrowserActivity2 as WebActivity
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.Dispatchers
import com.app.mobile.ui.core.DialogUtils
import com.app.mobile.ui.core.R
import app.text.ObfuscatedStrings
import app.animation.cancelOnDestroy

class RewardHomeActivity : BaseActivity(), WithdrawItemListener, DialogView {
    val adapter: WalletListAdapter2 by lazy {
        WalletListAdapter2(this, this)
    }

    override val viewModel: WalletListViewModel by viewModels()
    private val messagesViewModel: WalletListViewModel2 by viewModels()
    val bounceAnim: ValueAnimator =
        ValueAnimator.ofFloat(1f, 1.1f, 1f).apply {
            duration = 1300
            interpolator = BounceInterpolator()
            addUpdateListener {
                val value = it.animatedValue as Float
                binding.collectButton.scaleX = value
                binding.collectButton.scaleY = value
            }
            repeatMode = ValueAnimator.RESTART
            repeatCount = ValueAnimator.INFINITE
        }
    override val binding: ActivityRewardHomeBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityRewardHomeBinding.inflate(layoutInflater)
    }

    override fun getPageName(): String {
        return ObfuscatedStrings.decode("", "")
    }

    fun layoutId(): Int {
        return -1
    }

    fun initData() {
    }

    override fun initView() {
        WindowUtils.setStatusBarColor(
            this,
            -1,
            255,
            true
        )
        window.setDimAmount(0f)
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)

        // 增加margin
        val layoutParams: ConstraintLayout.LayoutParams =
            binding.titleBar.layoutParams as androidx.constraintlayout.widget.ConstraintLayout.LayoutParams
        layoutParams.setMargins(
            0,
            WindowUtils.getStatusBarHeight(this),
            0,
            0
        )

        binding.titleBar.setBindingTitleBar(R.string.reward_hint)
        binding.titleBar.showDefault()
        binding.withdrawButton.setOnClickListener {
            onWithdrawClick(it)
        }
        binding.ruleButton.setOnClickListener {
            onRuleClick(it)
        }

        lifecycleScope.launchWhenResumed {
            viewModel.items.collect {
                adapter.submitList(it)
            }
        }
        lifecycleScope.launchWhenCreated {
            messagesViewModel.items.collect(MessageFlowCollector(this@RewardHomeActivity))
        }
        AppScopeViewModelProvider.getViewModel(EventBusCore::class.java).observeEvent(
            this,
            ErrorInfo::class.java.name,
            Lifecycle.State.CREATED,
            Dispatchers.Main.immediate,
            false
        ) { event: ErrorInfo ->
            WeChatLoginHelper.handleLoginResponse(this, event, this)
        }

        lifecycleScope.launchWhenCreated {
            WalletManager.amountFlow.collect {
                binding.coinCountText.text =
                    (WalletManager.amountFlow.value.toFloat() / TaskCoordinator.instance.localTaskManager.scale).toString()
            }
        }
        binding.coinCountText.text =
            (WalletManager.amountFlow.value.toFloat() / TaskCoordinator.instance.localTaskManager.scale).toString()

        lifecycleScope.launchWhenCreated {
            WithdrawRepository.instance.getDao().observeAll().collect {
                adapter.notifyDataSetChanged()
            }
        }

        binding.recyclerView.adapter = adapter

        val gridSpacingPixels = resources.getDimension(R.dimen.grid_spacing).toInt()
        binding.recyclerView.addItemDecoration(GridSpacingItemDecoration(
            3,
            gridSpacingPixels,
            gridSpacingPixels,
            false
        ))

        binding.collectButton.setOnClickListener {
            showLoading()
            AdLoader.getInstance().load(2000, listener = AdReadyListener(this), scope = lifecycleScope)
        }

        ValueAnimator.ofFloat(1f,0.9f).also { cancelOnDestroy(it) }.apply {
            addUpdateListener {
                val value = it.animatedValue as Float
                binding.rewardIcon.scaleX = value
                binding.rewardIcon.scaleY = value
            }
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
            duration = 350
        }.start()

        ValueAnimator.ofFloat(1f,0f).also { cancelOnDestroy(it) }.apply {
            addUpdateListener {
                val value = it.animatedValue as Float
                binding.rewardLight.scaleX = value
                binding.rewardLight.scaleY = value
            }
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
            duration = 350
        }.start()

        ValueAnimator.ofFloat(50f).also { cancelOnDestroy(it) }.apply {
            addUpdateListener {
                val value = it.animatedValue as Float
                binding.guideHand.translationX = value
                binding.guideHand.translationY = value
            }
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
            duration = 350
        }.start()

        // The stored collect time pointing at the start of the next day means today's collection is done
        if (TaskCoordinator.instance.lastCollectTime == startOfDay(TimeSync.elapsedMillis()) + 86400000) {
            binding.collectButton.setImageResource(R.drawable.btn_collect_disabled)
            binding.collectButton.isEnabled = false
            bounceAnim.end()
        } else {
            binding.collectButton.setImageResource(R.drawable.btn_collect_enabled)
            binding.collectButton.isEnabled = true
            bounceAnim.start()
        }

        binding.rewardIcon.setOnClickListener {
            onRewardButtonClick(it)
        }
    }

    private fun onCollectClick(it: View) {
        showLoading()
        AdLoader.getInstance().load(
            2000,
            callback = {
                hideLoading()
                bounceAnim.end()
            },
            scope = lifecycleScope
        )
    }

    private fun onRewardButtonClick(it: View) {
        if (adapter.items[adapter.selectedPosition].fakeNovice || adapter.items[adapter.selectedPosition].novice) {
            if (WalletManager.adCount >= 5) {
                // Withdraw directly when the first config has enough balance, remaining quota and allows withdrawing
                WalletManager.getFirstConfig()?.let {
                    val balanceEnough = it.coin <= WalletManager.balanceFlow.value
                    if (balanceEnough && (WalletManager.getFirstConfig()?.remain ?: 0) > 0) {
                        if (WalletManager.getFirstConfig()?.additional?.canWithDraw == true) {
                            showRewardAd()
                            return
                        }
                    }
                }
                NoviceWalletDialogFragment.show(
                    supportFragmentManager,
                    adapter.items[adapter.selectedPosition]
                )
            } else {
                val dialog = DialogUtils.statusDialog
                val bundle = Bundle()
                bundle.putString(
                    ObfuscatedStrings.decode("", ""),
                    WalletManager.getFirstConfig()?.toJson().toString()
                )
                dialog.arguments = bundle
                dialog.coordinator = WalletItemListener {
                    showRewardAd()
                }
                dialog.show(
                    supportFragmentManager,
                    ObfuscatedStrings.decode("", "")
                )
            }
        } else if (WalletManager.amountFlow.value >= adapter.items[adapter.selectedPosition].cash && adapter.items[adapter.selectedPosition].cashVisible != null) {
            showRewardAd()
        } else {
            showLoading()
            AdLoader.getInstance().load(
                2000,
                callback = {
                    hideLoading()
                },
                scope = lifecycleScope
            )
        }
    }

    private fun showRewardAd() {
        if (UserManager.isLoggedIn) {
            val launcher = object : ActivityLauncher {
                override fun launch(activity: FragmentActivity) {
                    AdLoader.getInstance().load(
                        2000,
                        callback = {
                            hideLoading()
                        },
                        scope = this@RewardHomeActivity.lifecycleScope
                    )
                }
            }
            showHint(ObfuscatedStrings.decode("", ""))
            LoadingDialogFragment().apply {
                this.onDismissListener = object : ActivityLauncher {
                    override fun launch(activity: FragmentActivity) {
                        AdLoader.getInstance().load(
                            2000,
                            listener = WithdrawAdReadyListener(this@RewardHomeActivity),
                            scope = this@RewardHomeActivity.lifecycleScope
                        )
                    }
                }
            }.show(
                supportFragmentManager,
                ObfuscatedStrings.decode("", "")
            )
            AdLoader.getInstance().preload(2000)
        } else {
            WeChatLoginHelper.sendLoginRequest(this)
        }
    }

    override fun getCloseButton() {
        dismissTextDialog()
    }

    override fun getConfirmButton() {
        dismissTextDialog()
        ToastUtils.show(
            "",
            "",
            DefaultToastStyle
        )
    }

    override fun onWithdrawItem(withdrawItemData: WithdrawItem) {
        if (WalletManager.amountFlow.value >= withdrawItemData.cash && withdrawItemData.cashVisible != null) {
            binding.rewardIcon.setImageResource(R.drawable.ic_coin_full)
        } else {
            binding.rewardIcon.setImageResource(R.drawable.ic_coin_empty)
        }
        adapter.notifyDataSetChanged()
    }

    override fun getTitleView() {
    }

    private fun onWithdrawClick(view: View) {
        EventTracker.trackEvent(
            ObfuscatedStrings.decode("", "")
        )
        startActivity(Intent(this, WithdrawalRecordActivity::class.java))
    }

    private fun onRuleClick(it: View) {
        WebActivity.start(
            this,
            ObfuscatedStrings.decode(
                "",
                ""
            )
        )
    }

    override fun onBackPressed() {
        // The retention popup shows once a day: its reward ad moves the next one to tomorrow
        if (TaskCoordinator.instance.lastCollectTime == startOfDay(TimeSync.elapsedMillis()) + 86400000) {
            finish()
            return
        }
        val rewardExitDialog = AdDialogFragment()
        val bundle = Bundle().apply {
            putBoolean(
                ObfuscatedStrings.decode("", ""),
                true
            )
        }
        rewardExitDialog.arguments = bundle
        rewardExitDialog.show(
            supportFragmentManager,
            ObfuscatedStrings.decode("", "")
        )
    }

    override fun onDestroy() {
        bounceAnim.cancel()
        super.onDestroy()
        val event = ExchangeToken("")
        AppScopeViewModelProvider.getViewModel(EventBusCore::class.java)
            .postEvent(ExchangeToken::class.java.name, event, 0L)
    }

    companion object {
        fun runShowRewardAd(activity: RewardHomeActivity) = activity.showRewardAd()

        fun getIndex(activity: RewardHomeActivity): WalletListAdapter2 = activity.adapter
    }

    override fun onResume() {
        super.onResume()
    }
}
