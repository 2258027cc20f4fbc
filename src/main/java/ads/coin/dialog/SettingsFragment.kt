package ads.coin.dialog

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.about.AppInfoActivity
import app.remoteconfig.BaseBindingFragment
import IxsaNix.SettingsBinding
import app.settings.SettingsViewModel
import app.text.ObfuscatedStrings
import app.permission.ToastUtils
import app.webpage.ContentSigner

class SettingsFragment : BaseBindingFragment<SettingsBinding>(), View.OnClickListener {
    val viewModel: SettingsViewModel by viewModels()

    override fun getScreenName(): String = ObfuscatedStrings.decode(
        "",
        ""
    )

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): SettingsBinding {
        return SettingsBinding.inflate(inflater, container, false)
    }

    override fun initViews() {
        binding.aboutLayout.setOnClickListener(this)
        binding.versionLayout.setOnClickListener(this)
        binding.webpageLayout.setOnClickListener(this)
        binding.notificationSwitch.isChecked = viewModel.notificationFlow.value
        binding.bulletScreensSwitch.isChecked = viewModel.bulletScreensFlow.value
        binding.vibrateSwitch.isChecked = viewModel.vibrateFlow.value
        binding.notificationSwitch.setOnCheckedChangeListener { _, checked -> viewModel.setNotificationSwitch(checked) }
        binding.bulletScreensSwitch.setOnCheckedChangeListener { _, checked -> viewModel.setBulletScreensSwitch(checked) }
        binding.vibrateSwitch.setOnCheckedChangeListener { _, checked -> viewModel.setVibrateSwitch(checked) }
    }

    override fun onClick(v: View?) {
        when {
            v == binding.aboutLayout -> startActivity(Intent(requireContext(), AppInfoActivity::class.java))
            v == binding.versionLayout -> {
                ToastUtils.show(
                    ObfuscatedStrings.decode(
                        "",
                        ""
                    ) + requireContext().packageManager.getPackageInfo(requireContext().packageName, 0).versionName
                )
            }
            v == binding.webpageLayout -> ContentSigner.launchPage(requireContext())
        }
    }
}
