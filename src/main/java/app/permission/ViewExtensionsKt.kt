package app.permission

import app.remoteconfig.GridSpacingItemDecoration
import app.text.StringDecoder

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Resources
import android.content.res.TypedArray
import android.graphics.Rect
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.TouchDelegate
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.TextView

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

fun Float.floatDpToPx(): Float {
    val density = Resources.getSystem().displayMetrics.density
    return this * density + 0.5f
}

fun Int.intDpToPx(): Int {
    val density = Resources.getSystem().displayMetrics.density
    return (this * density + 0.5f).toInt()
}

/**
 * 扩大View的触摸范围，需已有父View
 */
fun View.expandTouchAreaOnParent(defaultExpanded: Int = 20) {
    val parentView = parent as View
    parentView.post {
        expandTouchAreaWith(this, defaultExpanded, parentView)
    }
}

/**
 * 扩大View的触摸范围，给指定的View扩大
 * @param expanded 扩大的距离（像素）
 * @param delegate 一般是父
 */
fun expandTouchAreaWith(view: View, expanded: Int, delegate: View) {
    val rect = Rect()
    view.getHitRect(rect)
    // 扩大Rect，以使其在四个方向上都包含更大的区域
    rect.top -= expanded
    rect.bottom += expanded
    rect.left -= expanded
    rect.right += expanded
    delegate.touchDelegate = TouchDelegate(rect, view)
}

/**
 * 通过反射将Activity的屏幕方向重置为未指定
 */
fun Activity.resetScreenOrientation() {
    try {
        val mActivityInfo = Activity::class.java.getDeclaredField(
            StringDecoder.decode("", "")
        )
        mActivityInfo.setAccessible(true)
        val screenOrientationField = mActivityInfo[this]

        (screenOrientationField as ActivityInfo).screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        mActivityInfo.setAccessible(false)
    } catch (e: Exception) {
        e.printStackTrace()
    }

}

