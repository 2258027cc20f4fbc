package com.app.mobile.ui.crossword

import android.animation.Animator
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import ad.slot.AdSlotManager
import ad.slot.AdStateListener
import app.remoteconfig.ActivityLauncher
import app.remoteconfig.BaseBindingFragment
import app.remoteconfig.ResultCallback
import com.app.mobile.ui.core.DialogUtils
import databinding.CrosswordBinding
import app.dialog.RewardListener
import app.util2.WindowUtils
import app.ads.error.BaseError
import ad.flyweight.AdEventListener
import ad.flyweight.AdFlyweight2
import app.ads.ui.DialogHelper
import app.ads.tracking.AdLogHelper
import crossword.ui.CrosswordViewModel
import crossword.ui.TimesQuota
import crossword.ui.WordListAdapter
import sound.AudioPlayer
import app.sound.SoundPlayer
import crossword.store.CrosswordDataSource
import app.text.StringDecoder
import app.tracking.EventTracker
import app.permission.ToastUtils
import app.permission.setGone
import app.permission.setVisible
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CrosswordFragment : BaseBindingFragment<CrosswordBinding>(), ResultCallback<String>,
    CrosswordView.OnAnswerRightAnimEndListener {
    private val viewModel: CrosswordViewModel by viewModels()
    private val gridView by lazy {
        WordListAdapter(
            requireContext()
        ).apply {
            listener = this@CrosswordFragment
        }
    }
    private val audioPlayer by lazy { AudioPlayer() }
    private val answerAdapter by lazy { CrosswordItemAdapter(requireContext()) }


    private val rewardClickListener by lazy { RewardClickListener() }

    override fun initViews() {

        CrosswordDataSource.init(requireContext())
        binding.timesValue.typeface =
            Typeface.createFromAsset(requireContext().assets, StringDecoder.decode(
                "",
                ""
            ))
        binding.timesValue.paint.isFakeBoldText = true
        binding.wordGrid.adapter = gridView
        binding.answerList.adapter = answerAdapter
        binding.rewardAnimView.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {
            }

            override fun onAnimationEnd(animator: Animator) {
                lifecycleScope.launch {
                    delay(1500)
                    binding.rewardAnimView.playAnimation()
                }
            }

            override fun onAnimationCancel(animator: Animator) {

            }

            override fun onAnimationRepeat(animator: Animator) {
            }
        })
        binding.rewardAnimView.playAnimation()
        binding.rewardAnimView.setOnClickListener {
            showRewardDialog()
        }
        binding.crossView.setOnAnswerRightAnimEndListener(this)

        lifecycleScope.launchWhenCreated {
            viewModel.crosswordConfig.collect { config ->
                if (config != null) {
                    binding.timesValue.text = config.increaseTimes.toString()
                    binding.timesLabel.text = getString(
                        R.string.remaining_times,
                        config.increaseTimes
                    )
                }
            }
        }

        lifecycleScope.launchWhenCreated {
            viewModel.hintCount.collect { hintCount ->
                binding.countdownText.text = getString(R.string.countdown, hintCount)
                if (hintCount == 0) {
                    if (isVisible) audioPlayer.play(com.app.mobile.ui.core.R.raw.time_up, 0)
                    setVisible(binding.timesLabel)
                    setVisible(binding.endView)
                    setGone(binding.wordGrid)
                    setGone(binding.crossView)
                } else {
                    setGone(binding.timesLabel)
                    setGone(binding.endView)
                    setVisible(binding.wordGrid)
                    setVisible(binding.crossView)
                }
            }
        }

        lifecycleScope.launchWhenCreated {
            viewModel.retryCount.collect { retryCount ->
                binding.scoreText.text = getString(R.string.score, retryCount)
            }
        }

        lifecycleScope.launchWhenCreated {
            viewModel.currentClue.collect { clue->
                clue?.let {
                    binding.crossView.setWords(it.first!!, it.second!!)
                }
            }
        }

        lifecycleScope.launchWhenCreated {
            viewModel.wordList.collect { words ->
                if (!words.isNullOrEmpty()) {
                    words.add(binding.crossView.crossLetter)
                    gridView.setItems(words.shuffled(), true)
                }
            }
        }

        lifecycleScope.launchWhenCreated {
            viewModel.gridCells.collect { cells ->
                if (!cells.isNullOrEmpty()) answerAdapter.setItems(cells, true)
            }
        }

        viewModel.applyConfig(TimesQuota(20, 20, 10, 5))
        viewModel.loadGrid()

        binding.timesLabel.setOnClickListener(rewardClickListener)
        binding.adButton.setOnClickListener(rewardClickListener)
    }

    private fun showRewardDialog() {
        val dialog = DialogUtils.getTaskPositionDialog(
            StringDecoder.decode(
                "",
                ""
            )
        )
        val manager = childFragmentManager
        DialogHelper.showDialog(
            "",
            "",
            manager,
            "",
            "",
            dialog,
            manager
        )
    }

    override fun onAnswerRightAnimEnd() {
        viewModel.loadGrid()
    }


    override fun getScreenName(): String {
        return StringDecoder.decode("","")
    }

    override fun onResult(t: String) {
        if (t == binding.crossView.crossLetter){
            EventTracker.trackEventFour(
                StringDecoder.decode(
                    "",
                    ""
                ),
                customParams = mapOf(
                    StringDecoder.decode("","") to viewModel.currentIndex
                )
            );
            // The answer is revealed only once, whether the reward or the dismissal comes first
            var rewarded=false;
            val rewardDialog = DialogUtils.getTaskPositionDialog(
                StringDecoder.decode(
                    "",
                    ""
                )
            )
            rewardDialog.setRewardListener(object : RewardListener {
                override fun onReward() {
                    if (!rewarded){
                        rewarded=true;
                        binding.crossView.revealAnswer(t, lifecycleScope);
                    }
                }
            })
            rewardDialog.setOnDialogDismissListener(object : ActivityLauncher {
                override fun launch(activity: FragmentActivity) {
                    if (!rewarded){
                        rewarded=true;
                        binding.crossView.revealAnswer(t, lifecycleScope);
                    }
                }
            });
            rewardDialog.show(
                childFragmentManager, StringDecoder.decode(
                    "",
                    ""
                )
            );
            viewModel.nextClue()
        }else{
            EventTracker.trackEventFour(
                StringDecoder.decode(
                    "",
                    ""
                )
            )
            binding.crossView.startCellAnimation();
            SoundPlayer.play(com.app.mobile.ui.core.R.raw.wrong);

        }
    }


    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): CrosswordBinding {

        return CrosswordBinding.inflate(inflater, container, false)
    }


    override fun onDestroy() {
        super.onDestroy()
        audioPlayer.release()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
    }

    override fun onPause() {
        super.onPause()
        audioPlayer.pause()
    }

    override fun onResume() {
        super.onResume()
        WindowUtils.setFullScreen(requireActivity(), false)
    }

    inner class RewardClickListener : View.OnClickListener {
        override fun onClick(view: View?) {
            EventTracker.trackEventFour(
                StringDecoder.decode(
                    "",
                    ""
                ),
            );
            if(viewModel.retryCount.value==0){
                AdLogHelper.log("",
                    "", ToastUtils)
                    return
            }
            setHintText(StringDecoder.decode(
                "",
                ""
            ))

            AdSlotManager.getInstanceLazy().requestAds(
                2000,
                listener = object : AdStateListener {
                    override fun onAdLoaded(adFlyweight: AdFlyweight2) {
                        callHostExpand()
                        adFlyweight.show(
                            requireActivity(),
                            binding.adContainer,
                            object : AdEventListener {
                                override fun onAdShown() {}
                                override fun onAdFailed(adError: BaseError) {
                                    AdLogHelper.log(
                                        "",
                                        "",
                                        ToastUtils,
                                    )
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
                                    AdLogHelper.log(
                                        "",
                                        "",
                                        ToastUtils,
                                    )
                                    viewModel.consumeRetry();
                                    viewModel.loadGrid()

                                }
                            })
                    }

                    override fun onAdFailed() {
                        callHostExpand()
                        AdLogHelper.log(
                            "",
                            "",
                            ToastUtils,
                        )

                    }
                },
                scope = lifecycleScope
            );
        }
    }
}
