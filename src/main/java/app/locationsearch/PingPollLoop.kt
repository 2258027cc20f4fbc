package app.locationsearch

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PingPollLoop(
   private val pingTest: Pinger,
   private val dialog: LocationSearchDialog
) : () -> Unit {

   override fun invoke() {
      // Refreshes the UI every 200 ms until the test finishes or the view is gone
      while (true) {
         Thread.sleep(200L)
         if (pingTest.isFinished() || dialog.binding.pingValue == null) {
            return
         }
         dialog.lifecycleScope.launch(Dispatchers.Main) {
            PingUiUpdate(dialog, pingTest).run()
         }
      }
   }
}
