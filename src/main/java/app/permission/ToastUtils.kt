package app.permission

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.Toast
import com.app.mobile.ui.core.R
import style.ToastStyle
import toast.ClipboardHelper

object ToastUtils {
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
}
