package ads.coin.dialog

import IxsaNix.HomePageBinding
import android.content.ContentResolver
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.chat.ChatListFragment
import app.remoteconfig.BaseBindingFragment
import app.remoteconfig.ResultCallback
import app.text.StringDecoder
import com.app.mobile.ui.core.FragmentHostActivity
import neo.android.ctscroge.tjb.R
import com.b.w.mobile.ui.gchat.R as GchatR

/**
 * The home page: a list whose rows open the screens nothing else opens (the other tabs' pages, in the fragment host).
 */
class DefaultPageFragment : BaseBindingFragment<HomePageBinding>() {

    override fun getScreenName(): String = StringDecoder.decode("", "")

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): HomePageBinding {
        return HomePageBinding.inflate(inflater, container, false)
    }

    override fun initViews() {
        val rows = listOf(
            HomeRow(R.string.stringItem040, R.drawable.drawableItem078, SecondPageFragment::class.java),
            HomeRow(R.string.stringItem048, R.drawable.drawableItem082, ThirdPageFragment::class.java),
            HomeRow(R.string.stringItem046, R.drawable.drawableItem080, FourthPageFragment::class.java),
            HomeRow(GchatR.string.gchatString2, GchatR.drawable.gchatDrawable6, ChatListFragment::class.java)
        )
        val items = rows.map {
            HomeItem(
                ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + requireContext().packageName + "/" + it.iconRes,
                getString(it.titleRes),
                getString(com.app.mobile.ui.core.R.string.home_row_open)
            )
        }
        val adapter = HomeAdapter(requireContext())
        adapter.listener = object : ResultCallback<HomeItem> {
            override fun onResult(t: HomeItem) {
                val row = rows[items.indexOf(t)]
                FragmentHostActivity.start(requireContext(), row.page, t.homeTitle)
            }
        }
        adapter.setItems(items, true)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
    }

    private class HomeRow(val titleRes: Int, val iconRes: Int, val page: Class<out Fragment>)
}
