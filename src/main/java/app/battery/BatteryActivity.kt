/*
 * Ties the battery screen to two receivers. BatteryReceiver turns battery broadcasts into
 * BatteryInfo for onBatteryChanged, which fills the text views. BatteryChangeReceiver calls
 * onChargeChanged on plug events, which pulls a fresh battery state. Registration in onStart and
 * removal in onStop must stay paired: unregistering a receiver that is not registered throws
 * IllegalArgumentException.
 */
package app.battery

import IxsaNix.BatteryBinding
import android.content.Intent
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import app.remoteconfig.BaseActivity
import app.remoteconfig.ResourceViewModel
import app.text.StringDecoder
import com.app.mobile.ui.core.R

/**
 * The battery page: level, status, health, temperature and voltage from the battery broadcast ([BatteryReceiver]),
 * the design capacity ([BatteryCapacityReader]); a charger plugged in or out ([BatteryChangeReceiver]) reads the
 * battery state again. The receivers are registered while the page is in front.
 */
class BatteryActivity : BaseActivity(), BatteryReceiver.BatteryListener, OnChargeChangedListener {

    override val binding: BatteryBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        BatteryBinding.inflate(layoutInflater)
    }

    override val viewModel: ResourceViewModel by viewModels()

    override fun getPageName(): String = StringDecoder.decode("", "")

    /**
     * Both receivers are created with the activity and reused across start and stop cycles.
     */
    private val batteryReceiver = BatteryReceiver()
    private val chargeReceiver = BatteryChangeReceiver(this)

    override fun initView() {
        binding.backButton.setOnClickListener { finish() }
        batteryReceiver.setListener(this)
        // Capacity is read once here; neither receiver updates it.
        binding.capacityText.text = getString(R.string.battery_capacity_value, BatteryCapacityReader.readCapacity(this))
    }

    override fun onStart() {
        super.onStart()
        // RECEIVER_NOT_EXPORTED keeps out other apps' broadcasts, while system broadcasts still
        // arrive.
        ContextCompat.registerReceiver(this, batteryReceiver, batteryReceiver.createIntentFilter(), ContextCompat.RECEIVER_NOT_EXPORTED)
        ContextCompat.registerReceiver(this, chargeReceiver, chargeReceiver.createIntentFilter(), ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    override fun onStop() {
        unregisterReceiver(batteryReceiver)
        unregisterReceiver(chargeReceiver)
        super.onStop()
    }

    override fun onBatteryChanged(batteryInfo: BatteryInfo) {
        binding.levelText.text = getString(R.string.battery_level_value, batteryInfo.current)
        binding.statusText.text = batteryInfo.status.toString()
        binding.healthText.text = batteryInfo.health.toString()
        binding.temperatureText.text = getString(R.string.battery_temperature_value, batteryInfo.temperature)
        binding.voltageText.text = getString(R.string.battery_voltage_value, batteryInfo.voltage)
    }

    // The battery broadcast is sticky: registering for it again hands back its latest state.
    override fun onChargeChanged(intent: Intent) {
        // A null receiver only returns the stored sticky intent and registers nothing, so there is
        // nothing to unregister. If no intent is stored, the result is null and the update is
        // skipped.
        ContextCompat.registerReceiver(this, null, batteryReceiver.createIntentFilter(), ContextCompat.RECEIVER_NOT_EXPORTED)
            ?.let { batteryReceiver.onReceive(this, it) }
    }
}
