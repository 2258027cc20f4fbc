package app.withdraw.ui

import ad.flyweight.AdEventListener
import ad.flyweight.AdFlyweight2
import ad.slot.AdSlotManager
import ad.slot.AdStateListener
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.view.animation.OvershootInterpolator
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import app.account.DialogView
import app.account.UserManager
import app.ads.bidding.TaskCoordinator
import app.ads.error.BaseError
import app.databinding.WithdrawDialogBinding
import eventbus.EventBus
import eventbus.ServiceLocator
import app.model2.ErrorInfo
import app.model2.WeChatLoginHelper
import app.permission.AppContextHolder as AppContext
import app.permission.FormatUtils
import app.remoteconfig.ActivityLauncher
import app.remoteconfig.BaseActivity
import app.remoteconfig.BaseBindingDialogFragment
import app.reward2.EmpowerFragment
import app.reward2.LoadingDialogFragment
import app.reward2.WalletManager
import app.reward2.WithdrawItem
import app.reward2.WithdrawItemListener2
import app.reward2.WithdrawResult
import app.reward2.fromJson
import app.reward2.toJson
import app.text.StringDecoder
import app.permission.ToastUtils
import app.tracking.EventTracker
import com.app.mobile.ui.core.DialogUtils
import kotlinx.coroutines.Dispatchers
import app.animation.cancelOnDestroy

class WithdrawDialogFragment : BaseBindingDialogFragment<WithdrawDialogBinding>(), DialogView {
    var walletItem: WithdrawItem? = null
    companion object {
        fun newInstance(walletItemData: WithdrawItem) : WithdrawDialogFragment {
            val fragment = WithdrawDialogFragment()
            val args = Bundle().apply {
                putString(StringDecoder.decode("", ""), walletItemData.toJson().toString())
            }
            fragment.arguments = args
            return fragment
        }
    }

    override fun getCloseButton() {
        this.notifyHostAffirmed()
    }

    override fun getConfirmButton() {
        this.notifyHostAffirmed()
        ToastUtils.showToast("", "", AppContext)
    }

    override fun getTitleView() {

    }

    override fun getMessageView() {

    }

    override fun getLogTag(): String {
        return StringDecoder.decode("", "")
    }

    override fun getDimAmount(): Float {
        return 0.0F
    }

