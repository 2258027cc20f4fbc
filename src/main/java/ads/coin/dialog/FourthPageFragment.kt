/*
 * Fills the fourth tab with the user page by nesting UserCenterFragment in the page host's
 * container.
 */
package ads.coin.dialog

import IxsaNix.PageHostBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import app.home.UserCenterFragment
import app.remoteconfig.BaseBindingFragment
import app.text.StringDecoder

/**
 * The fourth tab's page, the host of UserCenterFragment (the user tab), which it puts into [PageHostBinding.container].
 */
class FourthPageFragment : BaseBindingFragment<PageHostBinding>() {

    override fun getScreenName(): String = StringDecoder.decode("", "")

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): PageHostBinding {
        // The root is not attached here; the fragment framework adds it to the container itself.
        return PageHostBinding.inflate(inflater, container, false)
    }

    override fun initViews() {
        // replace, not add, so if initViews runs again the container still holds a single child
        // fragment.
        childFragmentManager.beginTransaction().replace(binding.container.id, UserCenterFragment.newInstance()).commit()
    }
}
