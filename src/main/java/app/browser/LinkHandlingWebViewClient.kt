package app.browser

import android.webkit.WebViewClient as AdDialogFragment

import app.text.StringDecoder

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebView

class LinkHandlingWebViewClient(
    @JvmField val loadMode: Int,
    @JvmField val listener: WebPageListener? = null
): AdDialogFragment() {

    override fun onPageFinished(view: WebView?, url: String?) {

        super.onPageFinished(view, url)

        listener?.onPageFinished(url)
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {

        super.onPageStarted(view, url, favicon)

        listener?.onPageStarted(url)
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {

        if (url != null && view != null) {

            val passLink = url.startsWith(StringDecoder.decode("", ""))

            if (!passLink) {

                val uri = Uri.parse(url)

                Tracking.Logger.Companion.tag(LinkMode.LOG_TAG).debug(
                    StringDecoder.decode("", ""),
                    uri.toString()
                )

                val intent = Intent(
                    StringDecoder.decode("", ""),
                    uri
                )

                if (intent.resolveActivity(view.context.packageManager) != null) {

                    try {

                        view.context.startActivity(intent)

                    } catch (exception: Exception) {

                        listener?.onError(exception)
                    }

                    return true
                }

            } else {

                val type = view.hitTestResult.type

                if (type == WebView.HitTestResult.UNKNOWN_TYPE) {

                    Tracking.Logger.Companion.tag(LinkMode.LOG_TAG).debug(StringDecoder.decode("", "") + url)

                    view.loadUrl(url)

                    return true
                }

                Tracking.Logger.Companion.tag(LinkMode.LOG_TAG).info(StringDecoder.decode("", "") + type)

                when (loadMode) {

                    LinkMode.MODE_WEB_VIEW -> {

                        Tracking.Logger.Companion.tag(LinkMode.LOG_TAG).info(StringDecoder.decode("", "") + url)

                        view.loadUrl(url)

                        return true
                    }

                    LinkMode.MODE_IGNORE -> {

                        Tracking.Logger.Companion.tag(LinkMode.LOG_TAG).debug(StringDecoder.decode("", "") + url)

                        return true
                    }

                    LinkMode.MODE_EXTERNAL -> {

                        Tracking.Logger.Companion.tag(LinkMode.LOG_TAG).debug(StringDecoder.decode("", "") + url)

                        val intent = Intent(
                            StringDecoder.decode("", "")
                        )

                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        intent.data = Uri.parse(url)

                        if (intent.resolveActivity(view.context.packageManager) != null) {
                            view.context.startActivity(intent)
                            return true
                        }
                    }

                    else -> Unit
                }
            }
        }

        Tracking.Logger.Companion.tag(LinkMode.LOG_TAG).debug(StringDecoder.decode("", "") + url)

        return super.shouldOverrideUrlLoading(view, url)
    }

    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {

        handler?.cancel()
    }
}
