package neo.android.ctscroge.tjb.main

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import app.remoteconfig.ForegroundTracker
import com.app.mobile.ui.core.R
import app.reward2.PromoPopup
import app.reward2.RewardAdActivity
import app.text.ObfuscatedStrings

class MainHandler(looper: Looper) : Handler(looper) {

    override fun handleMessage(msg: Message) {
        when (msg.what) {
            1 -> {
                PromoPopup.showPrompt(
                    imageResId = 2131492866,
                    videoRes = 0,
                    titleRes = R.string.promoTitle,
                    contentRes = R.string.promoMessage,
                    positiveClick = { onPromoClick(it) }
                )
            }
        }
    }

    private companion object {
        @JvmStatic
        fun onPromoClick(view: View) {
            val currentActivity = ForegroundTracker.get().currentActivity
            RewardAdActivity.start(
                context = currentActivity,
                needDouble = false,
                coins = 0,
                taskPosition = ObfuscatedStrings.decrypt("", ""),
                isFirstLoading = true
            )
        }
    }
}
