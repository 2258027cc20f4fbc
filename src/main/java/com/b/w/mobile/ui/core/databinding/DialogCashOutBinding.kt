/*
 * Binds the cash-out dialog's FrameLayout root and its seven child views. inflate builds the tree
 * without attaching it, adds it to the parent when asked, and hands it to bind. bind looks up each
 * child by id in a fixed order. The first lookup that finds nothing throws a NullPointerException
 * naming that resource, so a returned binding always has every field set.
 */
package com.b.w.mobile.ui.core.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.app.mobile.ui.core.R

/** View binding of layout/dialog_cash_out.xml, written by hand as the binding plugin would generate it. */
class DialogCashOutBinding private constructor(
    @JvmField val rootView: FrameLayout,
    @JvmField val pulseView: ImageView,
    @JvmField val titleText: TextView,
    @JvmField val nicknameText: TextView,
    @JvmField val textView: TextView,
    @JvmField val counterView: TextView,
    @JvmField val timeText: TextView,
    @JvmField val confirmButton: ImageView
) : ViewBinding {

    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): DialogCashOutBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): DialogCashOutBinding {
            // The parent only supplies layout params here. Attaching is done below, so bind
            // receives the inflated root rather than the parent.
            val root = inflater.inflate(R.layout.dialog_cash_out, parent, false)
            if (attachToParent) {
                // If attachToParent is true and parent is null, this line fails.
                parent!!.addView(root)
            }
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): DialogCashOutBinding {
            // findChildViewById searches the root's children and their descendants, never the root
            // itself; a root that is not a ViewGroup finds nothing.
            val pulseView = ViewBindings.findChildViewById<ImageView>(rootView, R.id.pulseView)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.pulseView))
            val titleText = ViewBindings.findChildViewById<TextView>(rootView, R.id.titleText)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.titleText))
            val nicknameText = ViewBindings.findChildViewById<TextView>(rootView, R.id.nicknameText)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.nicknameText))
            val textView = ViewBindings.findChildViewById<TextView>(rootView, R.id.textView)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.textView))
            val counterView = ViewBindings.findChildViewById<TextView>(rootView, R.id.counterView)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.counterView))
            val timeText = ViewBindings.findChildViewById<TextView>(rootView, R.id.timeText)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.timeText))
            val confirmButton = ViewBindings.findChildViewById<ImageView>(rootView, R.id.confirmButton)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.confirmButton))
            // The cast throws ClassCastException if the root is not a FrameLayout, for example a
            // view from another layout that holds the same ids.
            return DialogCashOutBinding(rootView as FrameLayout, pulseView, titleText, nicknameText, textView, counterView, timeText, confirmButton)
        }
    }
}
