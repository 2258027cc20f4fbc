/*
 * Every wrapper passes the view through unchanged, even when it is null, so null handling is
 * whatever the ViewExtensionsKt extensions do.
 */
package app.permission

import android.view.View

/*
 * The other spellings of the visibility extensions in ViewExtensionsKt.kt: function forms setGone(view) …
 * (kept out of that file, whose extensions have the same JVM signatures) and view.visible() / view.gone().
 */

fun setGone(view: View?) = view.setGone()

fun setVisible(view: View?) = view.setVisible()

fun setInvisible(view: View?) = view.setInvisible()

/**
 * Maps to setVisible, not to setInvisible.
 */
fun View?.visible() = this.setVisible()

fun View?.gone() = this.setGone()
