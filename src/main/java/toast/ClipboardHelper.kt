// Stand-in for the toast library that app.permission.ToastUtils drives: it shows system toasts, on the
// main thread, at the gravity set with setGravity.
package toast

import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.widget.Toast
import app.permission.AppContextHolder
import style.ToastStyle

/**
 * One object holds the placement every later toast uses; setGravity changes it for all of them.
 */
object ClipboardHelper {
    /**
     * Defaults: bottom, horizontally centred, no offset or margin.
     */
    private var gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
    private var xOffset = 0
    private var yOffset = 0
    private var horizontalMargin = 0f
    private var verticalMargin = 0f

    /** The system look is the only one there is. */
    fun setStyle(style: ToastStyle) {
    }

    fun setGravity(gravity: Int, xOffset: Int, yOffset: Int, horizontalMargin: Float, verticalMargin: Float) {
        this.gravity = gravity
        this.xOffset = xOffset
        this.yOffset = yOffset
        this.horizontalMargin = horizontalMargin
        this.verticalMargin = verticalMargin
    }

    /**
     * getString throws Resources.NotFoundException for an unknown id before any toast.
     */
    fun showRes(resId: Int) {
        showText(AppContextHolder.getContext().getString(resId))
    }

    fun showText(text: CharSequence?) {
        if (text.isNullOrEmpty()) return
        // Off the main thread the call reposts itself to the main looper, where it passes this
        // check; e.g. a call from a worker thread shows its toast on a later main-loop pass.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            Handler(Looper.getMainLooper()).post { showText(text) }
            return
        }
        Toast.makeText(AppContextHolder.getContext(), text, Toast.LENGTH_SHORT).apply {
            // The stored placement is applied to each new toast before it is shown.
            setGravity(gravity, xOffset, yOffset)
            setMargin(horizontalMargin, verticalMargin)
        }.show()
    }
}
