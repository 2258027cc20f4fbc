/*
 * Horizontal bar holding one square back arrow; setUp wires the arrow so that a tap finishes the
 * hosting activity.
 */
package com.app.mobile.ui.flop

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout

/** Top bar of the card flop screen: a back arrow that closes the screen. */
class FlopTopBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val backView = ImageView(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        // 48 dp converted to pixels, for example 96 on a screen with density 2.
        val size = (48 * resources.displayMetrics.density).toInt()
        backView.setImageResource(android.R.drawable.ic_menu_revert)
        addView(backView, LayoutParams(size, size))
    }

    /** Lets the back arrow finish the screen. */
    fun setUp() {
        // Until setUp runs, the arrow does nothing; if the context is not an Activity, taps also
        // do nothing.
        backView.setOnClickListener { (context as? Activity)?.finish() }
    }
}
