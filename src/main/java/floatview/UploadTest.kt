/*
 * Adapts the guide library's Component to this app's method names: implementers supply createView,
 * getViewType and getHeight, and the default methods pass their results on to getView, getAnchor
 * and getFitPosition.
 */
package floatview

import android.view.LayoutInflater
import android.view.View
import com.binioter.guideview.Component

/** A floating view the guide overlay shows beside its target: a guide component under the app's member names. */
interface UploadTest : Component {
    /** The anchor of the view. */
    fun getViewType(): Int

    /** The fit position of the view. */
    fun getHeight(): Int

    fun createView(inflater: LayoutInflater): View

    override fun getView(inflater: LayoutInflater): View = createView(inflater)

    override fun getAnchor(): Int = getViewType()

    override fun getFitPosition(): Int = getHeight()
}
