package app.reward2

import ad.flyweight.AdEventListener
import ad.flyweight.AdFlyweight2
import ad.flyweight.ArgChecker as AdTraceLog
import ad.reward.RewardReportCallback
import ad.reward.RewardReporter
import ad.slot.AdSlotManager
import ad.slot.AdStateListener
import app.ads.error.BaseError as AdError
import app.ads.tracking.AdLogHelper
import app.databinding.GuideTipBinding
import app.databinding.RewardWithdrawBinding
import app.guide.GuideComponent
import app.sound.SoundPlayer
import app.remoteconfig.BaseBindingDialogFragment
import app.remoteconfig.GridSpacingItemDecoration
import app.text.StringDecoder
import app.ui.dialog.DialogShowHelper
import app.permission.ToastUtils
import app.permission.FormatUtils.roundFloat as formatFloat
import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import device.info.getScreenWidth
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.app.mobile.ui.core.DialogUtils
import com.app.mobile.ui.core.R
import com.binioter.guideview.GuideBuilder

internal class RewardWithdrawFragment : BaseBindingDialogFragment<RewardWithdrawBinding>(),
    View.OnClickListener, WalletItemListener,
    WalletItemErrorListener {


    private val viewModel: WithdrawViewModel by viewModels()
    private val adapter: WithdrawAdapter by lazy {
        WithdrawAdapter(requireContext(), this)
    }
    private var showGuide = false

    override fun getLogTag(): String {
        return StringDecoder.decode("", "")
    }

    override fun initViews() {
        showGuide = arguments?.getBoolean(StringDecoder.decode("", ""), false) ?: false

        arguments?.getString(
            StringDecoder.decode(
                "", ""
            )
        ).deserializeWalletPageFrom()?.let {
            viewModel.applyWalletConfig(it)
        }

        AdSlotManager.getInstance().loadAdDelegate(adId = 1030)

        // Either walk the user to the guide button or let it pulse
        if (showGuide) {
            showGuideView()
        } else startBreathingAnimation()

        binding.btnClose.setOnClickListener(this)
        binding.btnDetail.setOnClickListener(this)
        binding.btnGuide.setOnClickListener(this)
        binding.btnBack.setOnClickListener(this)

        binding.recycler.adapter = adapter
        binding.recycler.addItemDecoration(
            GridSpacingItemDecoration(
                spacing = resources.getDimension(R.dimen.CCnnn9738nn).toInt()
            )
        )

        lifecycleScope.launchWhenCreated {
            CoinManager.amountFlow.collect { coin ->
                binding.coinCount.text = "$coin"
                binding.coinDesc.text = getString(
                    R.string.DzDzz8z264z,
                    formatFloat(coin / 10000f, 2).toString()
                )
            }
        }

        lifecycleScope.launchWhenCreated {
            viewModel.walletItems.collect {
                val items = it ?: return@collect
                adapter.setItems(items.sortedBy { item -> item?.coin }, true)
            }
        }
    }

    private fun showGuideView() {

        GuideBuilder().setTargetView(binding.btnGuide).C1ffCfff349(150).C483nCnnnn8(20)
            .C7368iCiiii(10).setOnVisibilityChangedListener(object : GuideBuilder.OnVisibilityChangedListener {
                override fun onDismiss() {
                    startBreathingAnimation()
                }

                override fun onShown() {}
            }).addComponent(GuideItemInfo()).createGuide().show(requireActivity())
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): RewardWithdrawBinding {
        return RewardWithdrawBinding.inflate(inflater, container, false)
    }


    private fun startBreathingAnimation() {
        val animator = ValueAnimator.ofFloat(1.0f, 0.8f, 1.0f, 0.8f, 1.0f)
        animator.duration = 1500
        animator.interpolator = LinearInterpolator()
        animator.addUpdateListener {
            binding.btnGuide.scaleX = animator.animatedValue as Float
            binding.btnGuide.scaleY = animator.animatedValue as Float
        }
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) = Unit
            override fun onAnimationEnd(animation: Animator) {
                lifecycleScope.launch {
                    delay(500)
                    animator.start()
                }
            }

            override fun onAnimationCancel(animation: Animator) = Unit
            override fun onAnimationRepeat(animation: Animator) = Unit
        })
        animator.start()
    }

    override fun onWalletItem(walletItemData: WalletItem?) {
        walletItemData?.let {
            viewModel.withdraw(it, this)
        }
    }

    override fun onWithdrawFailed(withdrawErrorCode: WithdrawResult, walletItem: WalletItem) {
        when (withdrawErrorCode) {

            WithdrawResult.START_WITHDRAW -> showTextDialog(
                StringDecoder.decode(
                    "",
                    ""
                )
            )

            WithdrawResult.SUCCESS -> {
                if (AdSlotManager.getInstance().hasAdWithSize(1030, 0, 0)) {

                    AdSlotManager.getInstance().requestAds(
                        slotId = 1030,
                        waitingListener = object : AdStateListener {
                            override fun onAdLoaded(adFlyweight: AdFlyweight2) {
                                dismissTextDialog()
                                adFlyweight.showAd(
                                    requireActivity(),
                                    binding.adContainer,
                                    object : AdEventListener {
                                        override fun onAdClicked() = Unit

                                        override fun onAdFailed(adError: AdError) {
                                            showHint(walletItem.additional?.message)
                                        }

                                        override fun onAdShown() = Unit

                                        override fun onBidWon(
                                            uuid: String,
                                            slotId: Int,
                                            platformId: Int,
                                            adId: String,
                                            price: Long,
                                            adActivityTime: Long,
                                            requestId: String
                                        ) {
                                            AdTraceLog.log(
                                                "", "", uuid,
                                                "", "", adId,
                                                "", "", requestId
                                            )
                                            showHint(walletItem.additional?.message)
                                        }
                                    })
                            }

                            override fun onAdFailed() {
                                showHint(walletItem.additional?.message)
                            }

                        }
                    )
                } else {
                    showHint(walletItem.additional?.message)
                }
            }

            WithdrawResult.FAILED -> {
                dismissTextDialog()
                AdLogHelper.log(
                    "",
                    "",
                    ToastUtils
                )
            }

            WithdrawResult.COIN_DISCONTENT -> {
                dismissTextDialog()
                AdLogHelper.log(
                    "",
                    "",
                    ToastUtils
                )
            }

            WithdrawResult.VIEW_COUNT_DISCONTENT -> {
                dismissTextDialog()
                ToastUtils.showText(
                    StringDecoder.decode(
                        "",
                        ""
                    ) + ((walletItem.additional?.remainCount ?: 0) - AdViewCounter.getCount()) + StringDecoder.decode(
                        "",
                        ""
                    ))
            }

            WithdrawResult.LOGIN_DAY_DISCONTENT -> {
                dismissTextDialog()
                ToastUtils.showText(
                    StringDecoder.decode(
                        "",
                        ""
                    ) + ((walletItem.additional?.loginDay ?: 0) - viewModel.loginDays.value) + StringDecoder.decode(
                        "",
                        ""
                    ))
            }
        }
    }


    @JvmName("showFlagHint")
    private fun showHint(flag: String?) {
        dismissTextDialog()
        AdLogHelper.log(
            "",
            "",
            ToastUtils
        )
        SoundPlayer.play(R.raw.D785wDwwww3)
        adapter.resetItemByFlag(flag)
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.btnClose -> {
                dismissAllowingStateLoss()
            }

            binding.btnDetail -> {
                val details = StatsDialog()
                details.show(
                    childFragmentManager,
                    StringDecoder.decode(
                        "",
                        ""
                    )
                )
            }

            binding.btnBack -> {
                startActivity(
                    Intent(
                        requireContext(),
                        HistoryActivity::class.java
                    )
                )
            }

            binding.btnGuide -> {
                showTextDialog(
                    StringDecoder.decode(
                        "",
                        ""
                    )
                )

                AdSlotManager.getInstance().requestAds(
                    slotId = 2000,
                    coroutineScope = lifecycleScope,
                    waitingListener = object : AdStateListener {
                        override fun onAdLoaded(adFlyweight: AdFlyweight2) {
                            dismissTextDialog()
                            adFlyweight.showAd(
                                requireActivity(),
                                binding.adContainer,
                                object : AdEventListener {
                                    override fun onAdClicked() = Unit

                                    override fun onAdFailed(adError: AdError) {
                                        dismissTextDialog()
                                        AdLogHelper.log(
                                            "",
                                            "",
                                            ToastUtils
                                        )
                                    }

                                    override fun onAdShown() {
                                        AdSlotManager.getInstance().preload(
                                            1040,
                                            getScreenWidth(requireActivity()),
                                            resources.getDimension(R.dimen.GyG1y662yyy).toInt()
                                        )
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
                                        AdTraceLog.log(
                                            "", "", uuid,
                                            "", "", adId,
                                            "", "", requestId
                                        )
                                        showTextDialog(
                                            StringDecoder.decode(
                                                "",
                                                ""
                                            )
                                        )
                                        RewardReporter.reportReward(
                                            uuid,
                                            StringDecoder.decode("", ""),
                                            slotId,
                                            platformId,
                                            adId,
                                            price,
                                            adActivityTime,
                                            object : RewardReportCallback {
                                                override fun onFailed(code: Int, message: String) {
                                                    dismissTextDialog()
                                                }

                                                override fun onRewarded(rewardCoinNumber: Long) {
                                                    dismissTextDialog()
                                                    val dialog = DialogUtils.createRewardDialog(
                                                        rewardCoinNumber.toInt(),
                                                        StringDecoder.decode(
                                                            "",
                                                            ""
                                                        )
                                                    )
                                                    val manager = childFragmentManager
                                                    DialogShowHelper.show(
                                                        "",
                                                        "",
                                                        manager,
                                                        "",
                                                        "",
                                                        dialog,
                                                        manager
                                                    )
                                                    AdViewCounter.increment()
                                                }
                                            },
                                            lifecycleScope
                                        )
                                    }

                                })
                        }

                        override fun onAdFailed() {
                            dismissTextDialog()
                            AdLogHelper.log(
                                "",
                                "",
                                ToastUtils
                            )
                        }
                    }
                )
            }
        }
    }

    class GuideItemInfo : GuideComponent {
        override fun getAnchor(): Int {
            return 4
        }

        override fun getView(inflater: LayoutInflater): View {
            val guideBinding = GuideTipBinding.inflate(inflater)
            guideBinding.guideText.text = StringDecoder.decode(
                "",
                ""
            )
            return guideBinding.guideLayout
        }

        override fun getFitPosition(): Int {
            return 48
        }

        override fun getXOffset(): Int {
            return 0
        }

        override fun getYOffset(): Int {
            return 10
        }
    }


}
