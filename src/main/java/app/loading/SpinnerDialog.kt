package app.loading

import android.animation.ObjectAnimator
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import androidx.fragment.app.FragmentManager
import app.databinding.SpinnerDialogBinding
import app.remoteconfig.BaseBindingDialogFragment
import app.text.ObfuscatedStrings

class SpinnerDialog : BaseBindingDialogFragment<SpinnerDialogBinding>() {

	override fun getLogTag(): String
		= ObfuscatedStrings.decode("", "")

	override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
		SpinnerDialogBinding.inflate(
			requireContext().getSystemService(
				ObfuscatedStrings.decode("", "")
			) as? LayoutInflater ?: inflater,
			container,
			false
		)

	override fun initViews() {
		startRotation(binding.image)
	}

	override fun getWidth() = WindowManager.LayoutParams.MATCH_PARENT

	override fun getHeight() = WindowManager.LayoutParams.MATCH_PARENT

	// Spins the image endlessly, one full turn every 800 ms
	private fun startRotation(image: ImageView) {
		val objectAnimator =
			ObjectAnimator.ofFloat(
				image,
				ObfuscatedStrings.decode("", ""),
				0f,
				360f
			).apply {
				duration = 800
				interpolator = LinearInterpolator()
				repeatCount = ObjectAnimator.INFINITE
			}

		objectAnimator.start()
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
