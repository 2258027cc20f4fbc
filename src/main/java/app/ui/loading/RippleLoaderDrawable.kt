package app.ui.loading

import android.content.Context
import android.graphics.Canvas
import app.graphics.ColorParser as Color
import android.graphics.ColorFilter
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Message
import app.text.StringDecoder
import com.app.mobile.ui.core.R

class RippleLoaderDrawable(context: Context) : Drawable(), Animatable {

    @JvmField
    var bgPaint: Paint = Paint()
    @JvmField
    val ripplePaint: Paint = Paint()
   @JvmField
   var colors: IntArray? = null
    @JvmField
    var shader: Shader? = null
    @JvmField
    var radius: Float = 54f
    @JvmField
    var circleRadius: Float = 15f
    @JvmField
    var speed: Float = 15f
    @JvmField
    var running: Boolean = false

    @JvmField
    val handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            invalidateSelf()
        }
    }

    fun getColors(): IntArray? {
        return colors
    }

    fun setBgColor(bgColor: Int) {
        bgPaint.color = bgColor
    }

    fun setColors(bgColors: IntArray) {
        colors = bgColors
    }

    fun setRadius(radius: Float) {
        this.radius = radius
    }

    fun setColorsOrNull(colors: IntArray?) {
        this.colors = colors
    }

    fun setRippleColor(rippleColor: Int) {
        ripplePaint.color = rippleColor
    }

    fun setSpeed(speed: Int) {
        this.speed = speed.toFloat()
    }

    init {
        speed = context.resources.getDimension(R.dimen.ripple_speed)

        bgPaint.isAntiAlias = true
        bgPaint.style = Paint.Style.FILL
        bgPaint.color = Color.parseColor(
            StringDecoder.decode("", "")
        )

        ripplePaint.isAntiAlias = true
        ripplePaint.style = Paint.Style.FILL
        ripplePaint.color = Color.parseColor(
            StringDecoder.decode("", "")
        )
    }

    override fun draw(canvas: Canvas) {

        if (colors != null && shader == null) {
            shader = LinearGradient(0f, 0f, 0f, canvas.height.toFloat(),colors!!, null, Shader.TileMode.CLAMP
            )
            bgPaint.shader = shader
        }

        canvas.drawRoundRect(RectF(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat()), radius, radius, bgPaint)

        if (running) {
            canvas.drawCircle(canvas.width / 2f, canvas.height / 2f, circleRadius, ripplePaint)

            // Restart the ripple once it grows past half the width
            if (circleRadius > canvas.width / 2)
                circleRadius = speed
            else
                circleRadius += speed

            handler.sendEmptyMessageDelayed(0, 16)
        }

    }

    override fun setAlpha(alpha: Int) {

    }

    override fun setColorFilter(colorFilter: ColorFilter?) {

    }

    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }

    override fun start() {
        running = true
        invalidateSelf()
    }

    override fun stop() {
        running = false
        invalidateSelf()
    }

    override fun isRunning(): Boolean {
        return running
    }
}
