package app.locationsearch

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class ProgressAnimationEndListener(
   val dialog: LocationSearchDialog
) : AnimatorListenerAdapter() {

   override fun onAnimationEnd(animation: Animator) {
      LocationSearchDialog.setPeakSpeed(dialog, 100.0f)
      dialog.loadingFlag = false
   }
}
