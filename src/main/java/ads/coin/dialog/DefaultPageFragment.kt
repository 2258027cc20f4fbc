package ads.coin.dialog

import IxsaNix.HomePageBinding
import android.content.ContentResolver
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.fragment.app.FragmentActivity
import app.ads.tracking.AnimatedGridDialog
import app.ads.tracking.NoviceAwardManager
import app.dialog2.SignInActivity
import app.remoteconfig.BaseBindingFragment
import app.remoteconfig.ResultCallback
import app.text.StringDecoder
import com.app.mob.ui.noviceaward.NoviceAwardActivity
import com.app.mobile.ui.core.FragmentHostActivity
import neo.android.ctscroge.tjb.R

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
            HomeRow(com.app.mobile.ui.core.R.string.home_row_check_in, com.app.mobile.ui.core.R.drawable.ic_home_check_in, null) { SignInActivity.start(it) },
            HomeRow(com.app.mobile.ui.core.R.string.home_row_novice_award, com.app.mobile.ui.core.R.drawable.ic_home_novice_award, null) { openNoviceAward(it) }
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
                row.page?.let { FragmentHostActivity.start(requireContext(), it, t.homeTitle) } ?: row.open(requireActivity())
            }
        }
        adapter.setItems(items, true)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
    }

    // The novice award: its page once a plan is picked, else the award boxes that lead to the plan picker.
    private fun openNoviceAward(activity: FragmentActivity) {
        if (NoviceAwardManager.hasSelectedDay()) {
            activity.startActivity(Intent(activity, NoviceAwardActivity::class.java))
        } else {
            AnimatedGridDialog().show(activity.supportFragmentManager, null)
        }
    }

    // A row opens its page in the fragment host, or else runs its opener.
    private class HomeRow(
        val titleRes: Int,
        val iconRes: Int,
        val page: Class<out Fragment>?,
        val open: (FragmentActivity) -> Unit = {}
    )
}
