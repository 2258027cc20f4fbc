/*
 * Lets implementers write three app-named methods while the guide library calls its own; the
 * defaults here answer each library call with its app-named counterpart.
 */
package app.layout

import android.view.LayoutInflater
import android.view.View
import com.binioter.guideview.Component

/** A dialog layout the guide overlay shows beside its target: a guide component under the app's member names. */
interface DialogLayout : Component {
    fun createView(inflater: LayoutInflater): View

    /** The anchor of the layout. */
    fun getColumnCount(): Int

    /** The fit position of the layout. */
    fun getHeightDp(): Int

    /**
     * Whatever createView returns is what the library gets.
     */
    override fun getView(inflater: LayoutInflater): View = createView(inflater)

    /**
     * Implementers supply only the app-named methods; overriding these as well would bypass them.
     */
    override fun getAnchor(): Int = getColumnCount()

    override fun getFitPosition(): Int = getHeightDp()
}
