package app.reward2

import app.remoteconfig.BaseActivity
import app.model2.WeChatLoginHelper
import app.text.StringDecoder
import app.tracking.EventTracker

class DismissDialogListener(private val empower: EmpowerFragment, private val fragment: CoinRewardFragment) : EmpowerFragment.OnClickEmpowerListener {

    override fun onConfirm() {
        EventTracker.trackEvent(StringDecoder.decode("", ""))
        val activity = empower.requireActivity()
        WeChatLoginHelper.sendLoginRequest(activity as BaseActivity)
        empower.dismissAllowingStateLoss()
    }

    override fun cancel() {
        empower.dismissAllowingStateLoss()
        val overlay = OverlayDialog().setVariant(1)
        overlay.setOptListener(object : AdOverlayFragment.OptListener {
            override fun onConfirm() {
                val activity = overlay.requireActivity()
                WeChatLoginHelper.sendLoginRequest(activity as BaseActivity)
                overlay.dismissAllowingStateLoss()
            }

            override fun cancel() {
                fragment.loadAdFor(false)
                overlay.dismissAllowingStateLoss()
            }
        })
        val supportFragmentManager = empower.requireActivity().supportFragmentManager
        overlay.show(supportFragmentManager, StringDecoder.decode("", ""))
    }
}
