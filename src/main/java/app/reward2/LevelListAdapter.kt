package app.reward2

import app.account.UserManager
import android.content.Context
import app.graphics.ColorParser as Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import databinding.LevelItemBinding
import app.permission.setGone
import app.remoteconfig.BaseListAdapter
import app.ad.express.ToStringBuilders as StringAppender
import app.text.StringDecoder

class LevelListAdapter(context: Context) : BaseListAdapter<LevelRate, LevelItemBinding>(context) {
    override fun createBinding(parent: ViewGroup, viewType: Int) =
        LevelItemBinding.inflate(LayoutInflater.from(context), parent, false)

    override fun bindItem(
        viewBinding: LevelItemBinding,
        data: LevelRate
    ) {
        viewBinding.tvLevel.text = buildString {
            StringAppender.appendDecoded(
                this,
                data.level,
                "ERE=\n",
                "MTk4Njk2NWFkNDU3Mzk5ZTIzMmI5MmY1NDE5YTMxMWE=\n"
            )
            append(data.cnt)
            append(StringDecoder.decode("", ""))
        }
        viewBinding.tvRate.text = data.rate.toString() + "%"

        if (UserManager.instance.getClickCount() >= data.cnt) {
            // it's highlighted
            if (items.indexOf(data) != items.size - 1) {
                if (UserManager.instance.getClickCount() < items[items.indexOf(data) + 1].cnt) {
                    viewBinding.tvLevel.setTextColor(
                        Color.parseColor(
                            StringDecoder.decode("", "")
                        )
                    )
                    viewBinding.tvRate.setTextColor(
                        Color.parseColor(
                            StringDecoder.decode("", "")
                        )
                    )
                }
            } else {
                viewBinding.tvLevel.setTextColor(
                    Color.parseColor(
                        StringDecoder.decode("", "")
                    )
                )
                viewBinding.tvRate.setTextColor(
                    Color.parseColor(
                        StringDecoder.decode("", "")
                    )
                )
            }
        }

        if (items.indexOf(data) == items.size - 1) {
            viewBinding.markerView.setGone()
            if (UserManager.instance.getClickCount() >= data.cnt) {
                // it's highlighted
                viewBinding.tvLevel.applyActiveColor()
                viewBinding.tvRate.applyActiveColor()
            }
        } else {
            if (UserManager.instance.getClickCount() >= data.cnt &&
                UserManager.instance.getClickCount() < items[items.indexOf(data) + 1].cnt
            ) {
                // it's highlighted
                viewBinding.tvLevel.applyActiveColor()
                viewBinding.tvRate.applyActiveColor()
            }
        }
    }

    fun TextView.applyActiveColor() {
        setTextColor(
            Color.parseColor(
                StringDecoder.decode("", "")
            )
        )
    }
}
