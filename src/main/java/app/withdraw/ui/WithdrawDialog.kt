package app.withdraw.ui

import ad.flyweight.AdEventListener
import ad.flyweight.AdFlyweight2
import ad.slot.AdSlotManager
import ad.slot.AdStateListener
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import app.account.DialogView
import app.account.UserManager
import app.ads.bidding.TaskCoordinator
import app.ads.error.BaseError
import app.ads.tracking.AdLogHelper
import app.databinding.WithdrawDialogBinding
import eventbus.EventBus as AppEventBus
import eventbus.ServiceLocator as AppScopeProvider
import app.model2.ErrorInfo
import app.model2.WeChatLoginHelper
import app.permission.FormatUtils
import app.permission.ToastUtils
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
import app.sound.SoundPlayer
import app.text.StringDecoder
import app.tracking.EventTracker
import com.app.mobile.ui.core.DialogUtils
import com.app.mobile.ui.core.R
import kotlinx.coroutines.Dispatchers

class WithdrawDialog : BaseBindingDialogFragment<WithdrawDialogBinding>(), DialogView {

    private var withdrawItem: WithdrawItem? = null

    companion object {
        fun newInstance(walletItem: WithdrawItem): WithdrawDialog {
            return WithdrawDialog().apply {
                arguments = Bundle().apply {
                    putString(
                        StringDecoder.decode(
                            "",
                            ""
                        ), walletItem.toJson().toString()
                    )
                }
            }
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): WithdrawDialogBinding {
        return WithdrawDialogBinding.inflate(inflater, container, false)
    }

    override fun getWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT
    override fun getHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getCloseButton() {
        notifyHostAffirmed()
    }

    override fun getConfirmButton() {
        notifyHostAffirmed()
        AdLogHelper.logWithToast(
            "",
            "",
            ToastUtils
        )
    }

    override fun getTitleView() {
    }

    override fun getMessageView() {
    }

    override fun getDimAmount(): Float = 0.0f
    override fun getLogTag(): String = StringDecoder.decode(
        "",
        ""
    )

    override fun initViews() {
        withdrawItem = fromJson(
            arguments?.getString(
                StringDecoder.decode(
                    "",
                    ""
                )
            )
        )
        if (withdrawItem?.cash != 0) {
            binding.amountText.text = ((withdrawItem?.cash ?: 30).toFloat() / TaskCoordinator.instance.scale).toString()
        }

        // Login results are delivered as events while the dialog is at least CREATED
        AppScopeProvider.get(AppEventBus::class.java).observe(
            this,
            ErrorInfo::class.java.name,
            Lifecycle.State.CREATED,
            Dispatchers.Main.immediate,
            false
        ) { event: ErrorInfo ->
            activity?.let {
                WeChatLoginHelper.handleLoginResponse(it as BaseActivity, event, this)
            }
        }

        ValueAnimator.ofFloat(1f, 0.9f).apply {
            addUpdateListener {
                val value = it.animatedValue as Float
                binding.confirmButton.scaleX = value
                binding.confirmButton.scaleY = value
            }
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
        }

        ValueAnimator.ofFloat(0.3f, 1f).apply {
            addUpdateListener {
                val value = it.animatedValue as Float
                binding.contentView.scaleX = value
                binding.contentView.scaleY = value
                binding.contentView.alpha = value
            }
            interpolator = OvershootInterpolator()
            duration = 300
            start()
        }
        binding.let {
            it.closeButton.setOnClickListener { view -> onCloseClicked(view) }
            if (UserManager.isLoggedIn()) {
                binding.titleImage.setImageResource(R.drawable.D3qqDqqq367)
                binding.messageImage.setImageResource(R.drawable.D431qqq3qqD)
                binding.confirmButton.background = resources.getDrawable(R.drawable.Gpppp595p3G)
                SoundPlayer.play(R.raw.Co322oooCo4)
            } else {
                binding.titleImage.setImageResource(R.drawable.D273jjjjjD4)
                binding.messageImage.setImageResource(R.drawable.D547j4jDjjj)
                binding.confirmButton.background = resources.getDrawable(R.drawable.GlllG313l3l)
                SoundPlayer.play(R.raw.Co270Coo4oo)
            }
            it.confirmButton.setOnClickListener { view -> onWithdrawClicked(view) }
        }
    }

    private fun onCloseClicked(view: View) {
        dismissAllowingStateLoss()
    }

    private fun onWithdrawClicked(view: View) {
        if (UserManager.isLoggedIn()) {
            showHint(
                StringDecoder.decode(
                    "",
                    ""
                )
            )
            val loadingDialog: BaseBindingDialogFragment<*> = LoadingDialogFragment()
            loadingDialog.dismissListener = object : ActivityLauncher {
                override fun launch(activity: FragmentActivity) {
                    AdSlotManager.instanceLazy.requestAds(
                        2000,
                        listener = object : AdStateListener {
                            override fun onAdLoaded(adFlyweight: AdFlyweight2) {
                                activity?.let {
                                    adFlyweight.show(
                                        it,
                                        binding.adContainer,
                                        object : AdEventListener {
                                            override fun onAdFailed(adError: BaseError) {
                                                notifyHostAffirmed()
                                                AdLogHelper.logWithToast(
                                                    "",
                                                    "",
                                                    ToastUtils
                                                )
                                            }

                                            override fun onAdShown() {
                                            }

                                            override fun onAdClicked() {
                                            }

                                            // The withdrawal is only requested once the ad has paid out
                                            override fun onBidWon(
                                                uuid: String,
                                                slotId: Int,
                                                platformId: Int,
                                                adId: String,
                                                price: Long,
                                                adActivityTime: Long,
                                                requestId: String
                                            ) {
                                                WalletManager.requestWithdraw(
                                                    withdrawItem!!,
                                                    object : WithdrawItemListener2 {
                                                        override fun onWithdrawResult(
                                                            withdrawErrorCode: WithdrawResult,
                                                            withdrawItemData: WithdrawItem
                                                        ) {
                                                            if (withdrawErrorCode == WithdrawResult.SUCCESS) {
                                                                notifyHostAffirmed()
                                                                this@WithdrawDialog.activity?.let { hostActivity ->
                                                                    val cashDialog = DialogUtils.getCashDialog(
                                                                        FormatUtils.roundDouble((withdrawItemData.cash / TaskCoordinator.instance.getScale()).toDouble(), 1).toString()
                                                                    )
                                                                    cashDialog.show(
                                                                        hostActivity.supportFragmentManager,
                                                                        StringDecoder.decode(
                                                                            "",
                                                                            ""
                                                                        )
                                                                    )
                                                                }
                                                                dismissAllowingStateLoss()
                                                            } else {
                                                                notifyHostAffirmed()
                                                                AdLogHelper.logWithToast(
                                                                    "",
                                                                    "",
                                                                    ToastUtils
                                                                )
                                                                dismissAllowingStateLoss()
                                                            }
                                                        }
                                                    }
                                                )
                                            }
                                        })
                                }
                            }

                            override fun onAdFailed() {
                                notifyHostAffirmed()
                                AdLogHelper.logWithToast(
                                    "",
                                    "",
                                    ToastUtils
                                )
                            }
                        },
                        scope = lifecycleScope
                    )
                }
            }
            loadingDialog.show(
                requireActivity().supportFragmentManager,
                StringDecoder.decode(
                    "",
                    ""
                )
            )
            AdSlotManager.instanceLazy.preloadAds(2000)
        } else {
            if (DialogUtils.currentStage != StringDecoder.decode(
                    "",
                    ""
                )
            ) {
                val empowerFragment = EmpowerFragment()
                empowerFragment.setOnClickEmpowerListener(object : EmpowerFragment.OnClickEmpowerListener {
                    override fun onConfirm() {
                        EventTracker.trackEventFour(
                            StringDecoder.decode(
                                "",
                                ""
                            )
                        )
                        WeChatLoginHelper.sendLoginRequest(empowerFragment.requireActivity() as BaseActivity)
                        empowerFragment.dismissAllowingStateLoss()
                    }

                    override fun cancel() {
                        empowerFragment.dismissAllowingStateLoss()
                    }
                })
                empowerFragment.show(
                    requireActivity().supportFragmentManager,
                    StringDecoder.decode(
                        "",
                        ""
                    )
                )
            } else {
                WeChatLoginHelper.sendLoginRequest(requireActivity() as BaseActivity)
            }
        }
    }
}
