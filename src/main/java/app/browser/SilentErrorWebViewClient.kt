package app.browser

import android.webkit.WebViewClient as AppContextHolder

import android.webkit.WebView

class SilentErrorWebViewClient : AppContextHolder() {

    override fun onReceivedError(
        view: WebView?,
        errorCode: Int,
        description: String?,
        failingUrl: String?
    ) = Unit
}
