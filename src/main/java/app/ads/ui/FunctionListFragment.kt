/*
 * Shows the function list. initViews fills the adapter with a single reward card, attaches it to
 * the recycler view and opens the sheet over it. A tap comes back through onFunctionClick, which
 * looks the alias up in pages and opens the matching fragment in FragmentHostActivity under the
 * card's title. Adding a card needs both a FunctionItem and a pages entry under the same alias.
 */
package app.ads.ui

import IxsaNix.HomePageBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.remoteconfig.BaseBindingFragment as RemoteBaseBindingFragment
import app.text.StringDecoder
import com.app.mobile.ui.core.FragmentHostActivity
import com.app.mobile.ui.core.R

/**
 * The function sheet: the function cards of [FunctionAdapter] under the sheet's opening animation
 * ([FunctionSheetFragment]); a card opens its page in the fragment host.
 */
class FunctionListFragment : RemoteBaseBindingFragment<HomePageBinding>(), FunctionClickListener {

    /**
     * Created lazily because requireContext() fails before the fragment is attached; its first use
     * is in initViews.
     */
    private val adapter by lazy { FunctionAdapter(requireContext(), this) }

    // The page each card's alias opens
    private val pages: Map<String, Class<out Fragment>> = mapOf(ALIAS_REWARD to RewardPageFragment::class.java)

    override fun getScreenName(): String = StringDecoder.decode("", "")

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): HomePageBinding {
        return HomePageBinding.inflate(inflater, container, false)
    }

    override fun initViews() {
        adapter.setItems(
            listOf(
                FunctionItem(
                    ALIAS_REWARD,
                    R.drawable.ic_function_reward,
                    0,
                    getString(R.string.function_reward_title),
                    getString(R.string.function_reward_desc),
                    ContextCompat.getColor(requireContext(), R.color.function_reward_card)
                )
            ),
            true
        )
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        // Each call to initViews shows a new sheet on the child fragment manager. The null tag
        // means the sheet cannot be looked up by tag later.
        FunctionSheetFragment().show(childFragmentManager, null)
    }

    override fun onFunctionClick(funcAlias: String) {
        // Aliases with no page are ignored, so tapping such a card does nothing.
        val page = pages[funcAlias] ?: return
        // first throws NoSuchElementException if no adapter item carries this alias.
        val item = adapter.items.first { it.alias == funcAlias }
        FragmentHostActivity.start(requireContext(), page, item.title)
    }

    private companion object {
        const val ALIAS_REWARD = "reward"
    }
}
