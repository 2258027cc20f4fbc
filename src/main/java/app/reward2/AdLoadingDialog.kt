package app.reward2

import eventbus.EventBus
import eventbus.ServiceLocator
import app.databinding.AdLoadingBinding
import app.databinding.AdOverlayBinding
import app.sound.SoundPlayer
import app.permission.copyToClipboard
import android.animation.ValueAnimator
import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.ad.AdEvent
import app.ads.bidding.TaskCoordinator as AppRegistry
import app.ads.error.BaseError
import app.ads.manager.AdTrackerFacade
import app.ads.network.AdShowState
import app.ads.tracking.AdLogHelper
import app.animation.createButtonPressAnimator
import app.permission.ToastUtils
import app.permission.setGone
import app.permission.setVisible
import app.remoteconfig.BaseBindingDialogFragment
import app.remoteconfig.CoordinatedBinding
import app.remoteconfig.ForegroundTracker
import app.reward.TaskSlot
import app.text.StringDecoder.decode
import app.tracking.EventTracker
import ad.flyweight.AdContract
import ad.flyweight.AdEventListener
import ad.flyweight.AdFlyweight2
import ad.flyweight.RewardVerifyCallback
import ad.slot.AdSlotManager
import ad.slot.AdStateListener
import com.app.mobile.ui.core.DialogUtils
import com.app.mobile.ui.core.R
import device.info.getScreenWidth
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 广告任务弹窗。
 * 展示广告观看进度，提供看广告/领取入口，并加载广告条；
 * 广告被点击后在前台 Activity 上显示进度悬浮视图。
 */
class AdLoadingDialog : CoordinatedBinding<AdLoadingBinding>() {

    // ── ViewModel：持有 selectedCount / pendingCount / doneCount ───────────
    private val viewModel: WithdrawViewModel2 by viewModels()

    // ── 对话框工厂（延迟创建，首次调用 dialog 时初始化） ─────────────────
    private val dialogFactory = kotlin.lazy { DialogUtils.getTaskDialog() }
    private val dialog2: BaseBindingDialogFragment<*> get() = dialogFactory.value
    // ── 当前广告槽位（从 arguments 解析）──────────────────────────────────
    private var adSlot: CoinBalance? = null

    // ── 悬浮进度视图绑定 ───────────────────────────────────────────────────
    private var overlayBinding: AdOverlayBinding? = null

    // ── 进度条动画器（首次使用时创建） ─────────────────────────────────────
    private val progressAnimator: ValueAnimator by lazy {
        ValueAnimator.ofInt(0, 100)
    }

    override fun getLogTag() = decode(
        "",
        "",
    )

    override fun getDimAmount() = 0.85f
    override fun getWidth() = ViewGroup.LayoutParams.MATCH_PARENT
    override fun getHeight() = ViewGroup.LayoutParams.MATCH_PARENT

    // ── 弹窗初始化 ─────────────────────────────────────────────────────────

