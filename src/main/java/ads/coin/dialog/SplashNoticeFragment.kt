/*
 * Shows SplashDialog as a side effect of the page being built, and the page host's own container
 * stays empty.
 */
package ads.coin.dialog

import IxsaNix.PageHostBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import app.remoteconfig.BaseBindingFragment
import app.text.StringDecoder

/**
 * The home list's page for [SplashDialog], which nothing else shows: opening it shows the dialog at the top of the
 * screen, which closes itself after a few seconds.
 */
class SplashNoticeFragment : BaseBindingFragment<PageHostBinding>() {

    override fun getScreenName(): String = StringDecoder.decode("", "")

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): PageHostBinding {
        return PageHostBinding.inflate(inflater, container, false)
    }

    override fun initViews() {
        // Runs on every initViews, so each rebuild of the views shows another dialog;
        // requireActivity throws if the fragment is not attached.
        SplashDialog(requireActivity()).show()
    }
}
