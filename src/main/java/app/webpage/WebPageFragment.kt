package app.webpage

import GG683ttttt4.C1ffCfff349_2
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.CallSuper
import app.browser.LinkHandlingWebViewClient
import app.browser.LinkMode
import app.browser.SilentErrorWebViewClient
import app.browser.WebPageListener
import app.remoteconfig.BaseBindingFragment
import app.text.StringDecoder
import databinding.FragmentWebPageBinding

open class WebPageFragment : BaseBindingFragment<FragmentWebPageBinding>(), WebPageListener {

    @JvmField
    var pageListener: WebPageListener? = null
    
    lateinit var webController: C1ffCfff349_2

    // The page newInstance was given, and the data it is posted with (none: the page is fetched).
    private val pageUrl: String?
        get() = arguments?.getString(LinkMode.EXTRA_URL)
    private val postData: ByteArray?
        get() = arguments?.getByteArray(LinkMode.EXTRA_POST_DATA)

    @CallSuper
    override fun initViews() {
        val loadMode = arguments?.getInt(
            StringDecoder.decode("", ""), 0
        ) ?: 0
        val builder = C1ffCfff349_2.Ci8Ciiii382(this)
            .Dc528cccD9c(binding.webContainer, FrameLayout.LayoutParams(-1, -1))
            .C158yyyyyC()
            .CCnnn9738nn(WebChromeHandler(this, requireActivity()))
            .Caa8aaaC828(LinkHandlingWebViewClient(loadMode, this))
            .C483nCnnnn8(SilentErrorWebViewClient())
            .CClllll3724(C1ffCfff349_2.C348k9kkCkk_2.STRICT_CHECK)
        builder.C158yyyyyC(
            StringDecoder.decode("", ""),
            UserInfoBridge()
        )
        webController = builder.C306rrCrrr1().C229wwCww3w().postData(postData)
            .C192gg1gCgg(
                pageUrl ?: StringDecoder.decode(
                    "",
                    ""
                )
            )
    }

    fun putValue(key: String, value: Any) {
        if (this::webController.isInitialized) {
            webController.Ci8Ciiii382.C158yyyyyC(key, value)
        }
    }

    fun isWebReady(): Boolean {
        return this::webController.isInitialized && webController.C229wwCww3w()
    }

    fun setWebPageListener(webPageListener: WebPageListener) {
        pageListener = webPageListener
    }

    @CallSuper
    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentWebPageBinding {
        return FragmentWebPageBinding.inflate(inflater, container, false)
    }

    override fun shouldTrackScreen(): Boolean {
        return false
    }

    override fun getScreenName(): String {
        return StringDecoder.decode("", "")
    }

    override fun onDestroy() {
        super.onDestroy()
        if (this::webController.isInitialized) {
            webController.Cc4689ccccC.onDestroy()
        }
    }

    override fun onPause() {
        super.onPause()
        if (this::webController.isInitialized) {
            webController.Cc4689ccccC.onPause()
        }
    }

    override fun onResume() {
        super.onResume()
        if (this::webController.isInitialized) {
            webController.Cc4689ccccC.onResume()
        }
    }

    companion object {
        @JvmStatic
        val factory: Companion
            get() = this

        /**
         * A page for [url], posted with [postData] when there is some; links in it are handled as [loadMode]
         * ([LinkMode]) says.
         */
        @JvmStatic
        fun newInstance(url: String, loadMode: Int, postData: ByteArray?): WebPageFragment {
            return WebPageFragment().apply {
                arguments = Bundle().apply {
                    putInt(StringDecoder.decode("", ""), loadMode)
                    putString(LinkMode.EXTRA_URL, url)
                    putByteArray(LinkMode.EXTRA_POST_DATA, postData)
                }
            }
        }
    }

    override fun onError(exception: Exception) {
        if (isResumed) {
            pageListener?.onError(exception)
        }
    }

    override fun onPageStarted(url: String?) {
        if (isResumed) {
            pageListener?.onPageStarted(url)
        }
    }

    override fun onTitleReceived(title: String?) {
        if (isResumed) {
            pageListener?.onTitleReceived(title)
        }
    }

    override fun onPageFinished(url: String?) {
        if (isResumed) {
            pageListener?.onPageFinished(url)
        }
    }


}
