package ads.coin.dialog

import IxsaNix.HomePageBinding
import android.app.Activity
import android.content.ContentResolver
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.remoteconfig.BaseBindingFragment
import app.remoteconfig.ResultCallback
import app.text.StringDecoder
import com.app.mobile.ui.crossword.CrosswordFragment
import com.app.mobile.ui.flop.FlopActivity
import com.app.mobile.ui.pwheel.SpinWheelFragment
import com.app.mobile.ui.qa.QuizFragment
import com.app.mobile.ui.core.FragmentHostActivity
import com.app.mobile.ui.core.R as CoreR
import neo.android.ctscroge.tjb.R

/**
 * The home page: a list whose rows open the screens nothing else opens (the other tabs' pages and the games, in the
 * fragment host or their own activity).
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
            HomeRow(CoreR.string.home_row_flop, CoreR.drawable.home_row_flop, FlopActivity::class.java),
            HomeRow(CoreR.string.home_row_quiz, CoreR.drawable.home_row_quiz, QuizFragment::class.java),
            HomeRow(CoreR.string.home_row_prize_wheel, CoreR.drawable.home_row_prize_wheel, SpinWheelFragment::class.java),
            HomeRow(CoreR.string.home_row_crossword, CoreR.drawable.home_row_crossword, CrosswordFragment::class.java)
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
                if (Activity::class.java.isAssignableFrom(row.page)) startActivity(Intent(requireContext(), row.page))
                else FragmentHostActivity.start(requireContext(), row.page, t.homeTitle)
            }
        }
        adapter.setItems(items, true)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
    }

    private class HomeRow(val titleRes: Int, val iconRes: Int, val page: Class<*>)
}
