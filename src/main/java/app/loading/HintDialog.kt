package app.loading

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import app.databinding.HintDialogBinding
import app.permission.AppContextHolder as ContextHolder
import app.remoteconfig.BaseBindingDialogFragment
import app.text.ObfuscatedStrings
import com.app.mobile.ui.core.R

class HintDialog(private val cancelable: Boolean = true) :
	BaseBindingDialogFragment<HintDialogBinding>() {

	override fun getLogTag(): String
		= ObfuscatedStrings.decode("", "")

	private var defaultHint = ContextHolder.context!!.getString(R.string.default_hint)

	private var hintText = defaultHint

	override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
		HintDialogBinding.inflate(
			requireContext().getSystemService(
				ObfuscatedStrings.decode("", "")
			) as? LayoutInflater ?: inflater,
			container,
			false
		)

	override fun initViews() {
		setCanceledOnTouchOutside(false)
		isCancelable = cancelable

		binding.hintView.text = hintText
	}

	override fun getDimAmount() = 0.0f

	override fun getHeight() = resources.getDimension(R.dimen.hint_dialog_height).toInt()

	override fun getWidth() = WindowManager.LayoutParams.WRAP_CONTENT

	override fun isLoggingEnabled() = false

	fun setHintText(hintText: String) {
		this.hintText = hintText.ifEmpty { defaultHint }

		// The view may not exist yet, so the text is applied once the dialog is resumed
		lifecycleScope.launchWhenResumed {
			binding.hintView.text = this@HintDialog.hintText
		}
	}

	override fun show(manager: FragmentManager, tag: String?) {
		try {
			// Drop a previously added instance before showing again
			manager.beginTransaction().remove(this).commit()

			super.show(manager, tag)
		} catch (ignore: Exception) {
		}
	}
}
