package app.battery

import app.text.StringDecoder.decode
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

class BatteryReceiver : BroadcastReceiver() {

    private var listener: BatteryListener? = null

    interface BatteryListener {
        fun onBatteryChanged(batteryInfo: BatteryInfo)
    }

    fun getListener(): BatteryListener? {
        return listener
    }

    fun setListener(listener: BatteryListener?) {
        this.listener = listener
    }

    fun readCapacity(context: Context): Double {
        var `val` = 0.0
        val className = decode("", "")
        try {
            // Reflectively instantiate the class with the context and call its no-arg method
            val instance = Class.forName(className)
                .getConstructor(Context::class.java).newInstance(context)
            val methodName = decode("", "")
            `val` = Class.forName(className)
                .getMethod(methodName).invoke(instance) as Double
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return `val`
    }

    fun createIntentFilter(): IntentFilter {
        return IntentFilter(decode("", ""))
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        intent!!
        val health = intent.getIntExtra(decode("", ""), -1)
        val status = intent.getIntExtra(decode("", ""), -1)
        var temperature = intent.getIntExtra(decode("", ""), -1).toFloat()

        // Readings above 100 are scaled down by ten
        if (temperature > 100) {
            temperature /= 10
        }
        val current = intent.extras!!.getInt(decode("", ""))
        val total = intent.extras!!.getInt(decode("", ""))
        val voltage = intent.getIntExtra(decode("", ""), -1)

        val rl = listener
        if (rl != null) {
            val capacity = readCapacity(context!!)
            rl.onBatteryChanged(BatteryInfo(health, temperature, voltage, capacity, total, current, status))
        }
    }
}
