package com.app.mob.ui.noviceaward

import app.account.UserManager
import android.animation.ValueAnimator
import android.content.Context
import app.graphics.ColorParser as Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import app.ads.tracking.NoviceAwardManager
import app.remoteconfig.BaseBindingDialogFragment
import app.remoteconfig.BaseListAdapter
import com.app.mobile.ui.core.R
import databinding.LoadingDialog
import databinding.NoviceAwardDialogBinding
import app.sound.SoundPlayer
import app.text.StringDecoder
import app.tracking.EventTracker
import app.util2.WindowUtils

/**
 * 新手奖励对话框
 */
class NoviceAwardDialog : BaseBindingDialogFragment<NoviceAwardDialogBinding>() {
    override fun getDimAmount(): Float
        = 0f

    data class AwardItem(
        val titleRes: Int,
        val hintRes: Int,
        val day: Int,
    )

    override fun getLogTag(): String
        = StringDecoder.decode("", "")

    override fun getGravity(): Int
        = -1

    override fun getHeight(): Int
        = ViewGroup.LayoutParams.MATCH_PARENT

    override fun initViews() {
        // 设置窗口样式
        WindowUtils.applyWindow(requireActivity(), false)
        // 点击外部不消失
        setCanceledOnTouchOutside(false)
        isCancelable = false

        val dynamicTransition =
            ValueAnimator.ofFloat(resources.getDimension(com.app.mobile.ui.core.R.dimen.dialog_slide_distance), 0f).apply {
                addUpdateListener { animator ->
                    val translation = animator.animatedValue as Float
                    binding.contentView.translationY = translation
                }
                duration = 700L
            }
        dynamicTransition.start()

        // 设置昵称
        binding.nicknameView.text = UserManager.userInfo?.nickname
        // 设置列表
        binding.recyclerView.adapter = AwardAdapter(requireContext())
    }

    inner class AwardAdapter(
        context: Context,
    ) : BaseListAdapter<AwardItem, LoadingDialog>(context) {
        init {
            addItems(
                listOf(
                    AwardItem(
                        R.string.award_title_3,
                        R.string.award_hint_3,
                        3,
                    ),
                    AwardItem(
                        R.string.award_title_7,
                        R.string.award_hint_7,
                        7,
                    ),
                    AwardItem(
                        R.string.award_title_14,
                        R.string.award_hint_14,
                        14,
                    ),
                ),
            )
        }

        override fun bindItem(
            viewBinding: LoadingDialog,
            data: AwardItem,
        ) {
            val title =
                SpannableString(getString(data.titleRes)).apply {
                    val color = Color.parseColor(StringDecoder.decode("", ""))
                    val start = 0
                    val end = indexOf(StringDecoder.decode("", "")) + 1
                    setSpan(ForegroundColorSpan(color), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                }
            viewBinding.titleView.text = title
            viewBinding.hintView.setText(data.hintRes)
            viewBinding.actionView.setOnClickListener { view ->
                EventTracker.trackEventFour(
                    StringDecoder.decode("", ""),
                    customParams =
                        mapOf(
                            StringDecoder.decode("", "") to data.day,
                        ),
                )
                // 设置选中的奖励天数
                NoviceAwardManager.MANAGER.setSelectedDay(data.day)
                // 跳转到NoviceAward页面
                context.startActivity(android.content.Intent(context, NoviceAwardActivity::class.java))
                SoundPlayer.play(com.app.mobile.ui.core.R.raw.award_sound)
                requireActivity().supportFragmentManager.beginTransaction().remove(this@NoviceAwardDialog).commitAllowingStateLoss()
            }
        }

        override fun createBinding(
            parent: ViewGroup,
            viewType: Int,
        ): LoadingDialog = LoadingDialog.inflate(LayoutInflater.from(context), parent, false)
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): NoviceAwardDialogBinding = NoviceAwardDialogBinding.inflate(inflater, container, false)
}
