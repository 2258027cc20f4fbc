package app.dialog

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import app.permission.spToPx
import app.remoteconfig.BaseBindingDialogFragment
import app.text.ObfuscatedStrings
import com.app.mobile.ui.core.R
import device.info.getScreenWidth
import databinding.UserInfo

class HighlightHintFragment : BaseBindingDialogFragment<UserInfo>() {

    override fun initViews() {
        val hintKey = arguments?.getString(ObfuscatedStrings.StringDecoder.decode("", ""))
        arguments?.getString(ObfuscatedStrings.StringDecoder.decode("", ""))?.let {
            val spannableString = SpannableString(it)
            val bold = StyleSpan(Typeface.BOLD)

            // Bold the six characters starting where the key occurs
            if (hintKey != null) {
                spannableString.setSpan(
                    bold,
                    it.indexOf(hintKey),
                    it.indexOf(hintKey) + 6,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            binding.hintText.text = spannableString
        }
    }


    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) = UserInfo.inflate(inflater, container, false)

    override fun getGravity() = Gravity.TOP or Gravity.CENTER_HORIZONTAL

    override fun getDimAmount() = 0f

    override fun getLogTag() = ObfuscatedStrings.StringDecoder.decode("", "")

    override fun getHeight() = resources.getDimension(R.dimen.highlight_hint_height).toInt()

    override fun getWidth() = (requireContext().getScreenWidth() - spToPx(70f, requireContext())).toInt()

    companion object {
        fun newInstance(hintContent: String, hintKey: String): HighlightHintFragment {
            val fragment = HighlightHintFragment()
            val arg = Bundle()
            arg.putString(ObfuscatedStrings.StringDecoder.decode("", ""), hintContent)
            arg.putString(ObfuscatedStrings.StringDecoder.decode("", ""), hintKey)
            fragment.arguments = arg
            return fragment
        }
    }

}
