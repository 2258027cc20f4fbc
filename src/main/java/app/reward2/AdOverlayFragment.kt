package app.reward2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.app.mobile.ui.core.R
import databinding.DialogAdOverlayBinding
import ad.flyweight.AdFlyweight2
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.permission.AppContextHolder
import app.permission.setVisible
import app.remoteconfig.BaseBindingDialogFragment
import ad.slot.AdSlotManager
import ad.slot.AdStateListener
import app.text.StringDecoder
import app.tracking.EventTracker

class AdOverlayFragment : BaseBindingDialogFragment<DialogAdOverlayBinding>() {
    private var listener: OptListener? = null
    private var variant: Int = 0
    override fun getLogTag() = StringDecoder.decode(
        "",
        ""
    )

    fun newInstance(type: Int) =
        AdOverlayFragment().apply {
            arguments = Bundle().apply {
                putInt(
                    StringDecoder.decode("", ""),
                    type
                )
            }
        }

    override fun getDimAmount() = 0.85f

    override fun initViews() {
        variant = arguments?.getInt(
            StringDecoder.decode("", ""),
            1
        ) ?: 1
        binding.btnConfirm.setOnClickListener {
            EventTracker.log(
                getLogTag() + StringDecoder.decode(
                    "",
                    ""
                ) + variant
            )
            listener?.cancel()
        }

        if (variant == 1) {
            binding.btnCancel.setImageResource(R.drawable.ic_opt_primary)
        } else {
            binding.btnCancel.setImageResource(R.drawable.ic_opt_secondary)
        }

        binding.btnCancel.setOnClickListener {
            EventTracker.log(
                getLogTag() + StringDecoder.decode(
                    "",
                    ""
                ) + variant
            )
            listener?.onConfirm()
        }

        lifecycleScope.launch {
            delay(2000)
            showAd()
        }
    }

    /** Sets the variant (1 or 2) the dialog shows; returns this dialog. */
    fun setVariant(type: Int): AdOverlayFragment = apply {
        arguments = newInstance(type).arguments
    }

    fun setType(type: Int): AdOverlayFragment = setVariant(type)

    fun withVariant(type: Int): AdOverlayFragment = setVariant(type)

    fun setOptListener(iOptListener: OptListener) {
        this.listener = iOptListener
    }

    // Gives AdLoadListener access to the protected binding.
    fun requireBinding(): DialogAdOverlayBinding = binding

    fun showAd() {
        AdSlotManager.getInstanceLazy().requestAds(
            1040,
            resources.getDimension(R.dimen.ad_request_width).toInt(),
            resources.getDimension(R.dimen.ad_request_height).toInt(),
            object : AdStateListener {
                override fun onAdLoaded(adFlyweight: AdFlyweight2) {
                    binding.adContainer.setVisible()
                    AdSlotManager.getInstanceLazy().requestAdsForSlot(
                        1040,
                        AppContextHolder.context!!.resources.getDimension(R.dimen.ad_slot_width).toInt(),
                        AppContextHolder.context!!.resources.getDimension(R.dimen.ad_slot_height).toInt(),
                    )
                    adFlyweight.show(
                        requireActivity(),
                        binding.adContainer,
                        AdOverlayLoadListener(this@AdOverlayFragment)
                    )
                }

                override fun onAdFailed() = Unit
            },
            lifecycleScope
        )
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        DialogAdOverlayBinding.inflate(inflater, container, false)

    interface OptListener {
        fun onConfirm()
        fun cancel()
    }
}
