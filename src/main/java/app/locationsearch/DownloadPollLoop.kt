package app.locationsearch

import androidx.lifecycle.lifecycleScope
import eventbus.EventBus
import eventbus.ServiceLocator
import app.text.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DownloadPollLoop(
   private val downloadTest: DownloadTest,
   private val dialog: LocationSearchDialog
) : () -> Unit {

   override fun invoke() {
      // Refreshes the UI every 300 ms until the test finishes or the view is gone
      while (true) {
         Thread.sleep(300L)
         if (downloadTest.isFinished() || dialog.binding.downloadValue == null) {
            break
         }
         dialog.lifecycleScope.launch(Dispatchers.Main) {
            DownloadUiUpdate(dialog, downloadTest).run()
         }
      }
      val avgSpeed = dialog.distanceFormat.format(downloadTest.speed)
      val event = Measurement(
         avgSpeed,
         StringDecoder.decode("", "")
      )
      ServiceLocator.get(EventBus::class.java).post(
         Measurement::class.java.name,
         event,
         0L
      )
   }
}
