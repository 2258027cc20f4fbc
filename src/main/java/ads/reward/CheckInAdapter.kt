package ads.reward

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import app.permission.setGone
import app.permission.setInvisible
import app.permission.setVisible
import app.remoteconfig.PositionListAdapter
import app.text.StringDecoder
import databinding.CheckInItemBinding

internal class CheckInAdapter(context: Context) : PositionListAdapter<CheckInDay, CheckInItemBinding>(context) {

    /** 已签到的天数：该天及之前的格子显示已签到标记 */
    private var selectedDay = 0

    /** 预定义的 7 天数据 */
    private val days = arrayListOf(
        CheckInDay(1, StringDecoder.decode("", "")),
        CheckInDay(2, StringDecoder.decode("", "")),
        CheckInDay(3, StringDecoder.decode("", "")),
        CheckInDay(4, StringDecoder.decode("", "")),
        CheckInDay(5, StringDecoder.decode("", "")),
        CheckInDay(6, StringDecoder.decode("", "")),
        CheckInDay(7, StringDecoder.decode("", "")),
    )

    init {
        addItems(days)
    }

    /** 除最后一个字符外，文字放大到 20dp */
    fun styleDayLabel(str: String): SpannableString {
        val spannable = SpannableString(str)
        val end = str.length
        spannable.setSpan(AbsoluteSizeSpan(20, true), 0, end - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannable
    }

    /** 设置已签到天数并刷新列表 */
    fun setSelectedDay(dayIndex: Int) {
        selectedDay = dayIndex
        notifyDataSetChanged()
    }

    override fun bindItem(viewBinding: CheckInItemBinding, position: Int) {
        val item = items[position]
        viewBinding.dayLabel.text =
            item.day.toString() + StringDecoder.decode("", "")

        if (position == 6) {
            viewBinding.giftIcon.setInvisible()
            viewBinding.checkIcon.setVisible()
            viewBinding.bonusIcon.setVisible()
        } else {
            viewBinding.checkIcon.setInvisible()
            viewBinding.giftIcon.setVisible()
            viewBinding.bonusIcon.setInvisible()
        }
        viewBinding.moneyText.text = item.money

        if (item.day <= selectedDay) {
            viewBinding.dayRoot.alpha = 0.5f
            viewBinding.signedMark.setVisible()
        } else {
            viewBinding.dayRoot.alpha = 1f
            viewBinding.signedMark.setGone()
        }
    }

    override fun createBinding(parent: ViewGroup, viewType: Int): CheckInItemBinding {
        return CheckInItemBinding.inflate(LayoutInflater.from(context), parent, false)
    }

    override fun getItemCount(): Int = days.size
}
