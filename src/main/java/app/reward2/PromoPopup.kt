/*
 * Shows one promo popup at the top of an activity, filled with a logo, picture, title and
 * description taken from resource IDs. The companion tracks the current popup. Each request
 * dismisses the old one, builds a new popup bound to the activity and fills its views.
 * showOnTopActivity also displays it, while the companion show only prepares it and leaves
 * showCurrent to display it. Displaying schedules a dismiss after 5000 ms, and dismiss cancels
 * every pending handler task and clears the tracked instance.
 */
package app.reward2

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.remoteconfig.DimPopup
import app.remoteconfig.ForegroundTracker
import com.app.mobile.ui.core.R

class PromoPopup(context: Context) {
    private var popup: DimPopup?
    private var handler: Handler? = Handler(Looper.getMainLooper())
    private lateinit var clickArea: View
    private lateinit var logoView: ImageView
    private lateinit var picView: ImageView
    private lateinit var titleView: TextView
    private lateinit var descView: TextView

    init {
        popup = DimPopup(context, -1, -1, R.layout.DD6833wwwww).apply {
            popupWindow?.isFocusable = false
            popupWindow?.isOutsideTouchable = false
            popupWindow?.animationStyle = R.style.C1ffCfff349
            // Each cast throws if the content view or the looked-up view is null, so all lateinit
            // views are set once construction returns.
            clickArea = contentView?.findViewById<View>(R.id.Kdd9dddK433) as View
            logoView = contentView?.findViewById<ImageView>(R.id.H233llllH3l) as ImageView
            picView = contentView?.findViewById<ImageView>(R.id.Hf1650ffHff) as ImageView
            titleView = contentView?.findViewById<TextView>(R.id.Nttt936tt4N) as TextView
            descView = contentView?.findViewById<TextView>(R.id.LkkkL9kk619) as TextView
        }
    }

    companion object {
        /**
         * Holds the current popup; it is replaced on every show request and nulled by dismiss.
         */
        private var instance: PromoPopup? = null

        fun show(
            activity: Activity,
            logoResId: Int,
            picResId: Int,
            titleResId: Int,
            descResId: Int,
            clickListener: View.OnClickListener?
        ) {
            if (activity.isFinishing) return

            // Dismissing first keeps at most one tracked popup, and its pending timers are
            // cancelled.
            instance?.dismiss()
            instance = PromoPopup(activity)
            if (instance?.popup == null) {
                instance?.dismiss()
                return
            }

            // Set click listener on the clickable area
            instance?.setClickListener(clickListener)

            instance?.setLogo(logoResId)
            instance?.setPic(picResId)
            instance?.setTitle(titleResId)
            instance?.setDesc(descResId)
        }

        /** Shows the popup on the current activity; a click on it runs [positiveClick]. */
        fun showPrompt(imageResId: Int, videoRes: Int, titleRes: Int, contentRes: Int, positiveClick: (View) -> Unit) {
            // The lambda is wrapped as a click listener; imageResId fills the logo slot and
            // videoRes the picture slot.
            showOnTopActivity(imageResId, videoRes, titleRes, contentRes, View.OnClickListener(positiveClick))
        }

        fun clearInstance() {
            // Drops the reference without dismissing, so a visible popup and its timers stay live.
            instance = null
        }

        fun showCurrent(activity: Activity) {
            instance?.show(activity)
        }

        fun showOnTopActivity(logoResId: Int, picResId: Int, titleResId: Int, descResId: Int, clickListener: View.OnClickListener?) {
            // With no current activity, nothing happens.
            ForegroundTracker.getInstance().currentActivity?.let { activity ->
                if (!activity.isFinishing) {
                    instance?.dismiss()
                    instance = PromoPopup(activity)
                    if (instance?.popup == null) {
                        instance?.dismiss()
                        return
                    }

                    // Set click listener on the clickable area
                    instance?.setClickListener(clickListener)

                    instance?.setLogo(logoResId)
                    instance?.setPic(picResId)
                    instance?.setTitle(titleResId)
                    instance?.setDesc(descResId)
                    instance?.show(activity)
                }
            }
        }
    }

    fun setClickListener(listener: View.OnClickListener?) {
        clickArea.setOnClickListener(listener)
    }

    fun setLogo(resId: Int) {
        // A 0 ID leaves whatever image the layout already shows.
        if (resId != 0) {
            logoView.setImageResource(resId)
        }
    }

    fun setPic(resId: Int) {
        // A 0 ID hides the picture with GONE, so it takes no space in the layout.
        if (resId != 0) {
            picView.setImageResource(resId)
        } else {
            picView.visibility = View.GONE
        }
    }

    fun setTitle(resId: Int) {
        // The string is resolved through the popup view's context, the activity it was built with.
        titleView.text = clickArea.context?.getString(resId)
    }

    fun setDesc(resId: Int) {
        descView.text = clickArea.context?.getString(resId)
    }

    fun show(activity: Activity) {
        val rootView = activity.window.decorView
        // Retry once the decor view is attached to a window
        if (rootView.windowToken == null) {
            // Retries once after 200 ms; if the decor view is still detached or the activity is
            // finishing then, the popup is not shown and no further retry follows.
            handler?.postDelayed({ showIfAttached(rootView, activity) }, 200)
        } else {
            popup?.showAtTop(rootView, 0, 0)
        }
        // Auto-dismiss after a fixed delay
        handler?.postDelayed({ dismiss() }, 5000)
    }

    fun showIfAttached(view: View, activity: Activity) {
        if (view.windowToken != null && !activity.isFinishing) {
            popup?.showAtTop(view, 0, 0)
        }
    }

    fun showOnWindow(anchor: View, activity: Activity) {
        if (anchor.windowToken == null || activity.isFinishing) return
        popup?.showAtTop(anchor, 0, 0)
    }

    fun dismiss() {
        popup?.dismiss()
        // A null token removes every pending callback and message on this handler.
        handler?.removeCallbacksAndMessages(null)
        instance = null
    }
}
