package app.dialog

import ad.flyweight.AdEventListener
import ad.flyweight.AdFlyweight2
import ad.slot.AdSlotManager
import ad.slot.AdStateListener
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.DialogInterface
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import app.ad.AdEvent
import app.ads.bidding.CoinReward
import app.ads.bidding.TaskCallback
import app.ads.bidding.TaskCoordinator
import app.ads.error.BaseError
import app.animation.cancelOnDestroy
import app.animation.createButtonPressAnimator
import app.animation.createDialogShowAnimator
import app.animation.createHandWaveAnimator
import eventbus.EventBus
import eventbus.ServiceLocator
import app.category.Category
import app.permission.ToastUtils as ClipboardHelper
import app.permission.setGone
import app.permission.setVisible
import app.reward.TaskSlot
import app.text.ObfuscatedStrings
import app.util2.WindowUtils
import app.wallet.CoinUpdate
import ads.container.TextUpdateListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.app.mobile.ui.core.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Dialog that displays coin reward animations and handles ad watching for coin rewards.
 */
class RewardCoinDialog : BaseBindingDialog<Category>(), AdStateListener, AdEventListener, TaskCallback {

    private var coinCount = 0
    private var rewarded = false
    private var taskPosition = ""
    override  fun getLogTag():String = ObfuscatedStrings.StringDecoder.decode("", "")

    override  fun getDimAmount():Float = 0f
    override  fun getHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT
    override  fun getWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override  fun initViews() {
        coinCount = arguments?.getInt(ObfuscatedStrings.StringDecoder.decode("", ""))?:0
        taskPosition = arguments?.getString(ObfuscatedStrings.StringDecoder.decode("", ""))?:ObfuscatedStrings.StringDecoder.decode("", "")

        setCanceledOnTouchOutside(false)
        setCancelable(false)

        val buttonPressAnimator = createButtonPressAnimator(
            binding.btnAds
        )

        val leftHand = binding.imgHandGuideL
        val rightHand = binding.imgHandGuideR
        val handWaveAnimator = createHandWaveAnimator(leftHand, rightHand)
        cancelOnDestroy(buttonPressAnimator, handWaveAnimator)

        val dialogView = binding.flBg
        val dialogAnimator = createDialogShowAnimator(dialogView)
        dialogAnimator.addListener(
            AnimatorChainListener(
                buttonPressAnimator,
                handWaveAnimator
            )
        )
        dialogAnimator.start()

        binding.btnAds.setImageResource(R.drawable.GGwww9w3w)

        lifecycleScope.launch {

            delay(250)
            setVisible(binding.imgClose)

            val animator = ValueAnimator.ofFloat(0f, AnimationValues.valueFor(TaskCoordinator.instance, coinCount.toFloat())).setDuration(1200)
            val formatter = ObfuscatedStrings.StringDecoder.decode("", "") + ObfuscatedStrings.StringDecoder.decode("", "") +"f"
            animator.interpolator = AccelerateInterpolator()
            animator.addUpdateListener(TextUpdateListener(binding.tvCoinCount, formatter))
            animator.start()
        }

        var lastClickTime = 0L
        binding.btnAds.setOnClickListener {
            val currentTime = SystemClock.elapsedRealtime()

            if (currentTime - lastClickTime > 700) {
                if (rewarded) {
                    dismissAllowingStateLoss()
                } else {
                    lastClickTime = SystemClock.elapsedRealtime()
                    showHint(ObfuscatedStrings.StringDecoder.decode("", ""))
                    // width and height keep their default values
                    AdSlotManager.instance.requestAds(
                        2000,
                        listener = this@RewardCoinDialog, scope = lifecycleScope
                    )
                }
            }
        }

        binding.imgClose.setOnClickListener {
            dismissAllowingStateLoss()
        }

        AdSlotManager.instance.requestAds(
            1041,
            resources.getDimension(R.dimen.Iooooo8534I).toInt(),
            0,
            object : AdStateListener {
                override fun onAdLoaded(adFlyweight: AdFlyweight2) {
                    setVisible(binding.fl1)
                    adFlyweight.show(requireActivity(), binding.fl1, AdListenerAdapter())
                }

                override fun onAdFailed() {

                }

            },lifecycleScope
        )

        ServiceLocator.get(EventBus::class.java).let { bus ->
            bus.subscribe<TaskSlot>(this,TaskSlot::class.java.name, Lifecycle.State.STARTED, Dispatchers.Main.immediate, false){
                if (it.taskPosition == taskPosition) {
                    rewarded = true
                    binding.btnAds.setImageResource(R.drawable.G9043qqqGqq)
                    binding.imgRewardHint.setImageResource(R.drawable.Ipppp3Ip394)
                    notifyHostAffirmed()
                    lifecycleScope.launch {
                        delay(250)
                        val countAnimator =
                            ValueAnimator.ofFloat(
                                AnimationValues.valueFor(TaskCoordinator.instance,
                                    coinCount.toFloat()),
                                AnimationValues.valueFor(TaskCoordinator.instance,
                                    (coinCount + it.taskReward).toFloat())
                            )
                                .setDuration(1000)
                        val formatter =
                            ObfuscatedStrings.StringDecoder.decode("", "") + ObfuscatedStrings.StringDecoder.decode("", "") + "f"
                        countAnimator.interpolator = AccelerateInterpolator()
                        countAnimator.addUpdateListener(
                            TextUpdateListener(
                                binding.tvCoinCount,
                                formatter
                            )
                        )
                        countAnimator.start()
                        coinCount += it.taskReward
                    }
                }
            }
        }
    }


