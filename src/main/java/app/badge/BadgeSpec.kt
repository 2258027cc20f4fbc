/*
 * Adapts the guide Component to this app's terms. Implementers supply priority, size and a view
 * factory, and the defaults map these onto anchor, fit position and view.
 */
package app.badge

import android.view.LayoutInflater
import android.view.View
import com.binioter.guideview.Component

/** A badge the guide overlay shows beside its target: a guide component whose anchor is its priority. */
interface BadgeSpec : Component {
    fun getPriority(): Int

    fun createView(inflater: LayoutInflater): View

    /** The fit position of the badge. */
    fun getSize(): Int

    override fun getView(inflater: LayoutInflater): View = createView(inflater)

    override fun getAnchor(): Int = getPriority()

    override fun getFitPosition(): Int = getSize()
}