fun Activity.isTranslucent(): Boolean {
    var isTranslucent = false;
    try {
        val array = Class.forName(
            StringDecoder.decode("", "")
        ).getField(
            StringDecoder.decode("", "")).get(null)

        val a = obtainStyledAttributes(array as IntArray)
        val m = ActivityInfo::class.java.getMethod(
            StringDecoder.decode("", ""),
            TypedArray::class.java
        )
        m.isAccessible = true
        val b = m.invoke(null, a)
        isTranslucent = b as Boolean
        m.isAccessible = false
        return isTranslucent;
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return isTranslucent
}

fun View?.setGone() {
    if (this != null) {
        this.visibility = android.view.View.GONE
    }
}

fun View?.setVisible() {
    if (this != null) {
        this.visibility = android.view.View.VISIBLE
    }
}

fun View?.setInvisible() {
    if (this != null) {
        this.visibility = android.view.View.INVISIBLE
    }
}

fun View.isVisible(): Boolean {
    return this.visibility == android.view.View.VISIBLE
}

fun View.isGone(): Boolean {
    return this.visibility == android.view.View.GONE
}

/**
 * 从 AppCompatActivity 启动 T 类型的界面，也可使用 Context.launchActivityFromContext()
 */
inline fun <reified T : AppCompatActivity> AppCompatActivity.launchActivityFromAppCompat() {
    val intent = Intent(this, T::class.java)
    // 启动Activity
    startActivity(intent)
}

/**
 * 从 Fragment 启动 T 类型的界面，也可使用 Context.launchActivityFromContext()
 */
inline fun <reified T : AppCompatActivity> Fragment.launchActivityFromFragment() {
    val intent = Intent(requireContext(), T::class.java)
    // 启动Activity
    startActivity(intent)
}

/**
 * 启动指定 AppCompatActivity 类型的界面
 */
inline fun <reified T : AppCompatActivity> Context.launchActivityFromContext() {
    val intent = Intent(this, T::class.java)
    // 启动Activity
    startActivity(intent)
}

/**
 * 一段字符中的指定区间内，所有字符高亮显示
 * @param target 目标字符串
 * @param startChar 起始符号
 * @param endChar 结束符号
 * @param color 高亮颜色值
 */
fun highlightBetween(target: String, startChar: String, endChar: String, color: Int): SpannableStringBuilder {
    val f = target.indexOf(startChar)
    val firstIndex = target.lastIndexOf(endChar)
    val spannable = SpannableStringBuilder(target)
    val colorSpan = ForegroundColorSpan(color)
    val boldStyle = StyleSpan(android.graphics.Typeface.BOLD)
    spannable.setSpan(colorSpan, f + startChar.length, firstIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    spannable.setSpan(boldStyle, f + startChar.length, firstIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

    return spannable;
}

/**
 * 用于启动FragmentActivity，接受从该Activity中的返回数据
 */
fun AppCompatActivity.registerActivityResult(onActivityResult: (ActivityResult) -> Unit): ActivityResultLauncher<Intent> {
    val startForResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
        dispatchActivityResult(onActivityResult, result)
    }
    return startForResult
}

/**
 * 用于启动FragmentActivity，接受从该Activity中的返回数据
 */
fun Fragment.registerActivityResult(onActivityResult: (ActivityResult) -> Unit): ActivityResultLauncher<Intent> {

    val startForResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
        dispatchActivityResult(onActivityResult, result)
    }
    return startForResult
}

/**
 * 其他界面回传的结果
 */
private fun dispatchActivityResult(onActivityResult: (ActivityResult) -> Unit, result: ActivityResult) {
    onActivityResult(result)
}

/**
 * 获取颜色值
 */
fun Context.getColorCompat(colorID: Int): Int {
    return if (Build.VERSION.SDK_INT >= 23) {
        this.resources.getColor(colorID, this.theme);
    } else {
        this.resources.getColor(colorID);
    }
}

fun View.createRotationObjectAnimator(isInfiniteAnim: Boolean = true): ObjectAnimator {
    val objectAnimator = ObjectAnimator.ofFloat(
        this,
        StringDecoder.decode("", ""),
        0f,
        360f
    ).apply {
        duration = 1500 // 动画持续时间为 1.5 秒
        if (isInfiniteAnim) {
            repeatCount = ObjectAnimator.INFINITE // 无限循环动画
            repeatMode = ObjectAnimator.RESTART // 重复模式为重新开始
        }
        interpolator = LinearInterpolator()
    }
    return objectAnimator
}

fun View.createRotationValueAnimator(isInfiniteAnim: Boolean = true): ValueAnimator {
    val rotationValueAnimator = ValueAnimator.ofFloat(0f, 360f).apply {
        duration = 1500 // 动画持续时间为 1.5 秒
        interpolator = LinearInterpolator() // 使动画以恒定速度旋转
        if (isInfiniteAnim) {
            repeatCount = ValueAnimator.INFINITE // 无限循环动画
            repeatMode = ValueAnimator.RESTART // 重复模式为重新开始
        }
    }
    rotationValueAnimator.addUpdateListener { animation ->
        applyRotation(this, animation);
        // 更新视图的旋转角度
    }
    return rotationValueAnimator
}

private fun applyRotation(
    rootView: View,
    animation: ValueAnimator
) {
    rootView.rotation = animation.animatedValue as Float
}

fun View.createPulseAnimator(repeatable: Boolean = true, animDuration: Long = 2000): ValueAnimator {
    val animator = ValueAnimator.ofFloat(1.0f, 1.05f, 1.0f, 0.95f, 1.0f).apply {
        duration = animDuration
        interpolator = LinearInterpolator() // 使动画以恒定速度进行
        if (repeatable) {
            repeatCount = ValueAnimator.INFINITE // 无限循环动画
            repeatMode = ValueAnimator.RESTART // 重复模式为重新开始
        }
    }
    animator.addUpdateListener { animation ->
        applyScale(this, animation); // 更新视图的缩放比例
    }
    return animator
}

private fun applyScale(
    rootView: View,
    animation: ValueAnimator
) {
    val scale = animation.animatedValue as Float
    rootView.scaleX = scale
    rootView.scaleY = scale
}


fun View.createShakeAnimator(): ValueAnimator {
    val animator =
        ObjectAnimator.ofFloat(
            this,
            StringDecoder.decode("", ""),
            -10f, 0f, 10f, 0f
        ).apply {
            duration = 500 // 动画持续时间为 500 毫秒
            interpolator = AccelerateDecelerateInterpolator()
            repeatCount = 1
            repeatMode = ValueAnimator.RESTART
        }
    return animator
}



/**
 * DialogFragment，展示弹窗
 */
fun DialogFragment.showDialog(
    tag: String = StringDecoder.decode("", "")
) {
    if (this.context != null && this.context is AppCompatActivity) {
        val activity = this.context as AppCompatActivity
        this.show(activity.supportFragmentManager, tag)
    }
}


fun Float.pxToSp(context: Context): Float {
    return this / context.resources.displayMetrics.scaledDensity + 0.5f
}

fun Float.spToPx(context: Context): Float {
    return this * context.resources.displayMetrics.scaledDensity + 0.5f
}


/** 给TextView中的部分指定字符加上下划线 */

fun TextView.underlineText(text: String) {
    val source = this.text.toString()
    if (source.isEmpty()) {
        return
    }
    if (false == source.contains(text) || text.isEmpty()) {
        return
    }
    val styleString = SpannableString(source)
    val start = source.indexOf(text)
    val end = start + text.length
    styleString.setSpan(UnderlineSpan(), start, end, 0);
    this.text = styleString
}

/**
 * 以Flow的形式监听当前View的window焦点变化
 */
val View.windowFocusFlow: Flow<Boolean>
    get() = callbackFlow<Boolean> {
        val windowFocusChangeListener =
            ViewTreeObserver.OnWindowFocusChangeListener { hasFocus -> trySend(hasFocus) }
        viewTreeObserver.addOnWindowFocusChangeListener(windowFocusChangeListener)
        awaitClose { viewTreeObserver.removeOnWindowFocusChangeListener(windowFocusChangeListener) }

    }

/** The same flow, in the call form some callers use */
fun View.windowFocusFlow(): Flow<Boolean> = windowFocusFlow


/** 给TextView中的全部字符加上横线 */

fun TextView.applyStrikethrough() {
    val viewText = this.text
    val text = SpannableString(viewText)
    text.setSpan(StrikethroughSpan(), 0, viewText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    this.text = text
}
fun RecyclerView.addGridSpacing(spanCount: Int, spacingDp: Int) {
    addItemDecoration(
        GridSpacingItemDecoration(spanCount, spacingDp, spacingDp, false)
    )
}
