package app.dialog

import ad.flyweight.AdEventListener
import ad.flyweight.AdFlyweight2
import ad.slot.AdSlotManager
import ad.slot.AdStateListener
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import app.ad.AdEvent
import app.ads.bidding.TaskCallback
import app.ads.bidding.TaskCoordinator
import app.ads.error.BaseError
import app.ads.tracking.AdLogHelper
import app.ads.ui.DialogHelper
import app.permission.ToastUtils as ClipboardHelper
import app.databinding.RewardAdBinding
import eventbus.EventBus
import eventbus.ServiceLocator
import app.reward.TaskSlot
import app.text.StringDecoder
import com.app.mobile.ui.core.DialogUtils
import kotlinx.coroutines.Dispatchers

class RewardAdDialog2 : BaseBindingDialog<RewardAdBinding>(),
    AdStateListener,
    AdEventListener, TaskCallback {

    companion object {
        fun newInstance(taskPosition: String): RewardAdDialog2 {
            val dialog = RewardAdDialog2()
            val args = Bundle()
            args.putString(
                StringDecoder.decode(
                    "",
                    ""
                ), taskPosition
            )
            dialog.arguments = args
            return dialog
        }

    }


    override fun getLogTag(): String = StringDecoder.decode("", "")


    override fun getHeight(): Int = 1


    override fun getWidth(): Int = 1


    override fun getDimAmount(): Float = 0f


    var taskPosition = StringDecoder.decode(
        "",
        ""
    )

    override fun initViews() {
        taskPosition = arguments?.getString(
            StringDecoder.decode(
                "",
                ""
            )
        ) ?: StringDecoder.decode(
            "",
            ""
        )
        isCanceledOnTouchOutside = false
        isCancelable = false
        notifyHostCancelled()
        AdSlotManager.instance.requestAds(2000, listener = this, scope = lifecycleScope)
        // When this task completes, show a ready ad first if one is available, otherwise grant the reward directly
        ServiceLocator.instance.get(EventBus::class.java).subscribe<TaskSlot>(
            this@RewardAdDialog2,
            TaskSlot::class.java.name,
            Lifecycle.State.STARTED,
            Dispatchers.Main.immediate,
            false
        ) {
            if (it.taskPosition == taskPosition) {
                if (pendingCoins != null && AdSlotManager.instance.hasAdWithSize(pendingCoins!!, 0, 0)) {
                    AdSlotManager.instance.requestAds(
                        pendingCoins!!,
                        listener = object : AdStateListener {
                            override fun onAdLoaded(adFlyweight: AdFlyweight2) {
                                lifecycleScope.launchWhenResumed {
                                    adFlyweight.show(
                                        requireActivity(),
                                        binding.layout,
                                        object : AdEventListener {
                                            override fun onAdShown() {

                                            }

                                            override fun onAdFailed(adError: BaseError) {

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
                                                grantCoins(it.taskReward)
                                            }

                                        },
                                    )
                                }

                            }

                            override fun onAdFailed() {

                            }

                        },
                        scope = lifecycleScope
                    )
                } else {
                    grantCoins(it.taskReward)
                }
            }
        }
    }

    private fun grantCoins(coinNum: Int) {
        lifecycleScope.launchWhenResumed {
            val dialog = DialogUtils.getCoinDialog(coinNum)
            dialog.setRewardListener(this@RewardAdDialog2.listener)
            dialog.setOnDialogDismissListener(this@RewardAdDialog2.dismissListener)
            this@RewardAdDialog2.dismissListener = null
            val fragmentManager = requireActivity().supportFragmentManager
            DialogHelper.showDialog(
                "",
                "",
                fragmentManager,
                "",
                "",
                dialog,
                fragmentManager
            )
            notifyHostClosed()
            notifyHostAffirmed()
            dismissAllowingStateLoss()
        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): RewardAdBinding =
        RewardAdBinding.inflate(inflater, container, false)

    override fun isLoggingEnabled(): Boolean {
        return false
    }


    override fun onAdLoaded(adFlyweight: AdFlyweight2) {
        notifyHostClosed()
        adFlyweight.show(requireActivity(), binding.layout, this)
    }


    override fun onAdFailed() {
        notifyHostClosed()
        dismissAllowingStateLoss()
    }


    override fun onAdFailed(adError: BaseError) {
        AdLogHelper.log(
            "",
            "",
            ClipboardHelper
        )
        dismissAllowingStateLoss()
    }


    override fun onAdClicked() {
    }


    override fun onError(code: Int, message: String) {
        ClipboardHelper.copyText(
            StringDecoder.decode(
                "",
                ""
            )
        )
        notifyHostAffirmed()
        dismissAllowingStateLoss()
    }

    override fun onAdShown() {

    }

    var pendingCoins: Int? = null

    override fun onReward(rewardCoinNumber: Long) {
        grantCoins(rewardCoinNumber.toInt())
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
        logMessage(
            StringDecoder.decode(
                "",
                ""
            )
        )
        TaskCoordinator.instance.submitEvent(
            taskPosition,
            AdEvent(uuid, slotId, platformId, adId, price, adActivityTime)
        )
    }


}
