package app.browser

import web.AppContextHolder

import android.webkit.WebView

class SilentErrorWebViewClient : AppContextHolder() {

    override fun onReceivedError(
        view: WebView?,
        errorCode: Int,
        description: String?,
        failingUrl: String?
    ) = Unit
}
