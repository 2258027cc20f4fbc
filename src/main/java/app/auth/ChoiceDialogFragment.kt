package app.auth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import app.remoteconfig.BaseBindingDialogFragment
import app.calltraffic.CallTrafficBinding
import app.text.StringDecoder
import com.app.mobile.ui.core.R

class ChoiceDialogFragment : BaseBindingDialogFragment<CallTrafficBinding>() {
    override fun getLogTag(): String {
        return StringDecoder.decode("", "")
    }

    override fun getHeight(): Int {
        return WindowManager.LayoutParams.MATCH_PARENT
    }

    override fun initViews() {
        val option = arguments?.getString(StringDecoder.decode("", ""), "")

        val bgViewMap = mapOf(
            StringDecoder.decode("", "") to binding.uploadOption,
            StringDecoder.decode("", "") to binding.functionOption,
            StringDecoder.decode("", "") to binding.cancelOption,
            StringDecoder.decode("", "") to binding.extraOption
        )

        val textViewMap = mapOf(
            StringDecoder.decode("", "") to binding.uploadLabel,
            StringDecoder.decode("", "") to binding.functionLabel,
            StringDecoder.decode("", "") to binding.cancelLabel,
            StringDecoder.decode("", "") to binding.extraLabel
        )

        // Highlight the option passed in the arguments
        bgViewMap[option]?.background = ContextCompat.getDrawable(requireContext(), R.color.option_selected_background)
        textViewMap[option]?.setTextColor(resources.getColor(com.app.mobile.ui.core.R.color.option_selected_text))

        bgViewMap.forEach { (option, view) ->
            view.bindOption(option)
        }

        binding.closeButton.setOnClickListener { onCloseClicked(it) }
    }

    private fun onCloseClicked(it: View) {
        dismissAllowingStateLoss()
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): CallTrafficBinding {
        return CallTrafficBinding.inflate(inflater, container, false)
    }

    private fun View.bindOption(option: String) {
        setOnClickListener { onOptionClicked(option, it) }
    }

    private fun onOptionClicked(option: String, view: View) {
        affirmListener?.display(option)
    }

    companion object Factory {
        // Callers reach the factory as ChoiceDialogFragment.factory.create(unit).
        val factory: Factory
            get() = this

        fun create(unit: String) = newInstance(unit)

        fun newInstance(unit: String) = ChoiceDialogFragment().apply {
            arguments = Bundle().apply {
                putString(StringDecoder.decode("", ""), unit)
            }
        }
    }
}
