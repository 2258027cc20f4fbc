package ads.coin.dialog

import IxsaNix.PageHostBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import app.remoteconfig.BaseBindingFragment
import app.text.StringDecoder

/**
 * The second tab's page, the host of MenuFragment2; that screen is put into [PageHostBinding.container] by the issue that
 * brings it into the build.
 */
class SecondPageFragment : BaseBindingFragment<PageHostBinding>() {

    override fun getScreenName(): String = StringDecoder.decode("", "")

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): PageHostBinding {
        return PageHostBinding.inflate(inflater, container, false)
    }

    override fun initViews() {
    }
}
