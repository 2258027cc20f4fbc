package app.loading

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import app.sound.SoundPlayer
import app.databinding.ApiRequest
import app.remoteconfig.BaseBindingDialogFragment
import app.text.ObfuscatedStrings
import com.app.mobile.ui.core.R

class SpinnerLoadingDialog(
    private val cancelable: Boolean = false
) : BaseBindingDialogFragment<ApiRequest>() {

    val messageHandler by lazy { SpinnerDialogHandler() }
    
    override fun getLogTag(): String =
        ObfuscatedStrings.decode("", "")
    override fun getDimAmount(): Float = 0.9f
    override fun getHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT
    override fun getWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun initViews() {
        setCanceledOnTouchOutside(false)
        setCancelable(cancelable)
        SoundPlayer.play(R.raw.loading_spinner_sound)
    }

    override fun isLoggingEnabled(): Boolean = false

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ApiRequest {
        return ApiRequest.inflate(
            requireContext().getSystemService(
                ObfuscatedStrings.decode("", "")
            ) as? LayoutInflater ?: inflater,
            container,
            false
        )
    }

    override fun onPause() {
        super.onPause()
        messageHandler.removeMessages(1)
    }

    override fun onResume() {
        super.onResume()
        messageHandler.sendEmptyMessage(1)
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft = manager.beginTransaction()
            ft.remove(this).commit()
            super.show(manager, tag)
        } catch (e: Exception) {
            // Handle exception silently
        }
    }

    // Advances the progress bar every 30 ms; once full it restarts and the dialog becomes dismissible
    inner class SpinnerDialogHandler : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            if (binding.progressBar.progress < 100) {
                binding.progressBar.progress += 1
            } else {
                binding.progressBar.progress = 0
                setCanceledOnTouchOutside(true)
                setCancelable(true)
            }
            sendEmptyMessageDelayed(1, 30)
        }
    }

}
