package app.account

import android.graphics.Color
import androidx.core.content.ContextCompat
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ads.container.ColorClickableSpan
import app.remoteconfig.BaseBindingDialogFragment
import app.browser.BrowserActivity2
import app.coreui.AgreementBinding
import app.text.StringDecoder
import app.util2.WindowUtils
import com.app.mobile.ui.core.R

// Restored after a recreate without a listener: its host activity is the listener then.
class AgreementDialogFragment(@JvmField val cancellationListener: CancellationListener? = null) :
    BaseBindingDialogFragment<AgreementBinding>(),
    View.OnClickListener {
    override fun getLogTag(): String {
        return StringDecoder.decode("", "")
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun initViews() {
        WindowUtils.setFullScreen(requireActivity(), false)
        binding.confirmButton.setOnClickListener(this)
        binding.closeButton.setOnClickListener(this)

        val text = getString(R.string.agreement_text)

        val spannableString = SpannableString(text)
        val colorClickableSpan = object : ColorClickableSpan(ContextCompat.getColor(requireContext(), R.color.agreement_link)) {
            override fun onClick(widget: View) {
                BrowserActivity2.launcher.launch(requireContext(), StringDecoder.decode("", ""))
            }
        }
        // The clickable part lies between the two marker characters
        val startIndex = spannableString.indexOf(StringDecoder.decode("", "")) + 1
        val endIndex = spannableString.indexOf(StringDecoder.decode("", ""), startIndex)
        spannableString.setSpan(colorClickableSpan, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        binding.messageView.setMovementMethod(LinkMovementMethod.getInstance())
        binding.messageView.setHighlightColor(Color.TRANSPARENT)
        binding.messageView.text = spannableString
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): AgreementBinding {
        return AgreementBinding.inflate(inflater, container, false)
    }

    override fun onClick(v: View?) {
        when(v?.id) {
            R.id.dismiss_button -> dismissAllowingStateLoss()

            R.id.cancellation_button -> (cancellationListener ?: activity as? CancellationListener)?.onCancel()
        }
    }
}
