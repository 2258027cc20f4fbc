package ads.reward

import app.ad.AdEvent
import app.ads.error.BaseError
import ad.slot.AdSlotManager
import ad.slot.AdStateListener
import app.remoteconfig.BaseBindingDialogFragment
import databinding.RewardDialogBinding
import eventbus.EventBus as EventBusCore
import eventbus.ServiceLocator as EventBusStore
import ad.flyweight.AdEventListener
import ad.flyweight.AdFlyweight2
import message.TaskMessage
import app.text.StringDecoder
import app.ads.bidding.TaskCoordinator
import app.permission.ToastUtils.showMessage
import app.permission.AndroidUtils
import app.permission.setGone
import app.permission.setVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import android.view.LayoutInflater
import android.view.ViewGroup
import com.app.mobile.ui.core.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.jvm.JvmStatic

class RewardDialogFragment : BaseBindingDialogFragment<RewardDialogBinding>() {

    override fun getLogTag(): String{
        return StringDecoder.decode("", "")
    }

    private val adAdapter: CheckInAdapter by lazy { CheckInAdapter(requireContext()) }

    private val adLayoutManager: GridLayoutManager by lazy { GridLayoutManager(requireContext(), 4) }

    private val adVipStatus: Boolean by lazy { SignInStore.isSignedToday }



    override fun initViews() {
        dialog?.window?.setType(98)

        adLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // The item at position 6 takes two columns
            override fun getSpanSize(adPosition: Int): Int {
                return if (adPosition == 6) 2 else 1
            }
        }

        binding.adAwardsList.apply {
            adapter = adAdapter
            layoutManager = adLayoutManager
        }

        binding.adDialogCloseButton.setOnClickListener {
            dismiss()
        }
        if (adVipStatus) {
            binding.adCheckinButton.setImageResource(R.drawable.vip_checkin_button)
            binding.adCheckinButton.setOnClickListener(null)
        } else {
            binding.adCheckinButton.setImageResource(R.drawable.new_checkin_button)
            binding.adCheckinButton.setOnClickListener {
                if (it.isClickable) {
                    loadAndShowAd()
                }
            }
        }

        val adRewardCheckInCount = SignInStore.getSignCount()
        adAdapter.setSelectedDay(adRewardCheckInCount)
        binding.adRewardCheckinCount.text = StringDecoder.decode("",
            "") + adRewardCheckInCount +
            StringDecoder.decode("", "")

        EventBusStore.get(EventBusCore::class.java).observeEvent(
            this, TaskMessage::class.java.name, Lifecycle.State.STARTED, Dispatchers.Main.immediate, false
        ) { taskMessage: TaskMessage ->
            if (taskMessage.position == StringDecoder.decode("", "")) {
                showMessage(StringDecoder.decode("", ""))


                lifecycleScope.launchWhenResumed {
                    delay(2000)
                    dismissAllowingStateLoss()

                    showRewardDialog(taskMessage.awardCount)
                }
            }
        }

        loadBannerAd()
    }

    private fun showRewardDialog(rewardCount: Int) {
        val adRewardFragment = RewardFragment.newInstanceWithReward(rewardCount)
        adRewardFragment.show(parentFragmentManager, StringDecoder.decode("", ""))
    }

    private fun loadAndShowAd() {
        if (adVipStatus) {
            showMessage(StringDecoder.decode("", ""))
            return
        }
        binding.adCheckinButton.isClickable = false
        showRewardedAd {
            incrementRewardCount()
        }
    }

    private fun isFragmentActive(): Boolean {
        return !AndroidUtils.isActivityInvalid(activity) && !isRemoving && !isDetached
    }

    private fun loadBannerAd() {
        AdSlotManager.getInstance().requestAds(1041, resources.getDimension(R.dimen._125dp).toInt(), 0, object :
             AdStateListener {
            override fun onAdLoaded(adFlyweight: AdFlyweight2) {
                if (AndroidUtils.isActivityInvalid(requireActivity())) return
                if (!isDetached && !isRemoving) {
                    setVisible(binding.adPlaceholder)
                    adFlyweight.show(requireActivity(), binding.adPlaceholder, object :
                         AdEventListener {
                        override fun onAdShown() {}
                        override fun onAdFailed(adError: BaseError) {
                            setGone(binding.adPlaceholder)
                        }

                        override fun onAdClicked() {}
                        override fun onBidWon(
                            adUuid: String, adSlotId: Int, adPlatformId: Int,
                            adId: String, adPrice: Long, adActivityTime: Long,
                            adRequestId: String
                        ) {
                            setGone(binding.adPlaceholder)
                        }

                    })
                }
            }

            override fun onAdFailed() {}
        }, lifecycleScope)
    }

    private fun showRewardedAd(onRewarded: () -> Unit) {

        showLoading()
        val adEventListener = object : AdEventListener {
            override fun onAdShown() {
            }

            override fun onAdFailed(adError: BaseError) {
                binding.adCheckinButton.isClickable = true
            }

            override fun onAdClicked() {
            }

            override fun onBidWon(
                adUuid: String, adSlotId: Int, adPlatformId: Int,
                adId: String, adPrice: Long, adActivityTime: Long,
                adRequestId: String
            ) {
                val adEvent = AdEvent(adUuid, adSlotId, adPlatformId, adId, adPrice, adActivityTime)
                TaskCoordinator.submitTask(StringDecoder.decode("", ""), adEvent)

                if (isFragmentActive()) {
                    onRewarded()
                }

            }
        }

        val adStateListener = object : AdStateListener {
            override fun onAdLoaded(adFlyweight: AdFlyweight2) {
                lifecycleScope.launch {
                    delay(300)
                    hideLoading()
                }
                if (!isFragmentActive()) return
                adFlyweight.show(requireActivity(), binding.adPlaceholderFullScreen, adEventListener)
            }

            override fun onAdFailed() {
                lifecycleScope.launch {
                    delay(300)
                    hideLoading()
                }
                if (isFragmentActive()) {
                    onRewarded()
                }
            }
        }

        AdSlotManager.getInstance().requestAds(2000, listener = adStateListener, scope = lifecycleScope)
    }

    private fun incrementRewardCount() {
        val signStore = SignInStore
        val updatedCount = signStore.getSignCount() + 1
        signStore.setSignCount(updatedCount)
        signStore.saveSignDate()
        adAdapter.setSelectedDay(updatedCount)
        binding.adRewardCheckinCount.text = StringDecoder.decode("",
            "") + updatedCount +
            StringDecoder.decode("", "")
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): RewardDialogBinding {
        return RewardDialogBinding.inflate(inflater,container,false)
    }
    companion object {
        @JvmStatic
        fun newDialog(): RewardDialogFragment {
            return RewardDialogFragment()
        }
    }
}
