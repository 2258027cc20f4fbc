package app.loading

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.FragmentManager
import app.databinding.ProgressDialogBinding
import app.sound.SoundPlayer
import app.remoteconfig.BaseBindingDialogFragment
import app.text.ObfuscatedStrings
import com.app.mobile.ui.core.R

class ProgressDialog2(
	private val cancelable: Boolean = false
) : BaseBindingDialogFragment<ProgressDialogBinding>() {

	private val handler by lazy { ProgressHandler() }

	override fun getLogTag(): String
		= ObfuscatedStrings.decode("", "")

	override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
		ProgressDialogBinding.inflate(
			requireContext().getSystemService(
				ObfuscatedStrings.decode("", "")
			) as? LayoutInflater ?: inflater,
			container,
			false
		)

	override fun initViews() {
		setCanceledOnTouchOutside(false)
		isCancelable = cancelable

		SoundPlayer.play(R.raw.progress_sound)
	}

	override fun getDimAmount() = 0.0f

	override fun getWidth() = WindowManager.LayoutParams.MATCH_PARENT

	override fun getHeight() = WindowManager.LayoutParams.MATCH_PARENT

	override fun isLoggingEnabled() = false

	override fun onResume() {
		super.onResume()

		handler.sendEmptyMessage(1)
	}

	override fun onPause() {
		super.onPause()

		handler.removeMessages(1)
	}


	override fun show(manager: FragmentManager, tag: String?) {
		try {
			// Drop a previously added instance before showing again
			manager.beginTransaction().remove(this).commit()

			super.show(manager, tag)
		} catch (ignore: Exception) {
		}
	}

	// Advances the progress bar every 30 ms; once it is full it starts over and the dialog becomes cancelable
	inner class ProgressHandler : Handler(Looper.getMainLooper()) {

		override fun handleMessage(msg: Message) {
			if (binding.progressBar.progress < 100) {
				binding.progressBar.progress++
			} else {
				binding.progressBar.progress = 0

				setCanceledOnTouchOutside(true)
				isCancelable = true
			}

			sendEmptyMessageDelayed(1, 30)
		}
	}
}
