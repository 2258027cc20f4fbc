/*
 * Fills its views from AppInfoViewModel and the package manager when initView runs; the back
 * button just finishes the activity.
 */
package app.about

import IxsaNix.AppInfoBinding
import androidx.activity.viewModels
import app.remoteconfig.BaseActivity
import app.text.StringDecoder
import com.app.mobile.ui.core.R

/** The about page (settings → about): the app's icon, name and version. */
class AppInfoActivity : BaseActivity() {

    /**
     * Built once, on first access, under the lazy's lock.
     */
    override val binding: AppInfoBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        AppInfoBinding.inflate(layoutInflater)
    }

    override val viewModel: AppInfoViewModel by viewModels()

    override fun getPageName(): String = StringDecoder.decode("", "")

    override fun initView() {
        binding.backButton.setOnClickListener { finish() }
        binding.iconView.setImageDrawable(applicationInfo.loadIcon(packageManager))
        binding.nameText.text = viewModel.appName
        // The version string resource takes the version name as its format argument.
        binding.versionText.text = getString(R.string.app_info_version, viewModel.versionName)
    }
}
