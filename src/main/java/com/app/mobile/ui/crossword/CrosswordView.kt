package com.app.mobile.ui.crossword

import android.animation.ValueAnimator
import android.content.Context
import app.graphics.ColorParser as Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.BounceInterpolator
import android.widget.TextView
import app.animation.ShakeAnimations
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.text.StringDecoder
import Tracking.Logger
import kotlin.math.abs

class CrosswordView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    fun getCellSize(): Float = resources.getDimension(com.app.mobile.ui.core.R.dimen.M152pp3ppMp)
    fun getCellGap(): Float = resources.getDimension(com.app.mobile.ui.core.R.dimen.MM3pp772ppp)

    private var word0CrossIndex = -1
    private var word1CrossIndex = -1
    var crossLetter = ""
        private set

    fun createCell(textStr: String): TextView {
        return TextView(context).apply {
            gravity = Gravity.CENTER
            text = textStr
            includeFontPadding = false
            setTextColor(Color.parseColor(StringDecoder.decode("", "")))
            setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(com.app.mobile.ui.core.R.dimen.G9043qqqGqq))
            background = resources.getDrawable(R.drawable.C5374Cooooo, null)
            clipToPadding = false
            clipChildren = false
            gravity = Gravity.CENTER
            measure(
                MeasureSpec.makeMeasureSpec(getCellSize().toInt(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(getCellSize().toInt(), MeasureSpec.EXACTLY)
            )
        }
    }

    fun createLoadingCell(): TextView {
        return TextView(context).apply {
            background = WaveRippleDrawable(context)
            (background as WaveRippleDrawable).start()
            includeFontPadding = false
            setTextColor(Color.parseColor(StringDecoder.decode("", "")))
            clipToPadding = false
            clipChildren = false
            setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(com.app.mobile.ui.core.R.dimen.G9043qqqGqq))
            gravity = Gravity.CENTER

            measure(
                MeasureSpec.makeMeasureSpec(getCellSize().toInt(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(getCellSize().toInt(), MeasureSpec.EXACTLY)
            )
        }
    }

    fun showAnswer(answer: String, scope: CoroutineScope) {
        val editCell = findViewById<TextView>(R.id.C229wwCww3w)
        editCell.background = resources.getDrawable(R.drawable.C1ffCfff349, null)
        editCell.text = answer

        var maxRadius = listOf(
            word1CrossIndex - 0,
            abs(word1CrossIndex - 3),
            word0CrossIndex - 0,
            abs(word0CrossIndex - 3)
        ).sortedDescending()[0]

        // Pulse the cells ring by ring, moving outward from the crossing cell
        scope.launch {

            for (i in 0..maxRadius) {
                val circleCells = ArrayList<View>()

                if (i == 0) {
                    circleCells.add(findViewById<View>(R.id.C229wwCww3w))
                } else {

                    val leftId = resources.getIdentifier(
                            StringDecoder.decode("", "") + (word0CrossIndex - i),
                            StringDecoder.decode("", ""), context.packageName
                    )
                    findViewById<View>(leftId)?.let { circleCells.add(it) }

                    val rightId = resources.getIdentifier(
                            StringDecoder.decode("", "") + (word0CrossIndex + i),
                            StringDecoder.decode("", ""), context.packageName
                    )
                    findViewById<View>(rightId)?.let { circleCells.add(it) }


                    val topId = resources.getIdentifier(
                            StringDecoder.decode("", "") + (word1CrossIndex - i),
                            StringDecoder.decode("", ""), context.packageName
                    )
                    findViewById<View>(topId)?.let { circleCells.add(it) }

                    val bottomId = resources.getIdentifier(
                            StringDecoder.decode("", "") + (word1CrossIndex + i),
                            StringDecoder.decode("", ""), context.packageName
                    )
                    findViewById<View>(bottomId)?.let { circleCells.add(it) }

                }

                circleCells.forEach { cell ->
                    cell.background = resources.getDrawable(R.drawable.C1ffCfff349, null)


                    val scaleAnim = ValueAnimator.ofFloat(1f, 1.2f, 1f).apply {
                        duration = 300
                        interpolator = BounceInterpolator()
                        addUpdateListener { animator ->
                            cell.scaleX = animator.animatedValue as Float
                            cell.scaleY = animator.animatedValue as Float
                        }
                    }


                    scaleAnim.start()
                }

                delay(150)
            }


                scope.launch {
                    delay((maxRadius - 1) * 300L)
                    onAnswerRightAnimEndListener?.onAnswerRightAnimEnd()
                }

        }
    }

    // The name the fragment reveals the answer by
    fun revealAnswer(answer: String, scope: CoroutineScope) = showAnswer(answer, scope)

    fun startCellAnimation() {
        val editedView = findViewById<View>(R.id.C229wwCww3w)
        val anim = ShakeAnimations.shakeTranslationX(editedView)
        anim.start()
    }

    fun setOnAnswerRightAnimEndListener(onAnswerRightAnimEndListener: OnAnswerRightAnimEndListener) {
        this.onAnswerRightAnimEndListener = onAnswerRightAnimEndListener
    }

    fun setWords(word0: String, word1: String) {
        removeAllViews()


        word0CrossIndex = -1
        word1CrossIndex = -1

        var isAddedEditCell = false

        word0.forEachIndexed { row, headLetter ->

            if (word1CrossIndex < 0) {
                word1.forEachIndexed { col, crossLetter ->
                    // The first letter shared by both words becomes the editable crossing cell
                    if (headLetter == crossLetter && !isAddedEditCell) {
                        isAddedEditCell = true
                        this.crossLetter = crossLetter.toString()
                        word1CrossIndex = col
                        word0CrossIndex = row


                        val editCell = createLoadingCell()
                        editCell.id = R.id.C229wwCww3w
                        Logger.write(
                            StringDecoder.decode("", "") + headLetter +
                                StringDecoder.decode("", "") + word1CrossIndex +
                                StringDecoder.decode("", "") + word0CrossIndex
                        )

                        addView(editCell)

                        val id = resources.getIdentifier(
                                StringDecoder.decode("", "") + (col),
                                StringDecoder.decode("", ""), context.packageName
                        )
                        removeView(findViewById(id))
                    } else if (row == 0) {
                        val cell = createCell(crossLetter.toString())

                        val id = resources.getIdentifier(
                                StringDecoder.decode("", "") + (col),
                                StringDecoder.decode("", ""), context.packageName
                        )
                        cell.id = id
                        addView(cell)
                        Logger.write(
                            StringDecoder.decode("", "") + crossLetter
                        )
                    }
                }
            }

            if (word0CrossIndex != row) {
                val cell = createCell(headLetter.toString())

                var id = resources.getIdentifier(
                        StringDecoder.decode("", "") + (row),
                        StringDecoder.decode("", ""), context.packageName
                )
                cell.id = id
                addView(cell)
                Logger.write(
                    StringDecoder.decode("", "") + headLetter
                )
            }
        }

        requestLayout()
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {

        for (col in 0..3) {
            val id = resources.getIdentifier(
                    StringDecoder.decode("", "") + col,
                    StringDecoder.decode("", ""), context.packageName
            )
            val colView = findViewById<View>(id) ?: continue
            val startX = col * (getCellSize() + getCellGap())
            val startY = word0CrossIndex * (getCellSize() + getCellGap())
            colView.layout(
                startX.toInt(),
                startY.toInt(),
                (startX + getCellSize()).toInt(),
                (startY + getCellSize()).toInt()
            )
        }

        for (row in 0..3) {
            val id = resources.getIdentifier(
                    StringDecoder.decode("", "") + row,
                    StringDecoder.decode("", ""), context.packageName
            )
            val rowView = findViewById<View>(id) ?: continue
            val startX = word1CrossIndex * (getCellSize() + getCellGap())
            val startY = row * (getCellSize() + getCellGap())
            rowView.layout(
                startX.toInt(),
                startY.toInt(),
                (startX + getCellSize()).toInt(),
                (startY + getCellSize()).toInt()
            )
        }

        findViewById<View>(R.id.C229wwCww3w)?.run {
            val startX = word1CrossIndex * (getCellSize() + getCellGap())
            val startY = word0CrossIndex * (getCellSize() + getCellGap())
            layout(
                startX.toInt(),
                startY.toInt(),
                (startX + getCellSize()).toInt(),
                (startY + getCellSize()).toInt()
            )
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var size = (getCellSize() * 4 + getCellGap() * 3).toInt()
        setMeasuredDimension(size, size)
    }

    private var onAnswerRightAnimEndListener: OnAnswerRightAnimEndListener? = null

    interface OnAnswerRightAnimEndListener {
        fun onAnswerRightAnimEnd()
    }


}
