package app.reward2

import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.remoteconfig.BaseActivity
import app.text.ObfuscatedStrings
import app.util2.WindowUtils
import databinding.AppState

class WithdrawalRecordActivity : BaseActivity() {

    companion object {
        private const val PAGE_WITHDRAWAL = 1
    }

    var pageType = PAGE_WITHDRAWAL
    override val viewModel: WithdrawalRecordViewModel by viewModels()
    override val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        AppState.inflate(layoutInflater)
    }
    private val adapter by lazy { WithdrawalRecordAdapter(this) }

    override fun getPageName() = ObfuscatedStrings.decode(
        "",
        ""
    )

    override fun initView() {
        WindowUtils.applyStatusBar(this, -1, true)
        binding.backButton.setOnClickListener { onBackClicked() }
        binding.recyclerView.adapter = adapter
        lifecycleScope.launchWhenCreated {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.records.collect { items ->
                    items?.let { adapter.setItems(it, true) }
                }
            }
        }
        viewModel.load(pageType)
    }

    private fun onBackClicked() {
        finish()
    }
}
