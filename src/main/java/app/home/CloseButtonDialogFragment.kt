package app.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.DialogCloseButtonBinding
import app.remoteconfig.BaseBindingDialogFragment
import app.text.StringDecoder

/**
 * Fragment to display the close button.
 */
class CloseButtonDialogFragment : BaseBindingDialogFragment<DialogCloseButtonBinding>() {

    override fun getLogTag(): String = StringDecoder.decode("", "")

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): DialogCloseButtonBinding =
        DialogCloseButtonBinding.inflate(inflater, container, false)

    /**
     * Initializes the views and sets up the close button click listener.
     */
    override fun initViews() {
        setCanceledOnTouchOutside(false)
        binding.closeButton.setOnClickListener { _: View ->
            dismiss()
        }
    }
}
