package app.withdraw.ui

import android.animation.Animator
import android.animation.ValueAnimator
import android.app.Application
import android.view.animation.AccelerateDecelerateInterpolator
import app.loading.ActionListener as LoadingCallback
import app.remoteconfig.ResourceViewModel
import kotlinx.coroutines.flow.MutableStateFlow

class LuckyDrawViewModel(application: Application) : ResourceViewModel(application) {
    /**
     * Slot indices in the order the highlight moves through them:
     * 0 -> 1 -> 2 -> 5 -> 8 -> 7 -> 6 -> 3
     */
    private val segmentOrder = listOf(0, 1, 2, 5, 8, 7, 6, 3)

    /** The currently highlighted slot index (logical index, 0~8). */
    val selectedIndex: MutableStateFlow<Int> = MutableStateFlow(-1)

    /** Prize configuration of each slot. */
    val cashItems: MutableStateFlow<List<CashSlot>> = MutableStateFlow(
        listOf(
            CashSlot(cashNum = 2000, enable = true),
            CashSlot(cashNum = 100, enable = true),
            CashSlot(cashNum = 0, enable = true),
            CashSlot(cashNum = 30, enable = true),
            CashSlot(cashNum = 0, enable = false),
            CashSlot(cashNum = 200, enable = true),
            CashSlot(cashNum = 300, enable = true),
            CashSlot(cashNum = 1000, enable = true),
            CashSlot(cashNum = 0, enable = true)
        )
    )

    fun onPrizeChanged(endCashNum: Int) {
        // Intentionally empty.
    }

    /**
     * Starts the lottery wheel.
     *
     * @param endCashNum Stop target value. 0 means a random stop; any non-zero value must exactly match `app.withdraw.ui.CashSlot.cashNum`.
     * @param luckyDrawCallback Callback invoked when the animation ends.
     */
    fun startDraw(endCashNum: Int, luckyDrawCallback: LoadingCallback) {
        val target = if (endCashNum == 0) {
            listOf(2, 8).random()
        } else {
            cashItems.value.indexOfFirst { it.cashNum == endCashNum }
        }
        val indexOfTarget = segmentOrder.indexOf(target)
        ValueAnimator.ofInt(indexOfTarget + segmentOrder.size * 4).apply {
            addUpdateListener(::onWheelTick)
            interpolator = AccelerateDecelerateInterpolator()
            duration = 4000 // Fixed animation duration
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    luckyDrawCallback.onAction()
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
            start()
        }
    }

    /** Same as [startDraw]; the name the lucky-wheel dialog calls. */
    fun requestWithdraw(endCashNum: Int, luckyDrawCallback: LoadingCallback) = startDraw(endCashNum, luckyDrawCallback)

    private fun onWheelTick(animation: ValueAnimator) {
        updateSelection(animation)
    }

    private fun updateSelection(animation: ValueAnimator) {
        val animatedValue = animation.animatedValue as Int
        // Map the animated progress back to the selected slot in `segmentOrder`.
        selectedIndex.value = segmentOrder[(animatedValue % segmentOrder.size)]
    }
}
