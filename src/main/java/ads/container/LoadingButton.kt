package ads.container

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatButton

class LoadingButton : AppCompatButton {

    var spinner = LoadingDrawable()

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }

    // Drawable states: 1 normal, 2 pressed, 3 disabled
    fun init() {
        background = spinner
        val bg = if (isEnabled) {
            1
        } else {
            3
        }
        spinner.setState(bg)
        setTextColor(Color.WHITE)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
    }

    fun startSpinner() {
        spinner.start()
    }

    fun stopSpinner() {
        spinner.stop()
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (isEnabled) {
            if (event?.action == MotionEvent.ACTION_UP) {
                spinner.setState(1)
            } else {
                spinner.setState(2)
            }
        }
        return super.onTouchEvent(event)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // May run from the super constructor, before spinner is set
        spinner?.let {
            if (enabled) {
                it.setState(1)
            } else {
                it.setState(3)
                it.stop()
            }
        }
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        spinner?.let {
            if (it.isRunning && (visibility == INVISIBLE || visibility == GONE)) {
                it.stop()
            }
        }
    }
}