    override fun initViews() {
        // 启动按钮动画
        createButtonPressAnimator(binding.countdownButton).start()

        // 从 arguments 中取出槽位信息，同步更新进度计数
        adSlot = parseEntry(arguments?.getString(decode("", "")))
        viewModel.selectedCount.value = adSlot?.coin ?: 0
        viewModel.pendingCount.value = WalletManager.adCount
        // 完成所需的数量
        viewModel.doneCount.value = 5

        binding.closeButton.setOnClickListener { onCloseClicked(it) }
        binding.countdownButton.setOnClickListener { onCountdownButtonClicked(it) }

        // pendingCount 变化时刷新文字和进度
        lifecycleScope.launchWhenResumed {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.pendingCount.collect { count ->
                    binding.countText.text = count.toString()
                    binding.progressBar.progress = (count * 100f / viewModel.doneCount.value).toInt()
                    when (count) {
                        1 -> SoundPlayer.play(R.raw.count_sound_1)
                        2 -> SoundPlayer.play(R.raw.count_sound_2)
                        3 -> SoundPlayer.play(R.raw.count_sound_3)
                        4 -> SoundPlayer.play(R.raw.count_sound_4)
                    }
                    if (count >= viewModel.doneCount.value) {
                        binding.statusText.text = decode(
                            "",
                            "",
                        )
                        binding.doneIcon.setGone()
                    }
                }
            }
        }
        // doneCount 变化时只刷新分母显示（文本 + 进度比率）
        lifecycleScope.launchWhenResumed {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.doneCount.collect { total ->
                    binding.totalText.text = "/$total"
                    binding.progressBar.progress =
                        (viewModel.pendingCount.value.toFloat() * 100f / total).toInt()
                }
            }
        }

        // 收到 TaskSlot 事件时更新数量，并提示是否已达完成条件
        ServiceLocator.instance.get(EventBus::class.java).subscribe<TaskSlot>(
            this, dispatcher = Dispatchers.Main.immediate,
        ) {
            viewModel.pendingCount.value = WalletManager.adCount
            if (viewModel.pendingCount.value >= viewModel.doneCount.value) {
                AdLogHelper.debugPrint("", "", ToastUtils)
            } else {
                val remaining = decode("", "") +
                        (viewModel.doneCount.value - viewModel.pendingCount.value) + decode("", "")
                remaining.copyToClipboard()
            }
        }

        // 显示加载动画
        binding.loadingView.setVisible()
        binding.loadingView.startAnimation()

        // 加载广告条
        loadBannerAd()
    }

    // ── 点击事件处理 ───────────────────────────────────────────────────────

    /** 关闭按钮：关闭弹窗 */
    private fun onCloseClicked(view: View) {
        dismissAllowingStateLoss()
    }

    /**
     * 看广告/领取按钮：
     * - pendingCount >= doneCount → 关闭弹窗并通知回调
     * - pendingCount < doneCount → 显示加载对话框并请求广告
     */
    private fun onCountdownButtonClicked(view: View) {
        if (viewModel.pendingCount.value >= viewModel.doneCount.value) {
            dismissAllowingStateLoss()
            walletItemListener?.onWalletItem(adSlot)
        } else {
            EventTracker.trackEventFour(decode("", ""))
            dialog2.show(requireActivity().supportFragmentManager, decode("", ""))
            AdSlotManager.get().requestAds(
                slotId = 2000,
                listener = AdReadyListener(),
                lifecycleScope = lifecycleScope,
            )
        }
    }

    // ── 私有工具方法 ───────────────────────────────────────────────────────

    /**
     * 将进度悬浮视图添加到 Activity 的 DecorView 上，并启动 30 秒的进度动画。
     *
     * @param activity 要添加悬浮视图的 Activity
     */
    private fun addOverlay(activity: Activity) {
        val decorView = activity.window.decorView as? FrameLayout ?: return
        runCatching {
            val binding = AdOverlayBinding.inflate(LayoutInflater.from(activity))
            overlayBinding = binding
            val size = activity.resources.getDimension(R.dimen.overlay_progress_size).toInt()
            val gravity = Gravity.LEFT
            val lp = FrameLayout.LayoutParams(size, size).apply {
                this.gravity = gravity
                topMargin = activity.resources.getDimension(R.dimen.overlay_top_margin).toInt()
            }
            binding.root.layoutParams = lp
            decorView.addView(binding.root)
            progressAnimator.setDuration(30_000L)
            progressAnimator.addUpdateListener { onProgressUpdate(it) }
            progressAnimator.start()
        }
    }

    private fun onProgressUpdate(animator: ValueAnimator) {
        val progress = animator.animatedValue as Int
        overlayBinding?.progressView?.setProgress(progress)
    }

    // ── 广告请求相关 ───────────────────────────────────────────────────────

    /**
     * 加载广告条，弹窗初始化时调用。
     */
    private fun loadBannerAd() {
        AdSlotManager.get().requestBannerAds(
            1040,
            resources.getDimension(R.dimen.banner_ad_height).toInt(),
            0,
            object : AdStateListener {
                override fun onAdLoaded(adFlyweight: AdFlyweight2) {
                    activity?.let { adFlyweight.show(it, binding.bannerContainer, null) }
                }
                override fun onAdFailed() {}
            },
            lifecycleScope,
        )
    }

    /**
     * 奖励验证完成后调用：刷新配置，未受限时请求回落广告。
     */
    private fun loadAdFallback() {
        lifecycleScope.launch {
                    AdTrackerFacade.getConfig().refresh()
            if (!AdShowState.isLimited()) {
                EventTracker.trackEventEight(getLogTag() + decode("", ""))
                AdSlotManager.get().requestAds(
                    slotId = 1020,
                    listener = FallbackAdReadyListener(),
                    lifecycleScope = lifecycleScope,
                )
            }
        }
    }

    // ── 生命周期回调 ───────────────────────────────────────────────────────

    override fun onResume() {
        super.onResume()
        notifyHostClosed()
    }

    // ── Binding ───────────────────────────────────────────────────────────

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): AdLoadingBinding {
        return AdLoadingBinding.inflate(inflater, container, false)
    }

    /**
     * 广告加载结果监听器（由看广告按钮触发的加载）。
     *
     * - [onAdLoaded]：关闭加载对话框，展示广告
     * - [onAdFailed]：提示并关闭加载对话框
     */
    inner class AdReadyListener : AdStateListener {
        override fun onAdLoaded(adFlyweight: AdFlyweight2) {
            dialog2.dismissAllowingStateLoss()
            // 注册奖励验证回调
            if (adFlyweight is AdContract) {
                adFlyweight.setVerifyCallback(CountdownFinishListener())
            }
            activity?.let {
                notifyHostClosed()
                adFlyweight.show(it, binding.adRoot, AdShowListener(it))
            }
        }

        override fun onAdFailed() {
            notifyHostClosed()
            AdLogHelper.debugPrint("", "", ToastUtils)
            dialog2.dismissAllowingStateLoss()
        }
    }

    /**
     * 奖励验证回调：
     * 悬浮视图存在时停止进度动画，将进度设为 100% 并请求回落广告。
     */
    inner class CountdownFinishListener : RewardVerifyCallback {
        override fun onRewardVerified() {
            overlayBinding?.let {
                progressAnimator.cancel()
                it.progressView.setProgress(100)
                loadAdFallback()
            }
        }
    }

    /**
     * 广告展示过程的事件监听器：处理失败、点击和竞价回调。
     */
    inner class AdShowListener(
        private val activity: FragmentActivity,
    ) : AdEventListener {

        override fun onAdShown() = Unit

        override fun onAdFailed(adError: BaseError) {
            notifyHostClosed()
            AdLogHelper.debugPrint("", "", ToastUtils)
        }

        /**
         * 广告被点击时：
         * 1. 按屏幕宽度请求 1040 广告位。
         * 2. 上报点击事件，并在前台 Activity 上显示进度悬浮视图。
         */
        override fun onAdClicked() {
            AdSlotManager.get().requestAdsForSlot(
                slotId = 1040,
                adWidth = activity.getScreenWidth(),
                adHeight = resources.getDimension(R.dimen.slot_ad_height).toInt(),
            )
            EventTracker.trackEventNine(getLogTag() + decode("", ""))
            ForegroundTracker.getInstanceHolder().currentActivity?.let { addOverlay(it) }
        }

        /**
         * 竞价胜出回调：提示、提交广告事件并发送钱包事件。
         */
        override fun onBidWon(
            uuid: String,
            slotId: Int,
            platformId: Int,
            adId: String,
            price: Long,
            adActivityTime: Long,
            requestId: String,
        ) {
            showHint(decode("", ""))
            AppRegistry.instance.submitTask(
                decode("", ""),
                AdEvent(uuid, slotId, platformId, adId, price, adActivityTime),
            )
            val key = WalletPlaceholder()
            val s = WalletPlaceholder::class.java.name
            ServiceLocator.instance.get(EventBus::class.java).send(s, key, 0L)
        }
    }

    /**
     * 回落广告的事件监听（仅处理上报）。
     */
    inner class FallbackAdListener : AdEventListener {

        override fun onAdShown() {
            EventTracker.trackEventNine(getLogTag() + decode("", ""))
        }

        override fun onAdFailed(adError: BaseError) {
            // 回落广告失败，静默忽略
        }

        override fun onAdClicked() {
            EventTracker.trackEventNine(getLogTag() + decode("", ""))
        }

        override fun onBidWon(
            uuid: String,
            slotId: Int,
            platformId: Int,
            adId: String,
            price: Long,
            adActivityTime: Long,
            requestId: String,
        ) {
            EventTracker.trackEventEleven(getLogTag() + decode("", ""))
        }
    }

    /**
     * 回落广告加载结果监听器。
     *
     * - [onAdLoaded]：在前台 Activity 中展示广告
     * - [onAdFailed]：静默忽略
     */
    inner class FallbackAdReadyListener : AdStateListener {
        override fun onAdLoaded(adFlyweight: AdFlyweight2) {
            EventTracker.trackEventTen(getLogTag() + decode("", ""))
            ForegroundTracker.getInstanceHolder().currentActivity?.let { activity ->
                adFlyweight.show(activity, binding.adRoot, FallbackAdListener())
            }
        }

        override fun onAdFailed() {}
    }
}
