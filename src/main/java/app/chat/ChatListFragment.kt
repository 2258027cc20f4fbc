package app.chat

import app.databinding.ChatListBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.remoteconfig.BaseBindingFragment
import app.text.StringDecoder
import app.util2.WindowUtils
import app.chat.ChatAdapter as HighlightAdapter
import com.b.w.mobile.ui.gchat.R

class ChatListFragment : BaseBindingFragment<ChatListBinding>() {

    override fun getScreenName(): String
        = StringDecoder.decode("", "")

    private val adapter: HighlightAdapter by lazy { HighlightAdapter(requireContext()) }
    private val viewModel: ChatListViewModel by viewModels()

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ChatListBinding {
        return ChatListBinding.inflate(inflater, container, false)
    }

    override fun initViews() {
        (binding.hintText.layoutParams as LinearLayout.LayoutParams).setMargins(
            0, WindowUtils.getStatusBarHeight(requireContext()), 0, 0
        )

        lifecycleScope.launchWhenCreated {
            // Collect the item list only while the fragment is at least started
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.items.collect {
                    adapter.setItems(it, true)
                }
            }
        }
        binding.hintText.text = getString(R.string.gchatString3, 2)
        binding.chatList.adapter = adapter

        arguments?.let { bundle ->
            viewModel.addItem(bundle.getInt(ARG_START), bundle.getInt(ARG_COUNT))
        }
    }

    override fun onResume() {
        super.onResume()
        WindowUtils.setStatusBarLight(requireActivity(), true)
    }

    companion object {

        @JvmField
        val ARG_START = StringDecoder.decode("", "")

        @JvmField
        val ARG_COUNT = StringDecoder.decode("", "")
    }
}
