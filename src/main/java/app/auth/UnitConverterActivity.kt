package app.auth

import app.databinding.ActivityConverterBinding
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import app.remoteconfig.BaseActivity
import app.remoteconfig.ContentSink
import app.remoteconfig.ResourceViewModel
import app.text.StringDecoder
import app.util2.WindowUtils

class UnitConverterActivity : BaseActivity() {
    private val converterBinding by lazy { ActivityConverterBinding.inflate(layoutInflater) }
    private val converterViewModel: ResourceViewModel by viewModels()

    override fun getPageName(): String = StringDecoder.decode("", "")

    override val viewModel: ResourceViewModel get() {
        return converterViewModel
    }

    override val binding: ActivityConverterBinding get() {
        return converterBinding
    }

    override fun initView() {
        WindowUtils.setLightStatusBar(this, true)
        val sourceInput = binding.sourceInput
        val sourceUnit = binding.sourceUnit
        val targetUnit = binding.targetUnit
        val targetValue = binding.targetValue
        sourceInput.addTextChangedListener(createConversionWatcher(sourceUnit, targetUnit, targetValue))
        binding.swapButton.setOnClickListener { onSwapClick(it) }
        binding.sourceUnit.setOnClickListener { onSourceUnitClick(it) }
        binding.targetUnit.setOnClickListener { onTargetUnitClick(it) }
    }

    private fun createConversionWatcher(
        sourceUnit: TextView,
        targetUnit: TextView,
        targetValue: TextView
    ): TextWatcher {
        return object : TextWatcher {
            // Guards against re-entering while the converted value is being written
            var isUpdating: Boolean = false
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                if (isUpdating) return
                val inputValue = s.toString().toLongOrNull()
                if (inputValue != null) {
                    isUpdating = true
                    val bytes = this@UnitConverterActivity.convertToBytes(sourceUnit.text.toString(), inputValue)
                    val convertedValue = this@UnitConverterActivity.convertFromBytes(targetUnit.text.toString(), bytes.toDouble())
                    targetValue.setText(convertedValue.toString())
                    isUpdating = false
                } else {
                    binding.targetValue.setText("")
                }
            }
        }
    }

    fun onSwapClick(view: View) {
        val sourceUnit = binding.sourceUnit.text.toString()
        val targetUnit = binding.targetUnit.text.toString()
        binding.sourceUnit.setText(targetUnit)
        binding.targetUnit.setText(sourceUnit)
        binding.sourceInput.setText("")
        binding.targetValue.setText("")
    }

    fun onSourceUnitClick(view: View) {
        val choiceSheet: ChoiceDialogFragment = ChoiceDialogFragment.factory.create(binding.sourceUnit.text.toString())
        choiceSheet.affirmListener = object : ContentSink {
            override fun display(selectedUnit: String?) {
                binding.sourceUnit.setText(selectedUnit)
                binding.sourceInput.setText("")
                binding.targetValue.setText("")
                choiceSheet.dismissAllowingStateLoss()
            }
        }
        choiceSheet.show(supportFragmentManager, StringDecoder.decode("", ""))
    }

    fun onTargetUnitClick(view: View) {
        val choiceSheet: ChoiceDialogFragment = ChoiceDialogFragment.factory.create(binding.targetUnit.text.toString())
        choiceSheet.affirmListener = object : ContentSink {
            override fun display(selectedUnit: String?) {
                binding.targetUnit.setText(selectedUnit)
                binding.sourceInput.setText("")
                binding.targetValue.setText("")
                choiceSheet.dismissAllowingStateLoss()
            }
        }
        choiceSheet.show(supportFragmentManager, StringDecoder.decode("", ""))
    }

    // Unrecognised units yield 100.0
    private fun convertFromBytes(unit: String, bytes: Double): Double {
        return when (unit) {
            StringDecoder.decode("", "") -> bytes
            StringDecoder.decode("", "") -> bytes / 1024
            StringDecoder.decode("", "") -> bytes / (1024 * 1024)
            StringDecoder.decode("", "") -> bytes / (1024 * 1024 * 1024)
            else -> 100.0
        }
    }

    // Unrecognised units yield 100
    private fun convertToBytes(unit: String, value: Long): Long {
        return when (unit) {
            StringDecoder.decode("", "") -> value
            StringDecoder.decode("", "") -> value * 1024
            StringDecoder.decode("", "") -> value * 1024 * 1024
            StringDecoder.decode("", "") -> value * 1024 * 1024 * 1024
            else -> 100L
        }
    }
}
