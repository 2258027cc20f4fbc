package app.reward2

import databinding.EmpowerBinding
import app.remoteconfig.BaseBindingDialogFragment
import app.remoteconfig.ResourceViewModel
import app.text.StringDecoder
import app.tracking.EventTracker
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels

class EmpowerFragment : BaseBindingDialogFragment<EmpowerBinding>() {
    @JvmField
    var listener: OnClickEmpowerListener? = null
    val resourceViewModel by viewModels<ResourceViewModel>()

    override fun getLogTag(): String =
        StringDecoder.decode("", "")

    override fun getGravity(): Int = Gravity.BOTTOM

    interface OnClickEmpowerListener {
        fun onConfirm()
        fun cancel()
    }

    override fun initViews() {
        binding.cancelButton.setOnClickListener {
            EventTracker.trackEventOne(
                getLogTag() + StringDecoder.decode("", "")
            )
            listener?.cancel()
        }
        binding.confirmButton.setOnClickListener {
            EventTracker.trackEventOne(
                getLogTag() + StringDecoder.decode("", "")
            )
            listener?.onConfirm()
        }
    }

    fun setListener(listener: OnClickEmpowerListener) {
        this.listener = listener
    }

    fun setOnConfirmListener(listener: OnClickEmpowerListener) {
        this.listener = listener
    }

    fun setOnClickEmpowerListener(listener: OnClickEmpowerListener) {
        this.listener = listener
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): EmpowerBinding =
        EmpowerBinding.inflate(inflater, container, false)
}
