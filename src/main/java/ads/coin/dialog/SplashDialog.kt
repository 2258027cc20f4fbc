package ads.coin.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Window
import android.view.WindowManager
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import databinding.DialogSplashBinding
import neo.android.ctscroge.tjb.R

class SplashDialog(val activity: Activity) : Dialog(activity) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.window?.attributes?.apply {
            windowAnimations = R.style.styleItem001
            gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
        }

        this.window?.setDimAmount(0f)

        this.window?.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)

        requestWindowFeature(Window.FEATURE_NO_TITLE)

        setCanceledOnTouchOutside(false)
        setCancelable(false)

        val binding = DialogSplashBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)

        this.window?.setBackgroundDrawable(ColorDrawable(0))

        ProcessLifecycleOwner.get().lifecycleScope.launch {
            delay(3500L)
            if (!activity.isFinishing && !activity.isDestroyed) {
                dismiss()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        this.window?.attributes?.apply {
            width =
                context.resources.getDimension(R.dimen.dialogWidth).toInt()
            height =
                context.resources.getDimension(R.dimen.dialogHeight).toInt()
            y = context.resources.getDimension(R.dimen.dimenItem113).toInt()

        }

    }
}
