package app.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import app.remoteconfig.BaseBindingDialogFragment
import app.text.StringDecoder
import databinding.NonCancelableDialogBinding

class NonCancelableDialogFragment : BaseBindingDialogFragment<NonCancelableDialogBinding>() {
    override fun getLogTag(): String
        = StringDecoder.decode(
            "",
            "",
        )

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): NonCancelableDialogBinding {
        return NonCancelableDialogBinding.inflate(inflater, container, false)
    }

    override fun initViews() {
        setCanceledOnTouchOutside(false)
        isCancelable = false
    }

    fun dismissIfAdded() {
        if (isAdded) {
            dismissAllowingStateLoss()
        }
    }

    fun showIfNotAdded(fm: FragmentManager) {
        if (!isAdded) {
            show(
                fm,
                StringDecoder.decode(
                    "",
                    "",
                ),
            )
        }
    }
}
