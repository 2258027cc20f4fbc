/*
 * Shows a vertical list of songs fed by the view model's tasks flow. initViews builds the adapter
 * and layout manager, starts collecting the flow for the lifetime of the fragment's view, then
 * asks the view model to load. Each non-null list that arrives replaces what the adapter holds.
 */
package app.music

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.SongListBinding
import app.remoteconfig.BaseBindingFragment
import app.text.StringDecoder
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

/**
 * The song list (a home-page row opens it): the songs the view model loads; a tap on one opens the player.
 */
class SongListFragment : BaseBindingFragment<SongListBinding>() {

    private val viewModel: NoviceAwardViewModel by viewModels()

    override fun getScreenName(): String = StringDecoder.decode("", "")

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): SongListBinding {
        return SongListBinding.inflate(inflater, container, false)
    }

    override fun initViews() {
        val adapter = SongAdapter(requireContext())
        binding.songList.layoutManager = LinearLayoutManager(requireContext())
        binding.songList.adapter = adapter
        // Tied to the view's lifecycle, so collection stops when the view is destroyed and
        // restarts with a new view; a null value (nothing loaded yet) is skipped.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.tasks.filterNotNull().collect { adapter.setItems(it, true) }
        }
        // Loading is only requested here; the result reaches the list through tasks, not as a
        // return value.
        viewModel.loadTasks()
    }
}
