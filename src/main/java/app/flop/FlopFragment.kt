package app.flop

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.SimpleItemAnimator
import app.ads.error.BaseError as AdError
import app.ads.tracking.AdLogHelper
import app.ads.ui.DialogHelper
import app.databinding.FlopBinding
import app.permission.ToastUtils
import app.permission.setGone
import app.permission.setVisible
import app.remoteconfig.BaseBindingFragment
import app.remoteconfig.ForegroundTracker
import app.remoteconfig.GridSpacingItemDecoration
import app.text.StringDecoder
import ad.flyweight.AdEventListener
import ad.flyweight.AdFlyweight2
import ad.slot.AdSlotManager
import ad.slot.AdStateListener
import com.app.mobile.ui.core.DialogUtils
import com.app.mobile.ui.core.R
import com.app.mobile.ui.flop.FlopAdapter
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FlopFragment : BaseBindingFragment<FlopBinding>(), IndexSelectedListener {

    private val viewModel by viewModels<CounterViewModel>()

    private val adapter by lazy { FlopAdapter(requireContext(), this) }
    override fun getScreenName(): String
        = StringDecoder.decode("", "")

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) =
        FlopBinding.inflate(inflater, container, false)

    override fun initViews() {
        val dialogAdSpaceId = 1020
        val adFill1 = AdSlotManager.getInstance().hasAdWithSize(dialogAdSpaceId, 0, 0)
        if (adFill1) {
            // Width and height are left at their defaults
            AdSlotManager.getInstance().requestAds(
                dialogAdSpaceId,
                listener = object : AdStateListener {
                    override fun onAdLoaded(ad: AdFlyweight2) {
                        if (ForegroundTracker.instanceHolder.currentActivity != null) {
                            ad.showAd(requireActivity(), binding.rootLayout, null)
                            AdSlotManager.getInstance().releaseSlot(
                                dialogAdSpaceId
                            )
                        }
                    }

                    override fun onAdFailed() {
                    }
                }, scope = lifecycleScope
            )
        }
        binding.recyclerView.adapter = adapter
        val space = resources.getDimension(R.dimen.flop_grid_spacing).toInt()
        binding.recyclerView.addItemDecoration(GridSpacingItemDecoration(3, space, space, false))
        adapter.updateItems(
            listOf(
                FlopState(false, FlopAnimStatus.STILLNESS),
                FlopState(false, FlopAnimStatus.STILLNESS),
                FlopState(false, FlopAnimStatus.STILLNESS),

                FlopState(false, FlopAnimStatus.STILLNESS),
                FlopState(false, FlopAnimStatus.STILLNESS),
                FlopState(false, FlopAnimStatus.STILLNESS),

                FlopState(false, FlopAnimStatus.STILLNESS),
                FlopState(false, FlopAnimStatus.STILLNESS),
                FlopState(false, FlopAnimStatus.STILLNESS)
            ), true
        )
        (binding.recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        binding.recyclerView.itemAnimator = null
        lifecycleScope.launch {
            delay(100)
            adapter.startFlopSequence()
        }
        lifecycleScope.launchWhenResumed {
            viewModel.enabledFlow.collect {
                binding.toggle.isChecked = it
            }
        }

        lifecycleScope.launchWhenCreated {
            viewModel.countFlow.collect {
                binding.countText.text = "$it"
            }
        }
        binding.toggle.setOnCheckedChangeListener { _, isChecked ->
            viewModel.enabled = isChecked
        }
        AdSlotManager.getInstance().requestAds(
            1040, resources.getDimension(R.dimen.flop_ad_width).toInt(),
            0, object : AdStateListener {
                override fun onAdLoaded(ad: AdFlyweight2) {
                    binding.adContainer.setVisible()
                    ad.showAd(
                        requireActivity(),
                        binding.adContainer,
                        object : AdEventListener {
                            override fun onAdShown() {
                            }

                            override fun onAdFailed(adError: AdError) {
                                binding.adContainer.setGone()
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
                                binding.adContainer.setGone()
                            }

                        }
                    )
                }

                override fun onAdFailed() {
                }

            }, lifecycleScope
        )
    }

    override fun onIndexSelected(index: Int) {
        val count = viewModel.countFlow.value
        if (count == 0) {
            AdLogHelper.showToast(
                "",
                "",
                ToastUtils
            )
            return
        }
        lifecycleScope.launchWhenResumed {
            viewModel.decrement()
            val dialog = DialogUtils.getTaskPositionDialog(
                StringDecoder.decode("", "")
            )
            var awardDeserved = false
            dialog.setRewardListener {
                awardDeserved = true
            }
            // The next card is only selected once the reward was earned
            dialog.setOnDialogDismissListener {
                if (awardDeserved) {
                    lifecycleScope.launchWhenResumed {
                        delay(700)
                        selectNextCard(index)
                    }
                }
            }
            val manager = childFragmentManager
            DialogHelper.showDialog(
                "", "", manager,
                "", "", dialog, manager
            )

        }


    }

    /**
     * 选中下一张卡片的具体逻辑
     */
    private fun selectNextCard(index: Int) {
        if (binding.toggle.isChecked) {
            if (adapter.items.all { it.flopped }) {
                adapter.updateItems(
                    listOf(
                        FlopState(false, FlopAnimStatus.STILLNESS),
                        FlopState(false, FlopAnimStatus.STILLNESS),
                        FlopState(false, FlopAnimStatus.STILLNESS),

                        FlopState(false, FlopAnimStatus.STILLNESS),
                        FlopState(false, FlopAnimStatus.STILLNESS),
                        FlopState(false, FlopAnimStatus.STILLNESS),

                        FlopState(false, FlopAnimStatus.STILLNESS),
                        FlopState(false, FlopAnimStatus.STILLNESS),
                        FlopState(false, FlopAnimStatus.STILLNESS)
                    ), true
                )
            } else {
                val i = if (index != adapter.items.size - 1) index + 1 else 0
                adapter.items[i].flopAnimStatus = FlopAnimStatus.FLOP
                adapter.notifyItemChanged(i)
            }
        }
    }
}
