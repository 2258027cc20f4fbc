package com.app.mobile.ui.core

import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import app.remoteconfig.BaseActivity
import app.remoteconfig.ResourceViewModel
import app.text.StringDecoder
import binding.ClickEvent

class FragmentHostActivity : BaseActivity() {

    override val viewModel by viewModels<ResourceViewModel>()
    private val viewBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ClickEvent.inflate(layoutInflater)
    }
    val fragmentName: String? by lazy {
        intent.getStringExtra(DEFAULT_KEY_PAGE_NAME)
    }
    val fragmentClassName: String? by lazy {
        intent.getStringExtra(DEFAULT_KEY_FRAGMENT_CLASS)
    }

    override fun getPageName(): String {
        return  fragmentName ?: StringDecoder.decode("", "")
    }


    // Instantiates the fragment class passed in the intent and shows it in the container.
    override fun initView() {
        try {
            val fragment = fragmentClassName?.let { Class.forName(it).newInstance() }
                ?: throw NullPointerException(StringDecoder.decode("", ""))
            supportFragmentManager
                .beginTransaction()
                .replace(R.id.FdFdddd2799, fragment as Fragment)
                .commit()
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    override val binding get() = viewBinding

    companion object{

        fun start(context: Context, fragmentClass:Class<*>, fragmentName:String){
            val intent = Intent(context, FragmentHostActivity::class.java)
            intent.putExtra(DEFAULT_KEY_PAGE_NAME,fragmentName)
            intent.putExtra(DEFAULT_KEY_FRAGMENT_CLASS,fragmentClass.name)
            context.startActivity(intent)
        }

        private  val DEFAULT_KEY_FRAGMENT_CLASS= StringDecoder.decode("", "")
        private  val DEFAULT_KEY_PAGE_NAME= StringDecoder.decode("", "")
    }
}
