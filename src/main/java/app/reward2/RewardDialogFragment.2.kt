package app.reward2

import ad.slot.AdSlotManager
import app.account.DialogView
import app.account.UserManager
import app.ads.bidding.TaskCoordinator
import app.ads.tracking.AdLogHelper
import app.browser.BrowserActivity2
import eventbus.ServiceLocator
import eventbus.EventBus
import app.databinding.RewardDialogBinding
import app.json2.TimeSync
import app.model2.ErrorInfo
import app.model2.WeChatLoginHelper
import app.permission.ToastUtils
import app.permission.setGone
import app.permission.setVisible
import app.permission.startOfDay
import app.reward.TaskSlot
import app.remoteconfig.ActivityLauncher
import app.remoteconfig.BaseActivity
import app.remoteconfig.BaseBindingDialogFragment
import app.remoteconfig.GridSpacingItemDecoration
import app.text.StringDecoder
import app.tracking.EventTracker
import app.util2.setTransparent
import app.withdraw.ui.NoviceWalletDialogFragment
import android.animation.ValueAnimator
import android.content.DialogInterface
import android.os.Bundle
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.BounceInterpolator
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.app.mobile.ui.core.DialogUtils
import com.app.mobile.ui.core.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.animation.cancelOnDestroy

class RewardDialogFragment : BaseBindingDialogFragment<RewardDialogBinding>(), WithdrawItemListener,
    DialogView {
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): RewardDialogBinding {
        return RewardDialogBinding.inflate(inflater, container, false)
    }

    override fun getCloseButton() {
        notifyHostAffirmed()
    }

    override fun getConfirmButton() {
        notifyHostAffirmed()
        AdLogHelper.log("", "", ToastUtils)
    }

    override fun getTitleView() {
    }

    companion object {
        fun newInstance(isNovice: Boolean = false) = RewardDialogFragment().apply {
            arguments = Bundle().apply {
                putBoolean(StringDecoder.decode("", ""), isNovice)
            }
        }
    }

    override fun onWithdrawItem(withdrawItemData: WithdrawItem) {
        val walletAmount = WalletManager.amountFlow.value.toInt()
        if (walletAmount >= withdrawItemData.cash && withdrawItemData.flag != null) {
            setGone(binding.statusView)
            binding.claimButton.setImageResource(R.drawable.Hggg1437Hgg)
        } else {
            binding.claimButton.setImageResource(R.drawable.Hg967g1gggH)
            setVisible(binding.statusView)
        }
        adapter.notifyDataSetChanged()
    }

    val adapter: WalletListAdapter2 by lazy { WalletListAdapter2(requireContext(), this) }
    val pulseAnimator: ValueAnimator =
        ValueAnimator.ofFloat(1f, 1.1f, 1f).apply {
            duration = 1300L
            interpolator = BounceInterpolator()
            addUpdateListener {
                val value = it.animatedValue as Float
                binding.secondAdButton.scaleX = value
                binding.secondAdButton.scaleY = value
            }
            repeatMode = ValueAnimator.RESTART
            repeatCount = ValueAnimator.INFINITE
        }

    private val viewModel: WalletListViewModel by viewModels()

    // ---- what the dialog's listeners call on it

    fun getBindingFrom(): RewardDialogBinding = binding

    fun getAdapterFrom(): WalletListAdapter2 = adapter

    /** Draws the eye to the claim button once the tiers are in. */
    fun showGuideFrom() {
        pulseAnimator.start()
    }

    /** Shows the coins a finished task brought. */
    fun animateCoinsFrom(coinNum: Int) {
        DialogUtils.getCoinDialog(coinNum).show(requireActivity().supportFragmentManager, StringDecoder.decode("", ""))
    }

    fun claimFromList() = claimReward()

    /** Covers the ad request with the host's loading dialog. */
    fun prepareAdRequest() {
        notifyHostCancelled()
    }
    private val isFr by lazy {
        arguments?.getBoolean(StringDecoder.decode("", "")) ?: false
    }

    override fun getDimAmount(): Float = 0f
    override fun getHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT
    override fun getWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun initViews() {
        dialog?.window?.setType(WindowManager.LayoutParams.TYPE_BASE_APPLICATION)
        isCanceledOnTouchOutside = false
        isCancelable = false

        binding.rulesButton.setOnClickListener {
            BrowserActivity2.launch(requireContext(), StringDecoder.decode("", ""))
        }
        binding.signInButton.setOnClickListener {
            val todayMidnight = startOfDay(TimeSync.elapsedMillis())
            if (TaskCoordinator.instance.lastRewardTime() == todayMidnight + DateUtils.DAY_IN_MILLIS) {
                dismissAllowingStateLoss()
            } else {
                AdDialogFragment().apply {
                    arguments = Bundle().apply {
                        putBoolean(StringDecoder.decode("", ""), true)
                    }
                    dismissListener = object : ActivityLauncher {
                        override fun launch(activity: FragmentActivity) {
                            this@RewardDialogFragment.dismiss()
                        }
                    }
                }.show(requireActivity().supportFragmentManager, StringDecoder.decode("", ""))
            }
        }
        EventBus.subscribe<ErrorInfo>(this, Lifecycle.State.CREATED, Dispatchers.Main.immediate) {
            WeChatLoginHelper.handleLoginResponse(requireActivity() as BaseActivity, it, this@RewardDialogFragment)
        }
        lifecycleScope.launchWhenCreated {
            WalletManager.amountFlow
                .collect(AnimatedCountCollector(this@RewardDialogFragment))
        }
        binding.coinCountText.text =
            (WalletManager.amountFlow.value.toFloat() / TaskCoordinator.instance.localTaskManager.scale).toString()
        val progress = WalletManager.adCount
        binding.progressBar.progress = progress * 100 / 5
        binding.progressHintText.text =
            getString(R.string.Cgg1gg815Cg, progress, 5)
        binding.hintText.text = getString(R.string.F123llllFl, 5)
        lifecycleScope.launchWhenCreated {
            WithdrawRepository.instance.dao.observeAll()
                .collect(TaskListCollector(this@RewardDialogFragment))
        }
        binding.recyclerView.run {
            adapter = this@RewardDialogFragment.adapter
            val spacing =
                this@RewardDialogFragment.resources.getDimension(R.dimen.C306rrCrrr1).toInt()
            addItemDecoration(
                GridSpacingItemDecoration(
                    3, spacing, spacing, false
                )
            )
        }
        binding.secondAdButton.setOnClickListener {
            prepareAdRequest()
            AdSlotManager.getInstance().requestAds(
                2000,
                onResponse = AdLoaderCallback(this),
                scope = lifecycleScope
            )
        }
        val todayMidnight = startOfDay(TimeSync.elapsedMillis())
        ValueAnimator.ofFloat(1f, 0.0f).apply {
            addUpdateListener {
                val value = it.animatedValue as Float
                binding.rewardIcon.scaleX = value
                binding.rewardIcon.scaleY = value
            }
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
            duration = 350L
        }.also { viewLifecycleOwner.cancelOnDestroy(it) }.start()
        ValueAnimator.ofFloat(50f).apply {
            addUpdateListener {
                val value = it.animatedValue as Float
                binding.coinImage.translationX = value
                binding.coinImage.translationY = value
            }
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
            duration = 350L
        }.also { viewLifecycleOwner.cancelOnDestroy(it) }.start()
        if (TaskCoordinator.instance.lastRewardTime() == todayMidnight + DateUtils.DAY_IN_MILLIS) {
            binding.secondAdButton.setImageResource(R.drawable.HddH517dd9d)
            binding.secondAdButton.isEnabled = false
            pulseAnimator.end()
        } else {
            binding.secondAdButton.setImageResource(R.drawable.Hf1650ffHff)
            binding.secondAdButton.isEnabled = true
            pulseAnimator.start()
        }

        binding.watchAdButton.setOnClickListener {
            prepareAdRequest()
            AdSlotManager.getInstance().requestAds(
                2000,
                onResponse = AdLoadCallback(this),
                scope = lifecycleScope
            )
        }
        ValueAnimator.ofFloat(1.0f, 0.9f).apply {
            addUpdateListener {
                val value = it.animatedValue as Float
                binding.claimButton.scaleX = value
                binding.claimButton.scaleY = value
            }
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
            duration = 350L
        }.also { viewLifecycleOwner.cancelOnDestroy(it) }.start()
        binding.claimButton.setOnClickListener {
            if (adapter.selectedPosition < adapter.items.size) {

                if (adapter.items[adapter.selectedPosition].fakeNovice || adapter.items[adapter.selectedPosition].novice) {
                    // Novice items can only be claimed after five watched ads
                    if (WalletManager.adCount >= 5) {
                        if ((WalletManager.firstConfig?.let { WalletManager.balanceFlow.value >= it.coin } == true  && (WalletManager.firstConfig?.remain ?: 0) > 0 && WalletManager.firstConfig?.additional?.canWithDraw == true
                        )) {
                            claimReward()
                        } else {
                            NoviceWalletDialogFragment.show(childFragmentManager, adapter.items[adapter.selectedPosition])
                        }
                    } else {
                        DialogUtils.getStatusDialog().apply {
                            arguments = Bundle().apply {
                                putString(StringDecoder.decode("", ""), WalletManager.firstConfig?.toJson().toString())
                            }
                            this.coordinator = object : WalletItemListener {
                                override fun onWalletItem(walletItemData: CoinBalance?) {
                                    this@RewardDialogFragment.prepareAdRequest()
                                    AdSlotManager.getInstance().requestAds(
                                        2000,
                                        onResponse = AdLoadCallback(this@RewardDialogFragment),
                                        scope = this@RewardDialogFragment.lifecycleScope
                                    )
                                }

                                fun onSecondaryInteraction() {}

                                fun onDismissComplete() {
                                }
                            }
                        }.show(childFragmentManager, StringDecoder.decode("", "") )
                    }
                } else {
                    if (WalletManager.amountFlow.value.toInt() >= adapter.items[adapter.selectedPosition].cash && adapter.items[adapter.selectedPosition].flag != null
                    ) {
                        claimReward()
                    } else {
                        prepareAdRequest()
                        AdSlotManager.getInstance().requestAds(
                            2000,
                            onResponse = FallbackAdLoadCallback(this),
                            scope = lifecycleScope
                        )
                    }
                }
            }
        }
        EventBus.subscribe<TaskSlot>(this, Lifecycle.State.STARTED, Dispatchers.Main.immediate) {
            lifecycleScope.launch(block = ProgressUpdateCoroutine(this@RewardDialogFragment))
        }
    }

    fun claimReward() {
        EventTracker.trackEventFour(StringDecoder.decode("", ""))
        if (UserManager.isLoggedIn()) {
            showHint(StringDecoder.decode("", ""))
            val dialogFragment: BaseBindingDialogFragment<*> =
                LoadingDialogFragment().apply {
                    dismissListener = object : ActivityLauncher {
                        override fun launch(activity: FragmentActivity) {
                            EventTracker.trackEventFive(StringDecoder.decode("", ""))
                            AdSlotManager.getInstance().requestAds(
                                2000,
                                onResponse = AdDisplayListener(this@RewardDialogFragment),
                                scope = this@RewardDialogFragment.lifecycleScope
                            )
                        }
                    }
                }
            dialogFragment.show(childFragmentManager, StringDecoder.decode("", ""))
            AdSlotManager.getInstance().loadAdDefault(2000)
        } else {
            EventTracker.trackEventFour(
                StringDecoder.decode(
                    "",
                    ""
                )
            )
            WeChatLoginHelper.sendLoginRequest(requireActivity() as BaseActivity)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        ServiceLocator.get<EventBus>().post(ExchangeToken::class.java.name, ExchangeToken(""), 0L)
    }

    override fun notifyHostCancelled() {
    }

    override fun onDestroyView() {
        pulseAnimator.cancel()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        requireActivity().setTransparent(true)
    }

    override fun getLogTag():String{
        return StringDecoder.decode("", "")
    }
}
