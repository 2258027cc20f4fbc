/*
 * A screen that runs a ping and then a download on background threads and shows both on one gauge
 * and a set of text slots. initView builds the gauge and the ping thread, then either starts it or
 * waits for connectivity; onResume can start it later. Background loops post their updates to the
 * main thread through lifecycleScope, and lastSpeed, loadingFlag and the text fields carry state
 * between the helper classes. startSearch follows the ping, then startCountdownStatic decides
 * between showing and dropping the result.
 */
package app.locationsearch

import IxsaNix.LocationBinding
import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.permission.setGone
import app.permission.setVisible
import app.remoteconfig.BaseActivity
import app.remoteconfig.ResourceViewModel
import app.text.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.text.DecimalFormat

/**
 * The speed test (opened from the menu page, MenuFragment2). Once the network is up it pings the host the settings
 * name ([Pinger], shown through [PingPollLoop] and [PingResultUiUpdate]), then downloads the file they name with
 * [DownloadTest] ([DownloadPollLoop] drives the gauge and posts the [Measurement]); the gauge falls back to zero,
 * a short countdown runs and [DownloadCallback] shows the result or drops it. Addresses: [SpeedTestSettings].
 */
class LocationSearchDialog : BaseActivity() {

    /**
     * A synchronized lazy, so whichever thread first touches binding inflates it exactly once.
     */
    override val binding: LocationBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        LocationBinding.inflate(layoutInflater)
    }

    override val viewModel: ResourceViewModel by viewModels()

    override fun getPageName(): String = StringDecoder.decode("", "")

    /**
     * "0.00" always shows two decimals: 0.5 becomes "0.50" and 12 becomes "12.00". The getter is
     * renamed because getDistanceFormat() below would clash with it on the JVM.
     */
    val distanceFormat: DecimalFormat = DecimalFormat("0.00")
        @JvmName("distanceFormat") get

    // The gauge's value shown last; the animations go on from it.
    var lastSpeed = 0f

    // Set while the opening sweep of the gauge runs; the download's updates do not move the gauge meanwhile.
    var loadingFlag = false

    /**
     * Another name for loadingFlag; both read and write the same field.
     */
    var isLoading: Boolean
        get() = loadingFlag
        set(value) {
            loadingFlag = value
        }

    var speedText = ""
    var distanceText = ""

    // Set while the test waits for the network.
    var pendingStart = false

    // The ping stage: the pinger and the loop that shows its progress.
    var info: Thread? = null

    /**
     * Set in initView; before that gauge updates do nothing.
     */
    private var gauge: CircleProgressView? = null
    private var networkReceiver: NetworkReceiver? = null
    private var downloadTest: DownloadTest? = null

    fun getDistanceFormat(): DecimalFormat = distanceFormat

    override fun initView() {
        binding.closeButton.setOnClickListener { finish() }
        // Added at index 0 so the layout's own children draw over it.
        gauge = CircleProgressView(this).also { binding.gaugeLayout.addView(it, 0) }

        // Pings PING_COUNT times; the listener moves to the main thread before touching views.
        val pinger = Pinger(SpeedTestSettings.pingHost(), PING_COUNT)
        pinger.setListener {
            lifecycleScope.launch(Dispatchers.Main) {
                PingResultUiUpdate(this@LocationSearchDialog, pinger.averageLatency).run()
            }
        }
        // Only built here; a Thread can start only once, so one start path must run.
        info = Thread {
            pinger.start()
            PingPollLoop(pinger, this).invoke()
        }

        // The flag goes up before the 0 to 100 sweep starts; the sweep takes 600 ms and reports
        // its end to ProgressAnimationEndListener.
        loadingFlag = true
        animateValue(0f, 100f, 600L, ProgressAnimationEndListener(this))

        // Without a network the ping waits: the spinner shows and a receiver for connectivity
        // changes is registered, not exported to other apps.
        if (isNetworkUp()) {
            info?.start()
        } else {
            pendingStart = true
            binding.loadingView.setVisible()
            val receiver = NetworkReceiver(this)
            networkReceiver = receiver
            ContextCompat.registerReceiver(
                this,
                receiver,
                IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION),
                ContextCompat.RECEIVER_NOT_EXPORTED
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // The network came back while the screen was away: start now.
        if (pendingStart && isNetworkUp()) {
            // runCatching, because unregistering a receiver that has already unregistered itself
            // throws IllegalArgumentException.
            networkReceiver?.let { runCatching { unregisterReceiver(it) } }
            networkReceiver = null
            // Cleared before starting, so this path cannot start the thread a second time.
            pendingStart = false
            binding.loadingView.setGone()
            info?.start()
        }
    }

    override fun onDestroy() {
        // The receiver unregisters itself once the network is up.
        networkReceiver?.let { runCatching { unregisterReceiver(it) } }
        super.onDestroy()
    }

    private fun isNetworkUp(): Boolean =
        getSystemService(ConnectivityManager::class.java)?.activeNetworkInfo?.isConnected == true

    // Shows a figure in its slot: the value and its unit replace the slot's spinner.
    fun updateTexts(valueView: TextView, unitView: TextView, progress: View, text: String, unit: String) {
        valueView.text = text
        unitView.text = unit
        progress.setGone()
        valueView.setVisible()
        unitView.setVisible()
    }

    // Moves the gauge from one value to another (0–100).
    fun animateValue(from: Float, to: Float, duration: Long, listener: Animator.AnimatorListener?) {
        val animator = ValueAnimator.ofFloat(from, to).setDuration(duration)
        // Each frame writes the animated value to the gauge; with no listener only the gauge
        // moves.
        animator.addUpdateListener { gauge?.setProgress(it.animatedValue as Float) }
        listener?.let { animator.addListener(it) }
        animator.start()
    }

    // After the ping: the download test, with the loop that shows its progress.
    fun startSearch() {
        // A new test each call, kept in downloadTest so the countdown and the result read its
        // speed.
        val test = DownloadTest(SpeedTestSettings.downloadUrl())
        downloadTest = test
        test.setCallback {
            // Progress is drawn on the main thread, whatever thread the callback comes from.
            lifecycleScope.launch(Dispatchers.Main) { showDownloadProgress(this@LocationSearchDialog, test) }
        }
        // test.start() and the poll loop run one after the other on this background thread.
        Thread {
            test.start()
            DownloadPollLoop(test, this).invoke()
        }.start()
    }

    // The countdown after the final animation; then the result is shown, or dropped when nothing was downloaded.
    fun startCountdownStatic() {
        lifecycleScope.launch {
            // Waits in lifecycleScope, so destroying the screen first cancels the result.
            delay(COUNTDOWN_MS)
            val callback = DownloadCallback(this@LocationSearchDialog)
            // No test yet, or a speed of 0, takes the error path; any positive speed is shown.
            if ((downloadTest?.speed ?: 0.0) > 0.0) callback.onSuccess() else callback.onError()
        }
    }

    // Shows the result: the download's average in its slot, in the gauge's centre and on the gauge.
    fun showNearestPlaceStatic() {
        val speed = downloadTest?.speed ?: 0.0
        // Both slots reuse the unit already in downloadUnit; a speed of 12.3 shows as "12.30".
        updateTexts(binding.downloadValue, binding.downloadUnit, binding.downloadProgress, distanceFormat.format(speed), binding.downloadUnit.text.toString())
        updateTexts(binding.titleView, binding.valueView, binding.progressBar, distanceFormat.format(speed), binding.downloadUnit.text.toString())
        // The gauge sweeps from 0 up to the speed in 300 ms, and lastSpeed records where it stops.
        animateValue(0f, speed.toFloat(), 300L, null)
        lastSpeed = speed.toFloat()
    }

    // Drops the download's figure: nothing came down.
    fun discardValue() {
        // 0.0 formats as "0.00", which goes into both the download slot and the gauge centre.
        distanceText = distanceFormat.format(0.0)
        updateTexts(binding.downloadValue, binding.downloadUnit, binding.downloadProgress, distanceText, binding.downloadUnit.text.toString())
        updateTexts(binding.titleView, binding.valueView, binding.progressBar, distanceText, binding.downloadUnit.text.toString())
    }

    companion object {
        private const val PING_COUNT = 4
        /**
         * Delay before the result is shown or dropped.
         */
        private const val COUNTDOWN_MS = 3000L

        /**
         * Static forms for Java callers and for helper classes that hold the screen.
         */
        @JvmStatic
        fun getDistanceFormat(dialog: LocationSearchDialog): DecimalFormat = dialog.distanceFormat

        @JvmStatic
        fun setPeakSpeed(dialog: LocationSearchDialog, speed: Float) {
            dialog.lastSpeed = speed
        }
    }
}
