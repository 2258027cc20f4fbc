package com.app.mobile.ui.qa

import app.ads.ui.DialogHelper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.animation.ShakeAnimations
import sound.AudioPlayer
import app.sound.SoundPlayer
import app.remoteconfig.BaseBindingFragment
import app.remoteconfig.ActivityLauncher as OnDialogDismissListener
import com.app.mobile.ui.core.DialogUtils
import databinding.QuizBinding
import qa.data.QaDatabaseProvider
import app.dialog.RewardListener
import app.text.StringDecoder
import app.tracking.EventTracker
import app.qa.viewmodel.PassConfig
import app.qa.viewmodel.QaViewModel

/**
 * Quiz screen: shows a question with two answers in random order,
 * tracks the score and offers a reward for a correct answer.
 */
class QuizFragment : BaseBindingFragment<QuizBinding>(), View.OnClickListener {

    private val taskViewModel: QaViewModel by viewModels()
    private val soundPlayer by lazy { AudioPlayer() }

    override fun getScreenName(): String = StringDecoder.decode(
        "",
        ""
    )

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): QuizBinding {
        return QuizBinding.inflate(inflater, container, false)
    }

    override fun initViews() {
        // Initialize database
        QaDatabaseProvider.initialize(requireContext())

        // Observe score
        lifecycleScope.launchWhenCreated {
            taskViewModel.countState.collect { score ->
                binding.scoreText.text = getString(R.string.score_format, score)
            }
        }

        // Set click listeners
        binding.cau1.setOnClickListener(this)
        binding.cau2.setOnClickListener(this)

        // Observe questions
        lifecycleScope.launchWhenCreated {
            taskViewModel.firstItemState.collect { taskModel ->
                taskModel ?: return@collect

                binding.task.text = taskModel.question
                val buttonIndex = (1..2).random()

                if (buttonIndex == 1) {
                    showCorrectAnswer(binding.cau1, taskModel.answerCorrect)
                    showIncorrectAnswer(binding.cau2, taskModel.answerIncorrect)
                } else {
                    showCorrectAnswer(binding.cau2, taskModel.answerCorrect)
                    showIncorrectAnswer(binding.cau1, taskModel.answerIncorrect)
                }
            }
        }

        // Initialize quiz
        val passConfig = PassConfig(passTimes = 5)
        taskViewModel.updateConfig(passConfig)
        taskViewModel.loadFirstItem()
    }

    override fun onDestroy() {
        super.onDestroy()
        soundPlayer.release()
    }

    override fun onPause() {
        super.onPause()
        soundPlayer.pause()
    }

    private fun showCorrectAnswer(button: Button, answer: String?) {
        button.setBackgroundResource(R.drawable.correct_background)
        button.text = answer
        button.tag = StringDecoder.decode(
            "",
            ""
        )
    }

    private fun showIncorrectAnswer(button: Button, answer: String?) {
        button.setBackgroundResource(R.drawable.correct_background)
        button.text = answer
        button.tag = null
    }

    override fun onClick(v: View) {
        val isCorrect = v.tag == StringDecoder.decode(
            "",
            ""
        )

        if (isCorrect) {
            // CORRECT ANSWER
            EventTracker.trackEvent(
                StringDecoder.decode(
                    "",
                    ""
                ),
                params = mapOf(
                    StringDecoder.decode(
                        "",
                        ""
                    ) to taskViewModel.passCount
                )
            )

            v.setBackgroundResource(R.drawable.selected_background)

            // The reward is granted once, either on reward or on dismiss
            var rewardGranted = false

            // Show reward dialog
            val rewardListener = object : RewardListener {
                override fun onReward() {
                    if (!rewardGranted) {
                        rewardGranted = true
                        taskViewModel.grantReward()
                    }
                }
            }

            val dialog = DialogUtils.createRewardDialog(
                StringDecoder.decode(
                    "",
                    ""
                )
            ).apply {
                setRewardListener(rewardListener)
                setOnDialogDismissListener(object : OnDialogDismissListener {
                    override fun launch(activity: FragmentActivity) {
                        if (!rewardGranted) {
                            rewardGranted = true
                            taskViewModel.grantReward()
                        }
                    }
                })
            }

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
        } else {
            // INCORRECT ANSWER
            EventTracker.trackEvent(
                StringDecoder.decode(
                    "",
                    ""
                )
            )

            ShakeAnimations.shakeTranslationX(v).start()
            SoundPlayer.play(com.app.mobile.ui.core.R.raw.click)
        }
    }
}
