package app.browser

import android.webkit.WebChromeClient as BaseWebChromeClient

import android.webkit.WebView

class TitleChromeClient(
    @JvmField val listener: WebPageListener? = null
): BaseWebChromeClient() {

    override fun onReceivedTitle(view: WebView?, title: String?) {

        super.onReceivedTitle(view, title)

        listener?.onTitleReceived(title)
    }
}
