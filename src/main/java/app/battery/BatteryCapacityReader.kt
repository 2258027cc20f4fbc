package app.battery

import app.text.StringDecoder.decode
import android.annotation.SuppressLint
import android.content.Context

object BatteryCapacityReader {

    @SuppressLint("PrivateApi")
    fun readCapacity(context: Context): Int {
        try {
            // Reflectively instantiate the class with the context and call its no-arg method
            val instance = Class
                .forName(decode("", ""))
                .getConstructor(Context::class.java).newInstance(context)
            return (Class
                .forName(decode("", ""))
                .getMethod(decode("", ""))
                .invoke(instance) as Double).toInt()
        } catch (ignored: Exception) {
        }
        return 0
    }
}
