/*
 * startLoading adds one centered spinner and does nothing while that spinner is still shown. The
 * first other child added afterwards removes the spinner and clears the field, so a later call to
 * startLoading can show it again.
 */
package app.reward.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar

/** Ad container that shows a spinner from [startLoading] until the ad's view is added to it. */
class AdLoadingContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private var spinner: ProgressBar? = null

    fun startLoading() {
        // Prevents stacking a second spinner if this is called twice.
        if (spinner != null) return
        spinner = ProgressBar(context).also {
            addView(it, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        }
    }

    override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        val current = spinner
        // The spinner's own addView also lands here, so the identity check keeps the spinner from
        // removing itself as soon as it is added.
        if (current != null && child !== current) {
            spinner = null
            removeView(current)
        }
    }
}
