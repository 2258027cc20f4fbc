package app.battery

import app.text.StringDecoder.decode
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

class BatteryChangeReceiver(private val listener: OnChargeChangedListener) : BroadcastReceiver() {

    fun createIntentFilter(): IntentFilter {
        val intentFilter = IntentFilter()
        intentFilter.addAction(decode("", ""))
        return intentFilter
    }

    override fun onReceive(context: Context, intent: Intent) {
        listener.onChargeChanged(intent)
    }
}
