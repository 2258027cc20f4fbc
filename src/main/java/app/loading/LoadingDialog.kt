package app.loading

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import app.databinding.LoadingDialogBinding
import app.remoteconfig.BaseBindingDialogFragment
import app.text.StringDecoder

class LoadingDialog(val cancelable: Boolean = false): BaseBindingDialogFragment<LoadingDialogBinding>() {

    // Advances the progress bar every 30 ms; once full it starts over and the dialog becomes dismissable.
    inner class LoadingDialogHandler : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            if (binding.progressBar.progress < 100)
                binding.progressBar.progress++
            else {
                binding.progressBar.progress = 0
                setCanceledOnTouchOutside(true)
                isCancelable = true
            }
            this.sendEmptyMessageDelayed(1, 30)
        }
    }

    val handlerLazy = lazy { LoadingDialogHandler() }
    val handler get() = handlerLazy.value

    override fun getLogTag() = StringDecoder.decode("", "")

    override fun isLoggingEnabled() = false

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        LoadingDialogBinding.inflate(
            requireContext().getSystemService(
                StringDecoder.decode("", "")
            ) as? LayoutInflater ?: inflater, container, false)

    override fun getDimAmount() = 0.9f

    override fun getWidth() = -1

    override fun getHeight() = -1

    override fun initViews() {
        this.setCanceledOnTouchOutside(false)
        this.isCancelable = cancelable
    }

    override fun onPause() {
        super.onPause()
        handler.removeMessages(1)
    }

    override fun onResume() {
        super.onResume()
        handler.sendEmptyMessage(1)
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            manager.beginTransaction().remove(this).commit()
            super.show(manager, tag)
        } catch (ignored: Exception) {
        }
    }

}
