package app.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.account.UserManager
import app.layout.CategoryMapper
import app.remoteconfig.BaseBindingDialogFragment
import app.text.StringDecoder
import com.app.mobile.ui.core.R

class CountdownDialog : BaseBindingDialogFragment<CategoryMapper>() {

    // The launcher run when the dialog closes, under the name some callers give it
    var activityLauncher: app.remoteconfig.ActivityLauncher?
        get() = dismissListener
        set(value) { dismissListener = value }

    fun onCloseClick(view: View) {
        this.dismissAllowingStateLoss()
    }
    
    override fun getLogTag(): String {
        return StringDecoder.decode(
            "",
            ""
        )
    }
    
    override fun getHeight(): Int {
        val height = resources.getDimension(R.dimen.countdown_dialog_height)
        return height.toInt()
    }
    
    override fun getWidth(): Int {
        return resources.getDimension(R.dimen.dialog_width).toInt()
    }
    
    override fun initViews() {
        binding.remainingCountText.text = (7 - UserManager.ecpmLevel).toString()
        binding.closeButton.setOnClickListener { onCloseClick(it) }
    }
    
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): CategoryMapper {
        return CategoryMapper.inflate(inflater, container, false)
    }
}
