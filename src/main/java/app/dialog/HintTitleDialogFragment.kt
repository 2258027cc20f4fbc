package app.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import app.permission.spToPx
import app.remoteconfig.BaseBindingDialogFragment
import app.text.ObfuscatedStrings
import device.info.getScreenWidth
import databinding.HintTitleDialogBinding

class HintTitleDialogFragment : BaseBindingDialogFragment<HintTitleDialogBinding>() {

    override fun initViews() {
        arguments?.getString(ObfuscatedStrings.StringDecoder.decode("", ""))?.let {
            binding.titleText.text = it
        }

        arguments?.getString(ObfuscatedStrings.StringDecoder.decode("", ""))?.let {
            binding.contentText.text = it
        }
    }


    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) = HintTitleDialogBinding.inflate(inflater, container, false)

    override fun getGravity() = Gravity.TOP or Gravity.CENTER_HORIZONTAL

    override fun getDimAmount() = 0f

    override fun getLogTag() = ObfuscatedStrings.StringDecoder.decode("", "")

    override fun getWidth() = (requireContext().getScreenWidth() - spToPx(70f, requireContext())).toInt()

    companion object {
        fun newInstance(hintTitle: String, hintContent: String): HintTitleDialogFragment {
            val fragment = HintTitleDialogFragment()
            val arg = Bundle()
            arg.putString(ObfuscatedStrings.StringDecoder.decode("", ""), hintTitle)
            arg.putString(ObfuscatedStrings.StringDecoder.decode("", ""), hintContent)
            fragment.arguments = arg
            return fragment
        }
    }


}
