package com.app.mobile.ui.crossword

import crossword.WaveCircle

import app.text.StringDecoder

import android.content.Context
import android.graphics.Canvas
import app.graphics.ColorParser as Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Animatable
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Message

import java.util.ArrayList

class WaveRippleDrawable(val context: Context) : Drawable(), Animatable {

    private val circles: MutableList<WaveCircle> = ArrayList()

    private var running = false
    private val paint = Paint()
    private val frameDelay = 16

    private var radius = context.resources.getDimension(com.app.mobile.ui.core.R.dimen.wave_radius)
    private var margin = context.resources.getDimension(com.app.mobile.ui.core.R.dimen.wave_margin)


    init {
        paint.isAntiAlias = true
        paint.style = Paint.Style.FILL
        paint.color = Color.parseColor(StringDecoder.decode("",
            ""))
    }

    override fun draw(canvas: Canvas) {
        val rectF = RectF(margin, margin, canvas.width - margin, canvas.height - margin)
        val dstRect = Rect(0, 0, canvas.width, canvas.height)

        val backDrawable = context.resources.getDrawable(R.drawable.wave_background, null)
        canvas.drawBitmap((backDrawable as BitmapDrawable).bitmap, null, dstRect, Paint())

        canvas.drawRoundRect(rectF, radius, radius, paint)

        if (circles.isEmpty()) {
            buildCircles(canvas)
        }

        circles.forEach {
            it.draw(canvas)
        }
        // Keep redrawing while running, one frame every frameDelay ms
        if (running) {
            frameHandler.sendEmptyMessageDelayed(0, frameDelay.toLong())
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
    }

    override fun isRunning(): Boolean = running

    fun buildCircles(canvas: Canvas) {
        margin = context.resources.getDimension(com.app.mobile.ui.core.R.dimen.wave_margin)
        radius = context.resources.getDimension(com.app.mobile.ui.core.R.dimen.wave_radius)
        val initCircle =  WaveCircle()
        initCircle.margin = margin
        initCircle.radius = radius

        circles.add(initCircle)

        val endCircle =  WaveCircle()
        endCircle.x = canvas.width.toFloat() - margin - radius
        endCircle.type = 1003
        endCircle.margin = margin
        endCircle.radius = radius

        circles.add(endCircle)
    }

    private val frameHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            invalidateSelf()
        }
    }
}
