package app.auth

import app.databinding.QuantityDialogBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.ads.tracking.AdLogHelper
import app.permission.ToastUtils as LogTarget
import app.remoteconfig.BaseBindingDialogFragment
import app.text.StringDecoder

class QuantityDialogFragment : BaseBindingDialogFragment<QuantityDialogBinding>() {
    val viewModel: DataUsageViewModel by activityViewModels()

    override fun getLogTag(): String
        = StringDecoder.decode("", "")

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) : QuantityDialogBinding  {
        return QuantityDialogBinding.inflate(inflater, container, false)
    }

    override fun initViews() {
        binding.cancelButton.setOnClickListener { dismissAllowingStateLoss() }
        binding.confirmButton.setOnClickListener {
            val mobile = binding.mobileInput.text.toString().toIntOrNull()
            val wifi = binding.wifiInput.text.toString().toIntOrNull()
            if (mobile != null && wifi != null) {
                viewModel.setMobileCounter(mobile)
                viewModel.setWifiCounter(wifi)
                dismissAllowingStateLoss()
            } else {
                AdLogHelper.log("", "", LogTarget.DEFAULT)
            }
        }
    }
}