    override  fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): Category {
        return Category.inflate(inflater, container, false)
    }

    override fun dismissAllowingStateLoss() {
        setGone(binding.imgClose)
        val valueAnimator = ValueAnimator.ofFloat(1.0f, 0f)
        valueAnimator.addUpdateListener { applyScaleAnimation(it) }
        valueAnimator.duration = 300
        valueAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                super@RewardCoinDialog.dismissAllowingStateLoss()
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

        })
        valueAnimator.start()
    }

    private fun applyScaleAnimation(animator: ValueAnimator) {
        val scaleValue = animator.animatedValue as Float
        binding.flBg.scaleX = scaleValue
        binding.flBg.scaleY = scaleValue
    }


    override fun onDismiss(dialog: DialogInterface) {
        listener?.onReward()
        val coinReward = CoinReward(coinCount)
        ServiceLocator.get(EventBus::class.java).post(CoinReward::class.java.name,coinReward,0)
        val coinUpdate = CoinUpdate()
        ServiceLocator.get(EventBus::class.java).let { bus ->
            val s: String = CoinUpdate::class.java.name
            bus.post(s, coinUpdate,0)
        }
        super.onDismiss(dialog)
    }

    override  fun onResume() {
        super.onResume()
        WindowUtils.keepScreenOn(requireActivity(), true)
    }


    override fun onAdLoaded(adFlyweight: AdFlyweight2) {
        notifyHostAffirmed()
        adFlyweight.show(requireActivity(), binding.root, this)
    }

    override fun onAdFailed(adError: BaseError) {
        ClipboardHelper.showMessage(ObfuscatedStrings.StringDecoder.decode("", ""))
        notifyHostAffirmed()
    }

    override fun onAdShown() {
    }

    override fun onAdClicked() {
        AdSlotManager.instance.requestAdsForSlot(
            1040,
            resources.getDimension(R.dimen.Iooooo8534I).toInt(),
            0
        )
    }

    override  fun onReward(rewardCoinNumber: Long) {

    }

    override fun onError(code: Int, message: String) {
        ClipboardHelper.showMessage(ObfuscatedStrings.StringDecoder.decode("", ""))
        notifyHostAffirmed()
    }
    override  fun onBidWon(uuid:String, slotId:Int, platformId:Int, adId:String, price:Long, adActivityTime:Long, requestId:String) {
        showHint(ObfuscatedStrings.StringDecoder.decode("", ""))
        TaskCoordinator.instance.submitTask(taskPosition, AdEvent(uuid,slotId,platformId,adId,price,adActivityTime))

    }

    override fun onAdFailed() {
        ClipboardHelper.showMessage(ObfuscatedStrings.StringDecoder.decode("", ""))
        notifyHostAffirmed()
    }


    inner class AdListenerAdapter : AdEventListener {
        override  fun onAdShown() {
        }


        override fun onAdFailed(adError: BaseError) {
            setGone(binding.fl1)
        }

        override  fun onAdClicked() {

        }

        override  fun onBidWon(
            uuid: String,
            slotId: Int,
            platformId: Int,
            adId: String,
            price: Long,
            adActivityTime: Long,
            requestId: String
        ) {
            setGone(binding.fl1)
        }

    }

    /**
     * 动画监听器，在动画结束后启动手波动画
     */
    class AnimatorChainListener(
        private val buttonAnimator: Animator,
        private val handAnimator: AnimatorSet
    ) : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
        }

        override fun onAnimationEnd(animation: Animator) {
            buttonAnimator.start()
            handAnimator.start()
            // width and height keep their default values
            AdSlotManager.instance.requestAdsForSlot(
                2000
            )
        }

        override fun onAnimationCancel(animation: Animator) {
        }

        override fun onAnimationRepeat(animation: Animator) {
        }
    }

    companion object Factory {
        fun newInstance(coinNum:Int,taskPosition: String? = null): RewardCoinDialog {
            return RewardCoinDialog().apply {
                arguments = Bundle().apply {
                    putInt(ObfuscatedStrings.StringDecoder.decode("", ""), coinNum)
                    putString(ObfuscatedStrings.StringDecoder.decode("", ""),taskPosition)
                }
            }
        }

        fun create(coinNum: Int, taskPosition: String? = null): RewardCoinDialog = newInstance(coinNum, taskPosition)
    }
}
