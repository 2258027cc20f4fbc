package app.remoteconfig

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.CallSuper
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import app.permission.FlagChecker
import app.text.StringDecoder
import app.tracking.EventTracker

abstract class BaseBindingDialogFragment<VB : ViewBinding> : DialogFragment() {

    lateinit var binding: VB
    
    // Overridable window layout values
    open fun getWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT
    open fun getHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT
    open fun getGravity(): Int = Gravity.CENTER
    open fun getDimAmount(): Float = 0.5f
    open fun getAnimationStyle(): Int = 0
    open fun getXOffset2(): Int = 0
    open fun getYOffset2(): Int = 0

    // Whether lifecycle events of this dialog are tracked
    open fun isLoggingEnabled(): Boolean = true


    fun isBindingInitialized(): Boolean {
        return this::binding.isInitialized
    }

    var affirmListener: ContentSink? = null
    fun setOnAffirmListener(onAffirmListener: ContentSink?) {
        affirmListener = onAffirmListener
    }

    var closeDismissListener: Task? = null
    fun setOnDialogCloseDismissListener(onDialogCloseDismissListener: Task?) {
        closeDismissListener = onDialogCloseDismissListener
    }

    // Invoked with the host activity once the dialog is dismissed
    var dismissListener: ActivityLauncher? = null
    
    fun setOnDialogDismissListener(onDialogDismissListener: ActivityLauncher?) {
        dismissListener = onDialogDismissListener
    }

    /**
     * Inflate view binding for this dialog.
     */
    abstract fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    /**
     * Setup views logic.
     */
    abstract fun initViews()

    abstract fun getLogTag(): String

    // The tag as subclasses and their helpers read it
    val logTag: String
        @JvmName("logTagValue") get() = getLogTag()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = inflateBinding(inflater, container)
        return binding.root
    }

    @CallSuper
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.launch(requireActivity())
    }

    override fun dismiss() {
        if (isAdded) {
           super.dismiss()
        }
    }

    override fun dismissAllowingStateLoss() {
        if (isAdded) {
            super.dismissAllowingStateLoss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        dialog?.window?.let { window ->
            val layoutParams = window.attributes.apply {
            width = getWidth()
                height = getHeight()
                gravity = getGravity()
            x = getXOffset2()
                y = getYOffset2()
            }
            window.attributes = layoutParams
            window.setDimAmount(getDimAmount())
            
            if (FlagChecker.isAllowed()) {
                window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
            }
            
            if (getAnimationStyle() != 0) {
                window.setWindowAnimations(getAnimationStyle())
            }
            
            // Common flags
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            window.setType(WindowManager.LayoutParams.LAST_APPLICATION_WINDOW)
            
            // Transparent background
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        
        if (isLoggingEnabled()) {
            EventTracker.trackView("${getLogTag()}" + StringDecoder.decode("",
                    ""))
        }
        
        initViews()
    }

    override fun onPause() {
        super.onPause()
        if (isLoggingEnabled()) {
            EventTracker.trackPause("${getLogTag()}" + StringDecoder.decode("",
                    ""))
        }
    }

    override fun onResume() {
        super.onResume()
        if (isLoggingEnabled()) {
            EventTracker.trackResume("${getLogTag()}" + StringDecoder.decode("",
                    ""))
        }
    }
    
    // BaseActivity interaction
    fun notifyHostClosed() {
        val activity = activity
        if (activity is BaseActivity) {
            activity.dismissBaseDialog()
        }
    }
    
    open fun notifyHostCancelled() {
        val activity = activity
        if (activity is BaseActivity) {
            activity.showBaseDialog()
        }
    }
    
    // Show or hide the host activity's loading dialog
    fun showLoading() = notifyHostCancelled()

    fun hideLoading() = notifyHostClosed()

    fun notifyHostAffirmed() {
        val activity = activity
        if (activity is BaseActivity) {
            activity.dismissTextDialog()
        }
    }

    fun dismissTextDialog() = notifyHostAffirmed()

    fun showHintRes(hintTextRes: Int) {
       val activity = activity
       if (activity is BaseActivity) {
           activity.showHintResourceIn(hintTextRes, requireActivity().supportFragmentManager)
       }
    }

    fun showHint(hintText: String = "") {
        val activity = activity
       if (activity is BaseActivity) {
           activity.showHintIn(hintText, requireActivity().supportFragmentManager)
       }
    }

    fun showTextDialog(hintText: String) = showHint(hintText)

    fun notifyHostDismissed() {
       val activity = activity
       if (activity is BaseActivity) {
           activity.showProgressDialog()
       }
    }

    open fun setCanceledOnTouchOutside(value: Boolean) {
        dialog?.setCanceledOnTouchOutside(value)
    }

    // Property form of setCanceledOnTouchOutside() that subclasses assign
    var isCanceledOnTouchOutside: Boolean = true
        @JvmName("assignCanceledOnTouchOutside")
        set(value) {
            field = value
            setCanceledOnTouchOutside(value)
        }
    
    // Adds the dialog only when it is not already shown; failures are ignored
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            if (!isAdded && !isVisible && !isRemoving) {
                val ft = manager.beginTransaction()
                ft.add(this, tag)
                ft.commitAllowingStateLoss()
            }
        } catch (ignored: Exception) { }
    }
    
    override fun showNow(manager: FragmentManager, tag: String?) {
        if (!isAdded && !isVisible && !isRemoving) {
            val ft = manager.beginTransaction()
            ft.add(this, tag)
            ft.commitNowAllowingStateLoss()
        }
    }
}
