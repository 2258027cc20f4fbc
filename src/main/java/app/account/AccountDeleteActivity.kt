package app.account

import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.ads.tracking.AdLogHelper
import app.remoteconfig.BaseActivity
import app.browser.BrowserActivity2
import app.databinding.AccountDeleteBinding
import app.account.UserManager.clearLoginState
import app.permission.ToastUtils
import app.text.StringDecoder
import app.util2.WindowUtils

class AccountDeleteActivity : BaseActivity(), FunctionCallback, CancellationListener {
    override val binding: AccountDeleteBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        AccountDeleteBinding.inflate(layoutInflater)
    }

    override val viewModel: AccountDelViewModel by viewModels()
    private val dialog by lazy { AgreementDialogFragment(this) }
    private val adapter by lazy { FunctionAdapter(this, this)}
    override fun getPageName(): String = StringDecoder.decode("", "")

    override fun initView() {
        WindowUtils.setLightStatusBar(this, false)
        binding.backButton.setOnClickListener(::onBackClick)
        binding.recyclerView.adapter = adapter
        adapter.setItems(viewModel.menuItemsState.value, true)
        lifecycleScope.launchWhenCreated {
            viewModel.accountDelState.collect {
                if (it != null) {
                    AdLogHelper.logEvent("", "", ToastUtils)
                    clearLoginState()
                    // Restart the app in a fresh task once the account is gone
                    with(this@AccountDeleteActivity) {
                        startActivity(
                            Intent(packageName + StringDecoder.decode("", "")).apply {
                            addCategory(StringDecoder.decode("", ""))
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        }
                        )
                    }
                }
            }
        }
    }

    private fun onBackClick(view: View) {
        finish()
    }

    override fun onFunctionClick(functionCode: Int) {
        when (functionCode) {
            2 -> {
                BrowserActivity2.launcher.launch(this, StringDecoder.decode("", ""))
            }
            3 -> {
                // Re-send this screen's own intent with a new action
                intent.setAction(packageName + StringDecoder.decode("", ""))
                startActivity(intent)
            }
            4 -> {
                dialog.show(supportFragmentManager, StringDecoder.decode("", ""))
            }
        }
    }

    override fun onCancel() {
        viewModel.deleteAccount()
    }
}
