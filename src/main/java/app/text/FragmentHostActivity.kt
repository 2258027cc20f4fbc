package app.text

import ads.coin.dialog.SettingsFragment
import android.graphics.Color
import android.view.View
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import app.remoteconfig.BaseActivity
import app.remoteconfig.ResourceViewModel
import app.util2.WindowUtils
import app.databinding.FragmentHostBinding
import neo.android.ctscroge.tjb.R

class FragmentHostActivity : BaseActivity() {
    
    override val binding: FragmentHostBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        FragmentHostBinding.inflate(layoutInflater)
    }
    
    override val viewModel: ResourceViewModel by viewModels()
    
    override fun getPageName(): String = StringDecoder.decode("", "")



    override fun initView() {
        WindowUtils.setStatusBar(this, Color.WHITE, true)
        val layoutParams = binding.closeButton.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.setMargins(
            resources.getDimension(R.dimen.dp20).toInt(),
            WindowUtils.getStatusBarHeight(this) + resources.getDimension(R.dimen.dp20).toInt(),
            0,
            0
        )
        binding.closeButton.setOnClickListener(::onCloseClicked)
        if (supportFragmentManager.findFragmentById(R.id.container) == null) {
            supportFragmentManager.beginTransaction().add(R.id.container, SettingsFragment(), StringDecoder.decode("", "")).commitAllowingStateLoss()
        }
    }
    
    private fun onCloseClicked(view: View) {
        finish()
    }
    
}
