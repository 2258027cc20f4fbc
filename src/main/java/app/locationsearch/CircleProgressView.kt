package app.locationsearch

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import app.graphics.ColorParser as Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View

import androidx.annotation.FloatRange

import app.text.StringDecoder

import neo.android.ctscroge.tjb.R

class CircleProgressView : View {
    private var measuredWidth: Int = 0

    private var measuredHeight: Int = 0

    private lateinit var indicatorBitmap: Bitmap

    private var centerX: Float = 0F
    private var centerY: Float = 0F
    //外层圆圈的半径
    private var diameter: Float = 0F
    //内层圆圈的半径
    private var radius: Float = 0F
    //圆圈的宽度
    private var strokeWidth: Float = 0F
    //进度
    private var progress: Float = 0F

    private val bitmapSrcRect = Rect()

    private val bitmapDstRect = Rect()

    private var gapAngle: Float = 30F

    //外层圆圈的起始角度
    private val startAngle = 40F

    //外层圆圈的终点角度
    private val sweepAngle = 320F

    private val basePaint = Paint()
    private val progressPaint = Paint()
    private val innerPaint = Paint()
    private val outerPaint = Paint()
    private val bitmapPaint = Paint()

    constructor(context: Context) : super(context) {
        initPaints()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initPaints()
    }

    private fun initPaints() {
        strokeWidth = resources.getDimension(R.dimen.progress_stroke_width)
        //背景圈画笔
        basePaint.apply {
            isAntiAlias = true
            isDither = true
            style = Paint.Style.STROKE
            strokeWidth = this@CircleProgressView.strokeWidth
            color = Color.parseColor(StringDecoder.decode("", ""))
            //增加阴影效果
            setShadowLayer(3F, 0F, 0F, Color.parseColor(StringDecoder.decode("", "")))
        }
        //进度圈画笔
        progressPaint.apply {
            isAntiAlias = true
            isDither = true
            style = Paint.Style.STROKE
            strokeWidth = this@CircleProgressView.strokeWidth
            color = Color.parseColor(StringDecoder.decode("", ""))
        }
        val width2Dp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2F, resources.displayMetrics)
        innerPaint.apply {
            isAntiAlias = true
            isDither = true
            strokeWidth = width2Dp
            color = Color.parseColor(StringDecoder.decode("", ""))
        }
        outerPaint.apply {
            isAntiAlias = true
            isDither = true
            strokeWidth = width2Dp
            color = Color.parseColor(StringDecoder.decode("", ""))
        }
        //滑动图片画笔
        bitmapPaint.apply {
            isAntiAlias = true
            isDither = true
        }
        indicatorBitmap = BitmapFactory.decodeResource(resources, R.drawable.progress_indicator)
    }

    //progress 范围是 0-100
    fun setProgress(@FloatRange(from = 0.0, to = 100.0) progress: Float) {
        var p = progress
        if (p < 0F) {
            p = 0F
        } else if (p > 100F) {
            p = 100F
        }
        this.progress = p
        invalidate()
    }

    override fun onDraw(canvas: Canvas?) {
        canvas?.let {
            //进度对应的扫过角度
            val sweepAngle = (progress / 100F) * 280F
            //该部分坐标旋转的角度
            canvas.save()
            canvas.rotate(90F, centerX, centerY)
            //背景圈
            val backRectF = RectF(centerX - radius + strokeWidth / 2, centerY - radius + strokeWidth / 2, centerX + radius - strokeWidth / 2, centerY + radius - strokeWidth / 2)
            canvas.drawArc(backRectF, startAngle, this.sweepAngle - startAngle, false, basePaint)
            //progress
            val shader = LinearGradient(0F, 0F, width.toFloat(), height.toFloat(), resources.getColor(R.color.progress_gradient_start), resources.getColor(R.color.progress_gradient_end), Shader.TileMode.CLAMP)
            progressPaint.shader = shader
            canvas.drawArc(backRectF, startAngle, sweepAngle, false, progressPaint)
            canvas.restore()

            val x = progress / 100F
            canvas.save()
            canvas.rotate((this.sweepAngle - startAngle) * x + startAngle, centerX, centerY)
            canvas.drawBitmap(indicatorBitmap, bitmapSrcRect, bitmapDstRect, bitmapPaint)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)
        val widthSpecMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightSpecMode = MeasureSpec.getMode(heightMeasureSpec)
        if (widthSpecMode == MeasureSpec.EXACTLY) {
            measuredWidth = width
            diameter = width / 2F
        } else {
            diameter = indicatorBitmap.height * 3.0F
            measuredWidth = (diameter * 2 + 0.5F).toInt()
        }
        radius = diameter - resources.getDimension(R.dimen.progress_ring_inset)
        resources.getDimension(R.dimen.progress_stroke_width)
        if (heightSpecMode == MeasureSpec.EXACTLY) {
            //高度为精确值时取该值，否则与宽度相同
            width = height
        }
        measuredHeight = width
        centerX = measuredWidth / 2F
        centerY = measuredHeight / 2F
        bitmapSrcRect.set(0, 0, indicatorBitmap.width, indicatorBitmap.height)
        bitmapDstRect.set((centerX - indicatorBitmap.width / 2).toInt(), (centerY - indicatorBitmap.width / 2F).toInt(), (centerX + indicatorBitmap.width / 2F).toInt(), (centerY + indicatorBitmap.height - indicatorBitmap.width / 2).toInt())
        setMeasuredDimension(measuredWidth, measuredHeight)
    }
}
