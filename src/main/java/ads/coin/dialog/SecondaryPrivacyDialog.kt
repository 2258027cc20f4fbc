package ads.coin.dialog

import ads.container.ColorClickableSpan
import app.graphics.ColorParser as Color
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.animation.cancelOnDestroy
import app.animation.createButtonPressAnimator
import app.splash.BaseViewBindingFragment as ViewModelFragment
import app.text.StringDecoder
import com.app.mobile.ui.core.R
import databinding.SecondaryPrivacyDialogBinding

class SecondaryPrivacyDialog : ViewModelFragment<SecondaryPrivacyDialogBinding>(), View.OnClickListener {

    /**
     * 对话框位置：底部水平居中
     */
    override fun getGravity(): Int
        = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL

    /**
     * 对话框高度：WRAP_CONTENT
     */
    override fun getHeight(): Int
        = ViewGroup.LayoutParams.WRAP_CONTENT

    /**
     * 取 @dimen/dialog_x_offset。
     */
    override fun getXOffset2(): Int
        = resources.getDimension(R.dimen.dialog_x_offset).toInt()

    /**
     * 取 @dimen/secondary_dialog_y_offset。
     */
    override fun getYOffset2(): Int
        = resources.getDimension(R.dimen.secondary_dialog_y_offset).toInt()

    /**
     * 初始化视图：富文本链接、按钮点击事件和按钮动画
     */
    override fun initViews() {
        // 设置对话框不可取消
        isCanceledOnTouchOutside = false
        isCancelable = false

        // 加载基础文本
        val baseText = getString(neo.android.ctscroge.tjb.R.string.secondary_privacy_dialog_message)
        val spannable = SpannableString(baseText)

        // === 绑定第一个链接点击事件 ===
        val link1 = getString(neo.android.ctscroge.tjb.R.string.privacy_first_link)
        if (baseText.contains(link1)) {
            val linkColor = Color.parseColor(StringDecoder.decode("", ""))

            // 应用可点击样式并绑定链接点击事件
            spannable.setSpan(object : ColorClickableSpan(linkColor) {
                override fun onClick(widget: View) {
                    showInfoDialog()
                }
            }, baseText.indexOf(link1), baseText.indexOf(link1) + link1.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        // === 绑定第二个链接点击事件 ===
        val link2 = getString(neo.android.ctscroge.tjb.R.string.privacy_second_link)
        if (baseText.contains(link2)) {
            val linkColor = Color.parseColor(StringDecoder.decode("", ""))

            // 应用可点击样式并绑定链接点击事件
            spannable.setSpan(object : ColorClickableSpan(linkColor) {
                override fun onClick(widget: View) {
                    showSecondaryInfo()
                }
            }, baseText.indexOf(link2), baseText.indexOf(link2) + link2.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        // 设置 TextView 启用可点击功能并设置高亮色为透明（避免选中效果）
        binding.messageText.movementMethod = LinkMovementMethod.getInstance()
        binding.messageText.highlightColor = Color.TRANSPARENT

        // 设置处理完成的文本内容
        binding.messageText.text = spannable

        // 设置确认按钮和取消按钮的点击事件
        binding.confirmButton.setOnClickListener(this)
        binding.cancelButton.setOnClickListener(this)

        // 创建确认按钮动画，并启动
        val scaleAnimator = createButtonPressAnimator(binding.confirmButton)
        scaleAnimator.start()
        cancelOnDestroy(scaleAnimator)
    }


    /**
     * 创建并返回 `SecondaryPrivacyDialogBinding` 实例的方法
     */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): SecondaryPrivacyDialogBinding {
        return SecondaryPrivacyDialogBinding.inflate(inflater, container, false)
    }

    /**
     * 点击事件处理：
     * - confirmButton：调用 onLoadingRequested 并关闭对话框
     * - cancelButton：调用 onRetryRequested 并关闭对话框
     */
    override fun onClick(v: View?) {
        when (v) {
            binding.confirmButton -> {
                v?.isClickable = false
                onLoadingRequested()
                dismissAllowingStateLoss()
            }

            binding.cancelButton -> {
                v?.isClickable = false
                onRetryRequested()
                dismissAllowingStateLoss()
            }
        }
    }
}
