package app.auth

import android.app.Application
import app.ping.Pinger
import app.remoteconfig.ResourceViewModel
import app.speedtest.PingResult
import app.speedtest.SpeedTestStats
import app.text.ObfuscatedStrings
import java.io.IOException
import java.util.StringTokenizer
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class PingViewModel(application: Application) : ResourceViewModel(application) {

    private var callback: PingCallback? = null

    fun isHostReachable(ipAddress: String): Boolean {
        return try {
            // Runs the stored command with the address passed as its final argument; exit code 0 means reachable
            val command = ObfuscatedStrings.decode(
                    "",
                    ""
            )
            val commandArgs = ArrayList<String>()
            val tokenizer = StringTokenizer(command)
            while (tokenizer.hasMoreTokens()) {
                commandArgs.add(tokenizer.nextToken())
            }
            commandArgs.add(ipAddress)
            val pingCommand = Runtime.getRuntime().exec(commandArgs.toTypedArray())
            pingCommand.waitFor() == 0
        } catch (e: IOException) {
            e.printStackTrace()
            false
        } catch (e: InterruptedException) {
            e.printStackTrace()
            false
        }
    }

    suspend fun pingHost(host: String): SpeedTestStats {
        return suspendCoroutine { continuation ->
            val mitaRia = Pinger.forHost(host)
                    .setTimeout(2000)
                    .setCount(5)

            mitaRia.start(object : Pinger.PingListener {
                override fun onFinished(pingStats: SpeedTestStats) {
                    continuation.resume(pingStats)
                }

                override fun onError(e: Exception) {
                    continuation.resumeWithException(e)
                }

                override fun onResult(pingResult: PingResult) {
                    callback?.onPingResult(pingResult)
                }
            })
        }
    }

    fun setCallback(pingCallback: PingCallback) {
        callback = pingCallback
    }

    interface PingCallback {
        fun onPingResult(pingResult: PingResult)
    }
}
