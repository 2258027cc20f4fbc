package app.reward2

import android.animation.ValueAnimator
import kotlinx.coroutines.delay

suspend fun startAfterDelay(animator: ValueAnimator) {
  delay(500) // 延迟时间（毫秒）
  animator.start()
}
