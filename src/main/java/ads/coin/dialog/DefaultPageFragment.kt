/*
 * Builds the home list from a fixed table of rows, each pairing a title and icon resource with a
 * target class and an optional open action. initViews turns the rows into HomeItems in the same
 * order, and the adapter's click callback maps an item back to its row by index before opening it.
 * It uses the row's own action if set, else starts an Activity by Intent, else shows any other
 * class in FragmentHostActivity. openNoviceAward picks between two screens depending on whether a
 * novice plan day has been chosen.
 */
package ads.coin.dialog

import IxsaNix.HomePageBinding
import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.auth.LookupActivity
import app.auth.ResultActivity
import app.auth.UnitConverterActivity
import app.battery.BatteryActivity
import app.locationsearch.SpeedTestSettings
import app.account.AccountDeleteActivity
import app.ads.ui.FunctionListFragment
import app.cymetix.ContentFeedFragment
import androidx.fragment.app.FragmentActivity
import app.ads.tracking.AnimatedGridDialog
import app.ads.tracking.NoviceAwardManager
import app.dialog2.SignInActivity
import app.chat.ChatListFragment
import app.remoteconfig.BaseBindingDialogFragment
import app.remoteconfig.BaseBindingFragment
import app.music.SongListFragment
import app.remoteconfig.ResultCallback
import app.reward2.RewardHomeActivity
import app.text.StringDecoder
import com.app.mob.ui.noviceaward.NoviceAwardActivity
import app.text.FragmentHostActivity as SettingsHostActivity
import com.app.mobile.ui.crossword.CrosswordFragment
import com.app.mobile.ui.flop.FlopActivity
import com.app.mobile.ui.pwheel.SpinWheelFragment
import com.app.mobile.ui.qa.QuizFragment
import com.app.mobile.ui.core.DialogUtils
import com.app.mobile.ui.core.FragmentHostActivity
import com.app.mobile.ui.core.R as CoreR
import neo.android.ctscroge.tjb.R
import wechat.login.WeChatLoginActivity
import com.b.w.mobile.ui.gchat.R as GchatR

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
        // This order is both the display order and the click lookup, since onResult finds a row by
        // its item's index; rows and items must keep the same length and order.
        val rows = listOf(
            HomeRow(R.string.stringItem040, R.drawable.drawableItem078, SecondPageFragment::class.java),
            HomeRow(R.string.stringItem048, R.drawable.drawableItem082, ThirdPageFragment::class.java),
            HomeRow(R.string.stringItem046, R.drawable.drawableItem080, FourthPageFragment::class.java),
            HomeRow(CoreR.string.tools_row_ping, CoreR.drawable.tools_row_icon, ResultActivity::class.java) {
                // page is not consulted for a row with open set; this row starts ResultActivity
                // through its own helper so that the ping host from SpeedTestSettings goes along.
                ResultActivity.start(it, SpeedTestSettings.pingHost())
            },
            HomeRow(CoreR.string.tools_row_lookup, CoreR.drawable.tools_row_icon, LookupActivity::class.java),
            HomeRow(CoreR.string.tools_row_converter, CoreR.drawable.tools_row_icon, UnitConverterActivity::class.java),
            HomeRow(CoreR.string.tools_row_battery, CoreR.drawable.tools_row_icon, BatteryActivity::class.java),
            HomeRow(CoreR.string.tools_row_settings, CoreR.drawable.tools_row_icon, SettingsHostActivity::class.java),
            HomeRow(CoreR.string.wechat_login_button, CoreR.drawable.ic_account_row, WeChatLoginActivity::class.java),
            HomeRow(CoreR.string.account_delete_row, CoreR.drawable.ic_account_row, AccountDeleteActivity::class.java),
            HomeRow(com.app.mobile.ui.core.R.string.home_row_music, com.app.mobile.ui.core.R.drawable.ic_home_music, SongListFragment::class.java),
            HomeRow(CoreR.string.home_row_content_feed, CoreR.drawable.ic_home_adscreens, ContentFeedFragment::class.java),
            HomeRow(CoreR.string.home_row_functions, CoreR.drawable.ic_home_adscreens, FunctionListFragment::class.java),
            HomeRow(CoreR.string.home_row_splash_notice, CoreR.drawable.ic_home_adscreens, SplashNoticeFragment::class.java),
            HomeRow(com.app.mobile.ui.core.R.string.home_row_check_in, com.app.mobile.ui.core.R.drawable.ic_home_check_in, SignInActivity::class.java) { SignInActivity.start(it) },
            HomeRow(com.app.mobile.ui.core.R.string.home_row_novice_award, com.app.mobile.ui.core.R.drawable.ic_home_novice_award, NoviceAwardActivity::class.java) { openNoviceAward(requireActivity()) },
            HomeRow(CoreR.string.home_row_flop, CoreR.drawable.home_row_flop, FlopActivity::class.java),
            HomeRow(CoreR.string.home_row_quiz, CoreR.drawable.home_row_quiz, QuizFragment::class.java),
            HomeRow(CoreR.string.home_row_prize_wheel, CoreR.drawable.home_row_prize_wheel, SpinWheelFragment::class.java),
            HomeRow(CoreR.string.home_row_crossword, CoreR.drawable.home_row_crossword, CrosswordFragment::class.java),
            HomeRow(CoreR.string.home_row_wallet, CoreR.drawable.ic_home_wallet, RewardHomeActivity::class.java),
            HomeRow(CoreR.string.home_row_novice_reward, CoreR.drawable.ic_home_wallet, BaseBindingDialogFragment::class.java) {
                // BaseBindingDialogFragment is never opened as a page here; open shows the novice
                // dialog on the activity's fragment manager instead.
                DialogUtils.getNoviceDialog().show(requireActivity().supportFragmentManager, null)
            },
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
                // indexOf returns the first item equal to t, so if two items ever compared equal,
                // both would open the first row's target.
                val row = rows[items.indexOf(t)]
                when {
                    // open wins over page, so a row with an action never starts its class
                    // directly.
                    row.open != null -> row.open.invoke(requireContext())
                    // A page that is Activity or a subclass starts with a plain Intent carrying no
                    // extras; any other class, fragments included, goes to
                    // FragmentHostActivity.start with the item's homeTitle.
                    Activity::class.java.isAssignableFrom(row.page) -> startActivity(Intent(requireContext(), row.page))
                    else -> FragmentHostActivity.start(requireContext(), row.page, t.homeTitle)
                }
            }
        }
        adapter.setItems(items, true)
        // A RecyclerView lays out nothing without a layout manager, so both it and the adapter are
        // set here.
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
    }

    // A row opens its page: an activity, a fragment in the fragment host, or what open does.
    private class HomeRow(val titleRes: Int, val iconRes: Int, val page: Class<*>, val open: ((Context) -> Unit)? = null)

    // The novice award: its page once a plan is picked, else the award boxes that lead to the plan picker.
    private fun openNoviceAward(activity: FragmentActivity) {
        /**
         * Takes a FragmentActivity because the dialog branch needs supportFragmentManager; the
         * caller passes requireActivity(), which throws IllegalStateException when the fragment is
         * detached.
         */
        if (NoviceAwardManager.hasSelectedDay()) {
            activity.startActivity(Intent(activity, NoviceAwardActivity::class.java))
        } else {
            AnimatedGridDialog().show(activity.supportFragmentManager, null)
        }
    }
}
