package com.app.mobile.ui.flop

import app.remoteconfig.BaseActivity
import app.remoteconfig.ResourceViewModel

import app.util2.WindowUtils

import app.flop.FlopFragment

import app.text.StringDecoder

import binding.FlopBinding

import android.widget.FrameLayout

import androidx.activity.viewModels

class FlopActivity : BaseActivity() {

    override val viewModel: ResourceViewModel by viewModels()

    override val binding by lazy {
        FlopBinding.inflate(layoutInflater)
    }

    override fun getPageName() = StringDecoder.decode("","")



    override fun initView() {
        WindowUtils.setFullScreen(this,false)
        // Keep the top bar below the status bar
        val topBarParams = binding.topBar.layoutParams as FrameLayout.LayoutParams
        topBarParams.setMargins(0,WindowUtils.getStatusBarHeight(this),0,0)
        binding.topBar.setUp()

        if (supportFragmentManager.findFragmentById(R.id.fragmentContainer) == null) {
            val flopFragment = FlopFragment()
            supportFragmentManager.beginTransaction()
                .add(R.id.fragmentContainer,flopFragment)
                .commitAllowingStateLoss()
        }
    }
}
