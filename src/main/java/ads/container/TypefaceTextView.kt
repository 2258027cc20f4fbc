package ads.container

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import com.app.mobile.ui.core.R
import app.text.StringDecoder

class TypefaceTextView : CenteredTextView {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        val a = context.obtainStyledAttributes(attrs, R.styleable.Cff1fffC151)
        val t = a.getString(R.styleable.Cff1fffC151_Cgg1gg815Cg)
        if (t != null) {
            typeface = Typeface.createFromAsset(context.assets, t)
        } else {
            typeface = when (a.getInt(R.styleable.Cff1fffC151_Cgg1g188Cgg, 0)) {
                1 -> Typeface.createFromAsset(context.assets, StringDecoder.decode("", ""))
                2 -> Typeface.createFromAsset(context.assets, StringDecoder.decode("", ""))
                3 -> Typeface.createFromAsset(context.assets, StringDecoder.decode("", ""))
                else -> Typeface.createFromAsset(context.assets, StringDecoder.decode("", ""))
            }
        }
        a.recycle()
    }
}
