package app.remoteconfig

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import java.lang.ref.WeakReference

class DimPopup(
    context: Context,
    width: Int,
    heigth: Int,
    layoutId: Int,
) : ValueAnimator.AnimatorUpdateListener,
        PopupWindow.OnDismissListener {
    val context: Context?
        get() = contextRef.get()

    private var contextRef: WeakReference<Context>
    var contentView: View?
        private set
    var popupWindow: PopupWindow?
        private set

    init {
        contextRef = WeakReference(context)
        contentView = LayoutInflater.from(context).inflate(layoutId, null)
        popupWindow = PopupWindow(contentView, width, heigth).apply {
            isFocusable = true
            isOutsideTouchable = true
            setOnDismissListener(this@DimPopup)
        }
    }

    fun dismiss() {
        popupWindow!!.run {
            if (isShowing) dismiss()
        }
    }

    fun adjustHeight(view: View) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            popupWindow?.run {
                if (height == WindowManager.LayoutParams.MATCH_PARENT) {
                    val location = Rect()
                    view.getGlobalVisibleRect(location)
                    height = view.resources.displayMetrics.heightPixels - location.bottom
                }
            }
        }
    }



    fun dimBackground() {
        try {
            val activity = context as? Activity
            if (null != activity) {
                val params = activity.window.attributes
                params.alpha = 0.4f
                activity.window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                activity.window.attributes = params
            }
        } catch (ex: Exception) {
        }
    }

    fun showAtCenter(
        parent: View,
        width: Int,
        height: Int,
    ) {
        popupWindow!!.let {
            if (!it.isShowing) {
                it.setBackgroundDrawable(null)
                it.showAtLocation(parent, Gravity.CENTER, width, height)
            }
        }
    }

    fun showAtTop(
        parent: View,
        width: Int,
        height: Int,
    ) {
        popupWindow!!.let {
            if (!it.isShowing) {
                it.setBackgroundDrawable(null)
                it.showAtLocation(parent, Gravity.TOP or Gravity.CENTER_HORIZONTAL, width, height)
            }
        }
    }

    fun showAsDropDown(parent: View) {
        popupWindow!!.let {
            if (!it.isShowing) {
                adjustHeight(parent)
                it.showAsDropDown(parent)
            }
        }
    }

    fun showAsDropDownWithOffset(
        parent: View,
        width: Int,
        height: Int,
    ) {
        popupWindow!!.let {
            if (!it.isShowing) {
                adjustHeight(parent)
                it.showAsDropDown(parent, width, height)
            }
        }
    }

    override fun onAnimationUpdate(animation: ValueAnimator) {}

    override fun onDismiss() {
        try {
            val activity = context as? Activity
            if (null != activity) {
                val params = activity.window.attributes
                params.alpha = 1.0f
                activity.window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                activity.window.attributes = params
            }
        } catch (ex: Exception) {
        }
    }
}
