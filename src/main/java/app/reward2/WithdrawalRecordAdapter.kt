package app.reward2

import android.content.Context
import app.graphics.ColorParser as Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.app.proto.WithdrawalRecordOuterClass
import app.remoteconfig.BaseListAdapter
import app.permission.FormatUtils
import app.permission.formatTime
import app.text.ObfuscatedStrings
import com.app.mobile.ui.core.R
import databinding.RecordItemBinding

class WithdrawalRecordAdapter(context: Context) :
    BaseListAdapter<WithdrawalRecordOuterClass.WithdrawalRecord, RecordItemBinding>(context) {

    override fun bindItem(binding: RecordItemBinding, data: WithdrawalRecordOuterClass.WithdrawalRecord) {
        binding.amountText.text = context.getString(
            R.string.rmb_x,
            FormatUtils.roundFloat(data.amount / 10000f, 1).toString()
        )

        // the record time is in seconds
        binding.timeText.text = ObfuscatedStrings.decode(
            "",
            ""
        ) + (data.time * 1000).formatTime(
            ObfuscatedStrings.decode(
                "",
                ""
            )
        )

        when (data.status) {
            -1, 0 -> {
                binding.statusText.text = context.getString(R.string.reward1202)
                binding.statusText.setTextColor(
                    Color.parseColor(
                        ObfuscatedStrings.decode(
                            "",
                            ""
                        )
                    )
                )
            }
            1 -> {
                binding.statusText.text = context.getString(R.string.success)
                binding.statusText.setTextColor(
                    Color.parseColor(
                        ObfuscatedStrings.decode(
                            "",
                            ""
                        )
                    )
                )
            }
            else -> {
                binding.statusText.text = context.getString(R.string.withdraw_status_other)
                binding.statusText.setTextColor(
                    Color.parseColor(
                        ObfuscatedStrings.decode(
                            "",
                            ""
                        )
                    )
                )
            }
        }
    }

    override fun createBinding(parent: ViewGroup, viewType: Int): RecordItemBinding =
        RecordItemBinding.inflate(LayoutInflater.from(context), parent, false)

}
