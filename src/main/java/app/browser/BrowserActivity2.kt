package app.browser

import android.content.Context
import android.content.Intent
import android.graphics.Color
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import app.remoteconfig.BaseActivity
import app.remoteconfig.ResourceViewModel
import com.app.mobile.ui.core.R
import databinding.BrowserBinding
import ad.flyweight.AdFlyweight2 as IAdFlyweight2
import Tracking.Logger
import ad.slot.AdSlotManager
import ad.slot.AdStateListener
import app.text.StringDecoder
import app.permission.ToastUtils
import app.ads.tracking.AdLogHelper
import app.util2.WindowUtils
import app.webpage.WebPageFragment

class BrowserActivity2 : BaseActivity(), WebPageListener {

    companion object Launcher {
        @JvmStatic
        val launcher: Launcher
            get() = this

        @JvmStatic
        fun launch(context: Context, url: String, needInternal: Boolean = false, byteArray: ByteArray? = null, loadMode: Int = LinkMode.MODE_WEB_VIEW) {
            val intent = Intent(context, BrowserActivity2::class.java)
            intent.putExtra(StringDecoder.decode("", ""), url)
            intent.putExtra(LinkMode.EXTRA_NEED_INTERNAL, needInternal)
            intent.putExtra(LinkMode.EXTRA_POST_DATA, byteArray)
            intent.putExtra(LinkMode.EXTRA_LOAD_MODE, loadMode)
            context.startActivity(intent)
        }

        /** Opens [url] here, in the call forms the wallet's rule buttons use (WebActivity.start, BidResultStore.showInfo). */
        @JvmStatic
        fun start(context: Context, url: String) = launch(context, url)

        @JvmStatic
        fun showInfo(context: Context, url: String) = launch(context, url)
    }

    override val binding: BrowserBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        BrowserBinding.inflate(layoutInflater)
    }

    override val viewModel: ResourceViewModel by viewModels()

    private var contentFragment: WebPageFragment? = null

    override fun initView() {
        showHint(StringDecoder.decode("", ""))
        (binding.titleBar.layoutParams as ConstraintLayout.LayoutParams).setMargins(0, WindowUtils.getStatusBarHeight(this), 0, 0)
        WindowUtils.setStatusBarStyle(this, Color.WHITE, true)
        binding.titleBar.hide()
        val url = intent.getStringExtra(StringDecoder.decode("", "")) ?: ""
        val titleMode = intent.getIntExtra(LinkMode.EXTRA_LOAD_MODE, 0)
        val postData = intent.getByteArrayExtra(LinkMode.EXTRA_POST_DATA)
        contentFragment = supportFragmentManager.findFragmentById(R.id.fragment_container) as? WebPageFragment
            ?: WebPageFragment.factory.newInstance(url, titleMode, postData)
        contentFragment!!.setWebPageListener(this)
        if (!contentFragment!!.isAdded) supportFragmentManager.beginTransaction()
            .add(R.id.fragment_container, contentFragment!!)
            .commitAllowingStateLoss();

        Logger.AdLogger.log(StringDecoder.decode("", "") +
                "${binding.titleBar.background}")
        // 判断是否需要加载广告
        if (intent.getBooleanExtra(LinkMode.EXTRA_NEED_INTERNAL, false)) {
            AdSlotManager.instanceLazy.requestAds(
                1020,
                listener = object : AdStateListener {
                    override fun onAdLoaded(adFlyweight: IAdFlyweight2) {
                        adFlyweight.show(this@BrowserActivity2, binding.layout, null)
                    }

                    override fun onAdFailed() {}
                },
                scope = lifecycleScope,
            )
        }
    }

    override fun getPageName(): String {
        return StringDecoder.decode("", "")
    }

    override fun onBackPressed() {
        if (contentFragment?.isWebReady() == true) {
            return
        }
        super.onBackPressed()
    }

    override fun onError(e: Exception) {
        AdLogHelper.log("", "", ToastUtils.DEFAULT)
    }

    override fun onTitleReceived(title: String?) {
        binding.titleBar.setTitle(title)
    }

    override fun onPageStarted(url: String?) {

    }

    override fun onPageFinished(url: String?) {
        dismissTextDialog()
    }

    override fun isLogEnabled(): Boolean {
        return false
    }

}