    override fun getHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun initViews() {
        walletItem = arguments?.getString(StringDecoder.decode("", "")).fromJson()

        // 通过ServiceLocator获取EventBus实例
        ServiceLocator.get(EventBus::class.java).subscribe<ErrorInfo>(
            lifecycleOwner = this,
            eventType = ErrorInfo::class.java.name,
            minState = Lifecycle.State.CREATED,
            dispatcher = Dispatchers.Main.immediate,
            sticky = false
        ) { errorInfo ->
            activity?.let {
                WeChatLoginHelper.handleLoginResponse(it as BaseActivity, errorInfo, this)
            }
        }

        // 缩放动画
        val scaleAnimator = ValueAnimator.ofFloat(1f, 0.9f).apply {
            addUpdateListener { animation ->
                val scale = animation.animatedValue as Float
                binding.withdrawButton.scaleX = scale
                binding.withdrawButton.scaleY = scale
            }
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
        }

        // 旋转动画
        val rotateAnimator = ValueAnimator.ofFloat(360f).apply {
            addUpdateListener { animation ->
                val rotation = animation.animatedValue as Float
                binding.rotateView.rotation = rotation
            }
            interpolator = LinearInterpolator()
            duration = 3000
            repeatMode = ValueAnimator.RESTART
            repeatCount = ValueAnimator.INFINITE
        }

        // 闪烁动画
        val alphaAnimator = ValueAnimator.ofFloat(0.2f, 1f).apply {
            addUpdateListener { animation ->
                val alpha = animation.animatedValue as Float
                binding.fadeView1.alpha = alpha
                binding.fadeView2.alpha = alpha
                binding.fadeView3.alpha = alpha
            }
            duration = 800
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
        }

        // 启动缩放动画
        val pulseAnimator = ValueAnimator.ofFloat(0.3f, 1f).apply {
            addUpdateListener { animation ->
                val scale = animation.animatedValue as Float
                binding.pulseView.scaleX = scale
                binding.pulseView.scaleY = scale
                binding.pulseView.alpha = scale
            }
            interpolator = OvershootInterpolator()
            duration = 300

            addListener(object : android.animation.Animator.AnimatorListener {
                override fun onAnimationEnd(animator: android.animation.Animator) {
                    // 缩放动画结束后启动其他动画
                    scaleAnimator.start()
                    rotateAnimator.start()
                    alphaAnimator.start()
                }
                override fun onAnimationStart(animator: android.animation.Animator) {}
                override fun onAnimationCancel(animator: android.animation.Animator) {}
                override fun onAnimationRepeat(animator: android.animation.Animator) {}
            })
        }
        pulseAnimator.start()
        viewLifecycleOwner.cancelOnDestroy(pulseAnimator, scaleAnimator, rotateAnimator, alphaAnimator)


        binding.closeButton.setOnClickListener {
            // 处理关闭按钮点击事件
            dismissAllowingStateLoss()
        }

        binding.withdrawButton.setOnClickListener {
            // 处理提现按钮点击事件
            if(UserManager.isLoggedIn()){
                showHint(StringDecoder.decode("", ""))
                LoadingDialogFragment().apply {
                    dismissListener = object : ActivityLauncher {
                        override fun launch(activity: FragmentActivity) {
                            val listener = object : AdStateListener{
                                override fun onAdLoaded(adFlyweight: AdFlyweight2) {
                                    activity?.let {
                                        adFlyweight.show(
                                            it,
                                            this@WithdrawDialogFragment.binding.adContainer,
                                            object : AdEventListener {
                                                override fun onAdShown() {

                                                }

                                                override fun onAdFailed(adError: BaseError) {
                                                    this@WithdrawDialogFragment.notifyHostAffirmed()
                                                    ToastUtils.showToast("", "", AppContext)
                                                }

                                                override fun onAdClicked() {

                                                }

                                                override fun onBidWon(
                                                    uuid: String,
                                                    slotId: Int,
                                                    platformId: Int,
                                                    adId: String,
                                                    price: Long,
                                                    adActivityTime: Long,
                                                    requestId: String
                                                ) {
                                                    WalletManager.requestWithdraw(walletItem!!, object : WithdrawItemListener2{
                                                        override fun onWithdrawResult(
                                                            withdrawErrorCode: WithdrawResult,
                                                            withdrawItemData: WithdrawItem
                                                        ) {
                                                            if(withdrawErrorCode == WithdrawResult.SUCCESS){
                                                                this@WithdrawDialogFragment.notifyHostAffirmed()
                                                                this@WithdrawDialogFragment.activity?.let {
                                                                    DialogUtils.getCashDialog(
                                                                        FormatUtils.formatAmount(
                                                                            withdrawItemData.cash /
                                                                                    TaskCoordinator.getInstance()
                                                                                        .scale
                                                                        ).toString(),
                                                                    ).show(
                                                                        it.supportFragmentManager,
                                                                        StringDecoder.decode("", "")
                                                                    )
                                                                }
                                                                this@WithdrawDialogFragment.dismissAllowingStateLoss()
                                                            }else{
                                                                this@WithdrawDialogFragment.notifyHostAffirmed()
                                                                ToastUtils.showToast("", "", AppContext)
                                                                this@WithdrawDialogFragment.dismissAllowingStateLoss()
                                                            }
                                                        }
                                                    })
                                                }
                                            }
                                        )
                                    }
                                }

                                override fun onAdFailed() {
                                    this@WithdrawDialogFragment.notifyHostAffirmed()
                                    ToastUtils.showToast("", "", AppContext)
                                }
                            }
                            AdSlotManager.getInstanceLazy().requestAds(
                                2000,
                                stateListener = listener,
                                lifecycleScope = this@WithdrawDialogFragment.lifecycleScope
                            )
                        }
                    }
                }.show(
                    requireActivity().supportFragmentManager,
                    StringDecoder.decode("", "")
                )
                AdSlotManager.getInstanceLazy().requestAdsForSlot(2000)

            }else{
                if(DialogUtils.getCurrentStage() != StringDecoder.decode("", "")) {
                    EmpowerFragment().apply {
                        setListener(object : EmpowerFragment.OnClickEmpowerListener{
                            override fun onConfirm() {
                                EventTracker.trackEvent(StringDecoder.decode("", ""))
                                WeChatLoginHelper.sendLoginRequest(
                                    this@apply.requireActivity() as BaseActivity
                                )
                                this@apply.dismissAllowingStateLoss()
                            }
                            override fun cancel() {
                                this@apply.dismissAllowingStateLoss()
                            }
                        })
                    }.show(
                        requireActivity().supportFragmentManager,
                        StringDecoder.decode("", "")
                    )
                }else{
                    WeChatLoginHelper.sendLoginRequest(
                        requireActivity() as BaseActivity
                    )
                }
            }
        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): WithdrawDialogBinding {
        return WithdrawDialogBinding.inflate(inflater, container, false)
    }
}
