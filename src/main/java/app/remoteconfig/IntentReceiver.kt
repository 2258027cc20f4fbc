package app.remoteconfig

import android.content.Context
import android.content.Intent

interface IntentReceiver {

    fun onReceive(context: Context, intent: Intent)
}
