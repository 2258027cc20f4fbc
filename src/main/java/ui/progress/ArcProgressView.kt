package ui.progress

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import app.graphics.ColorParser as Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.view.View

import app.text.StringDecoder

import com.b.w.mob.ui.home.R

import kotlin.math.floor
import kotlin.math.min

class ArcProgressView : View {
    private var strokeWidth = 0f
    private var capStyle = 0
    private var radius = 0f
    private var startAngle = 0f
    private var rotationAngle = 0f
    private var trackColor = 0
    private var useGradient = false
    private var progressColor = 0
    private var gradientStartColor = 0
    private var gradientEndColor = 0
    private var animate = false
    private var progress = 0f
    private var targetSweep = 0f
    private var currentSweep = 0f
    private var listener: OnProgressListener? = null
    private var animator: ObjectAnimator? = null
    private var paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var sweepAngle = 360f
    private var duration: Long = 500
    private var maxProgress = 1f
    constructor(context: Context) : super(context) {
        readAttributes(null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        readAttributes(attrs)
    }

    private fun drawTrack(canvas: Canvas, oval: RectF) {
        paint.shader = null
        paint.color = trackColor
        canvas.drawArc(oval, startAngle, sweepAngle, false, paint)
    }

    private fun drawProgress(canvas: Canvas, centerX: Int, centerY: Int, oval: RectF) {
        paint.color = progressColor
        if (useGradient) {
            paint.shader =
                SweepGradient(
                    centerX.toFloat(),
                    centerY.toFloat(),
                    gradientStartColor,
                    gradientEndColor
                )
        }
        if (animate) {
            canvas.drawArc(oval, startAngle, currentSweep, false, paint)
            if (listener != null) {
                // Report the progress that matches the angle drawn so far
                listener!!.onProgress(
                    if (currentSweep == targetSweep) progress
                    else currentSweep * maxProgress / sweepAngle
                )
            }
        } else {
            canvas.drawArc(oval, startAngle, targetSweep, false, paint)
            if (listener != null) {
                listener!!.onProgress(progress)
            }
        }
    }

    private fun measureSize(measureSpec: Int): Int {
        val mode = MeasureSpec.getMode(measureSpec)
        val size = MeasureSpec.getSize(measureSpec)
        return when (mode) {
            MeasureSpec.AT_MOST -> {
                min(
                    (Math.ceil(2 * (radius.toDouble() + strokeWidth)) + paddingLeft + paddingRight).toInt(),
                    size
                )
            }
            MeasureSpec.UNSPECIFIED, MeasureSpec.EXACTLY -> {
                size
            }
            else -> {
                size
            }
        }
    }

    private fun readAttributes(attrs: AttributeSet?) {
        val a: TypedArray =
            context.obtainStyledAttributes(
                attrs,
                R.styleable.ArcProgressView
            )
        strokeWidth = a.getDimension(R.styleable.ArcProgressView_trackWidth, 0f)
        capStyle = a.getInt(R.styleable.ArcProgressView_trackCap, 0)
        radius = a.getDimension(R.styleable.ArcProgressView_radius, 0f)
        startAngle = a.getFloat(R.styleable.ArcProgressView_startAngle, 0f)
        rotationAngle = a.getFloat(R.styleable.ArcProgressView_rotationAngle, 0f)
        sweepAngle = a.getFloat(R.styleable.ArcProgressView_sweepAngle, 360f)
        trackColor = a.getColor(R.styleable.ArcProgressView_trackColor, Color.parseColor(
            StringDecoder.decode("", "")
        ))
        useGradient = a.getBoolean(R.styleable.ArcProgressView_gradientProgress, false)
        progressColor = a.getColor(R.styleable.ArcProgressView_progressColor, Color.parseColor(
            StringDecoder.decode("", "")
        ))
        gradientStartColor = a.getColor(R.styleable.ArcProgressView_gradientStartColor, Color.parseColor(
            StringDecoder.decode("", "")
        ))
        gradientEndColor = a.getColor(R.styleable.ArcProgressView_gradientEndColor, Color.parseColor(
            StringDecoder.decode("", "")
        ))
        animate = a.getBoolean(R.styleable.ArcProgressView_animate, false)
        duration = a.getInt(R.styleable.ArcProgressView_animationDuration, 500).toLong()
        maxProgress = a.getFloat(R.styleable.ArcProgressView_maxProgress, 1f)
        progress = a.getFloat(R.styleable.ArcProgressView_progress, 0f)
        updatePaint()
        startAnimation()
    }

    /**
     * Indicates if progress should be animated.
     *
     * @param animate `true` for animation
     */
    fun setAnimate(animate: Boolean) {
        this.animate = animate
    }

    /**
     * Color of arc background.
     *
     * @param color Color
     */
    fun setTrackColor(color: Int) {
        trackColor = color
    }

    /**
     * Angle length of the progress arc that is currently drawn.
     *
     * @param sweep Angle in degrees
     */
    fun setCurrentSweep(sweep: Float) {
        currentSweep = sweep
        invalidate()
    }

    /**
     * Number of milliseconds the animation should run from start to finish.
     *
     * @param duration Duration in milliseconds
     */
    fun setDuration(duration: Long) {
        this.duration = duration
    }

    /**
     * Color of progress arc gradient end color (if enabled).
     *
     * @param color Color
     */
    fun setGradientEndColor(color: Int) {
        gradientEndColor = color
    }

    /**
     * The maximum value of the progress. The progress value will be expressed relative to this
     * maximum value. If no maximum is given, 1.0f will be used.
     *
     * @param maxProgress Maximum progress
     */
    fun setMaxProgress(maxProgress: Float) {
        this.maxProgress = maxProgress
    }

    /**
     * Sets progress callback to receive progress events.
     *
     * @param listener Callback
     */
    fun setOnProgressListener(listener: OnProgressListener) {
        this.listener = listener
    }

    private fun updatePaint() {
        paint.strokeWidth = strokeWidth
        when (capStyle) {
            1 -> paint.strokeCap = Paint.Cap.ROUND
            2 -> paint.strokeCap = Paint.Cap.SQUARE
            else -> paint.strokeCap = Paint.Cap.BUTT
        }
        paint.style = Paint.Style.STROKE
    }

    fun setProgress(progress: Float) {
        this.progress = progress
        startAnimation()
    }

    /**
     * Custom radius of the arc.
     *
     * @param radius Radius in pixels
     */
    fun setRadius(radius: Float) {
        this.radius = radius
    }

    /**
     * With this angle you can rotate the arc. Normally between `0` and `360` degrees.
     *
     * @param rotationAngle Angle in degrees
     */
    fun setRotationAngle(rotationAngle: Float) {
        this.rotationAngle = rotationAngle
    }

    /**
     * Color of progress arc gradient start color (if enabled).
     *
     * @param color Color
     */
    fun setGradientStartColor(color: Int) {
        gradientStartColor = color
    }

    /**
     * Custom start angle of the arc. Default value is `0.0`. Normally between `0` and `360` degrees.
     *
     * @param startAngle Angle in degrees
     */
    fun setStartAngle(startAngle: Float) {
        this.startAngle = startAngle
    }

    /**
     * Custom width of the arc.
     *
     * @param strokeWidth Width in pixels
     */
    fun setStrokeWidth(strokeWidth: Float) {
        this.strokeWidth = strokeWidth
        updatePaint()
    }

    /**
     * Max angle (in degrees) the progress will reach. Normally 360 degrees. In reality this is
     * the `100%` value (`progress = max`). This is depending on the `maxProgress` value.
     *
     * @param sweepAngle Maximum progress angle in degrees
     */
    fun setSweepAngle(sweepAngle: Float) {
        this.sweepAngle = sweepAngle
    }

    /**
     * Sets the arc to be painted in gradient mode.
     *
     * @param useGradient <code>true</code> for painting a gradiented progress
     */
    fun setUseGradient(useGradient: Boolean) {
        this.useGradient = useGradient
    }

    private fun startAnimation() {
        progress = min(progress, maxProgress)
        targetSweep = progress / maxProgress * sweepAngle
        currentSweep = 0f
        if (animate) {
            if (animator != null) {
                (animator as Animator).cancel()
            }
            animator =
                ObjectAnimator.ofFloat(this, StringDecoder.decode("", ""), targetSweep)
            animator!!.duration = duration
            animator!!.start()
        }
        invalidate()
    }

    override fun onDraw(canvas: Canvas?) {
        if (canvas == null) {
            return
        }
        val centerX = width / 2
        val centerY = height / 2
        val smallestSize = min(
            width - paddingLeft - paddingRight - 2 * strokeWidth,
            height - paddingTop - paddingBottom - 2 * strokeWidth
        )
        // Keep the arc inside the padded bounds
        radius = min(floor((smallestSize / 2).toDouble()).toFloat(), radius)
        canvas.save()
        if (rotationAngle != 0f) {
            canvas.rotate(rotationAngle, centerX.toFloat(), centerY.toFloat())
        }
        val oval = RectF(
            (centerX - radius), centerY - radius,
            (centerX + radius), centerY + radius
        )
        drawTrack(canvas, oval)
        drawProgress(canvas, centerX, centerY, oval)
        canvas.restore()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthSize = measureSize(widthMeasureSpec)
        val heightSize = measureSize(heightMeasureSpec)
        setMeasuredDimension(widthSize, heightSize)
    }

    fun interface OnProgressListener {
        fun onProgress(progress: Float)
    }
}
