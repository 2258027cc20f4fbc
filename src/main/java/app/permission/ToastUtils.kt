package app.permission

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.Toast
import app.ads.tracking.AdLogHelper
import app.text.StringDecoder
import com.app.mobile.ui.core.R
import style.ToastStyle
import toast.ClipboardHelper

object ToastUtils {
    // Callers pass these as the target token of the (cipher, key, target) forms.
    val instance: ToastUtils get() = this
    val singleton: ToastUtils get() = this
    val DEFAULT: ToastUtils get() = this
    val NORMAL: ToastUtils get() = this

    init {
        ClipboardHelper.setStyle(ToastStyle())
        val context = AppContextHolder.getContext()
        ClipboardHelper.setGravity(
            Gravity.TOP,
            0,
            context.resources.getDimension(R.dimen.toast_y_offset).toInt(),
            0f,
            0f
        )
    }

    fun showToast(resId: Int): Unit {
        ClipboardHelper.showRes(resId)
    }

    fun showText(text: String?): Unit {
        ClipboardHelper.showText(text)
    }

    fun showView(context: Context, viewResId: Int): Unit {
        Toast(context).apply {
            view = LayoutInflater.from(context).inflate(viewResId, null)
            setGravity(Gravity.CENTER, 0, 0)
        }.show()
    }

    fun show(text: String?): Unit = showText(text)

    fun showMessage(text: String?): Unit = showText(text)

    fun showMessage(resId: Int): Unit = showToast(resId)

    fun copyText(text: String?): Unit = showText(text)

    fun copy(text: String?): Unit = showText(text)

    // (cipher, key, target): toasts the decoded text; target is the caller's token and is not read.
    fun show(cipher: String?, key: String?, target: Any?): Unit = showText(StringDecoder.decode(cipher, key))

    fun showToast(cipher: String?, key: String?, target: Any?): Unit = showText(StringDecoder.decode(cipher, key))

    fun sendNow(cipher: String?, key: String?, target: Any?): Unit = showText(StringDecoder.decode(cipher, key))

    fun report(cipher: String?, key: String?, target: Any?): Unit = showText(StringDecoder.decode(cipher, key))

    fun reportError(cipher: String?, key: String?, target: Any?): Unit = showText(StringDecoder.decode(cipher, key))

    fun log(cipher: String?, key: String?, target: Any?) = AdLogHelper.log(cipher, key, target)
}

fun String.copyToClipboard(): Unit = ToastUtils.showText(this)
