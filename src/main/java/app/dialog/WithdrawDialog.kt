package app.dialog

import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.account.UserManager
import app.ads.bidding.TaskCoordinator
import app.ads.tracking.AdLogHelper
import app.databinding.DialogWithdrawBinding
import app.ad.express.ToStringBuilders as IntFieldAppender
import app.permission.ToastUtils
import app.remoteconfig.BaseBindingDialogFragment
import app.reward2.LevelRate
import app.reward2.parseList
import app.reward2.WalletManager
import app.reward2.WalletPlaceholder
import app.reward2.WithdrawErrorListener
import app.reward2.WithdrawResult
import app.text.StringDecoder
import app.tracking.EventTracker
import app.permission.ToastUtils as ClipboardHelper
import app.prefs.PrefsHolder
import eventbus.EventBus
import eventbus.ServiceLocator
import java.math.BigDecimal
import java.math.RoundingMode

class WithdrawDialog : BaseBindingDialogFragment<DialogWithdrawBinding>() {
    var amount: BigDecimal? = null
    override fun getLogTag(): String =
        StringDecoder.decode("", "")

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogWithdrawBinding = DialogWithdrawBinding.inflate(
        inflater, container, false
    )

    override fun initViews() {
        val levelRateList = parseList(
            PrefsHolder.prefs().getString(
                StringDecoder.decode("", ""),
                ""
            )
        )
        if (levelRateList?.list != null) {
            var level = 1
            val clickCount = UserManager.clickCount
            val iterator: Iterator<LevelRate> = levelRateList.list.iterator()
            // Find the tier whose click range contains clickCount; the last tier has no upper bound
            while (iterator.hasNext()) {
                val levelRate = iterator.next()
                if (level == levelRateList.list.size) {
                    if (clickCount >= levelRate.cnt) {
                        (WalletManager.amount.value as Number).toFloat()
                            .let { AnimationValues.compute(TaskCoordinator.instance, it) }
                            .let {
                                levelRate.rate
                                    .toDouble().times(it).div(100.0).let {
                                        BigDecimal(it).setScale(2, RoundingMode.DOWN)
                                            .apply { amount = this }.toString()
                                    }.let { binding.amountText.setText(it) }
                            }
                        binding.rateText.setText(buildString {
                            append(StringDecoder.decode("", ""))
                            IntFieldAppender.append(this, levelRate.level, "3oW007aZ0+7007uH1ZatgYy41tqD\n", "MTk4Njk2NWFkNDU3Mzk5ZTIzMmI5MmY1NDE5YTMxMWE=\n")
                            append(levelRate.rate).append(
                                '%'
                            )
                        })
                    }
                } else if (clickCount >= levelRate.cnt && clickCount < levelRateList.list[level].cnt) {
                    (WalletManager.amount.value as Number).toFloat()
                        .let { AnimationValues.compute(TaskCoordinator.instance, it) }
                        .let {
                            levelRate.rate
                                .toDouble().times(it).div(100.0).let {
                                    BigDecimal(it).setScale(2, RoundingMode.DOWN)
                                        .apply { amount = this }.toString()
                                }.let { binding.amountText.setText(it) }
                        }
                    binding.rateText.setText(buildString {
                        append(StringDecoder.decode("", ""))
                        IntFieldAppender.append(this, levelRate.level, "3oW007aZ0+7007uH1ZatgYy41tqD\n", "MTk4Njk2NWFkNDU3Mzk5ZTIzMmI5MmY1NDE5YTMxMWE=\n")
                        append(levelRate.rate).append(
                            '%'
                        )
                    })
                }
                level++
            }
        }

        binding.withdrawButton.setOnClickListener { view: View ->
            onWithdrawClick(view)
        }
        binding.cancelButton.setOnClickListener { view: View ->
            onCancelClick(view)
        }
        binding.detailText.setText(Html.fromHtml(StringDecoder.decode("", "")))
        binding.detailText.setOnClickListener { view: View ->
            onShowDetailClick(view)
        }
    }

    fun onWithdrawClick(view: View) {
        val amount = this@WithdrawDialog.amount
        if (!(amount!=null && amount .toFloat()< 0.1)) {
            WalletManager.requestWithdrawAll(object : WithdrawErrorListener {
                override fun onWithdrawError(withdrawErrorCode: WithdrawResult, msg: String) {
                    when (withdrawErrorCode) {
                        WithdrawResult.SUCCESS -> {
                            EventTracker.trackEventFour(
                                StringDecoder.decode("", "")
                            )
                            ClipboardHelper.copyText(msg)
                            UserManager.resetClickCount()
                            val event = WalletPlaceholder()
                            val bus = ServiceLocator.get(EventBus::class.java)
                            val name = WalletPlaceholder::class.java.name
                            EventReporter.report(
                                "",
                                "",
                                name,
                                bus,
                                name,
                                event,
                                0L
                            )
                            dismissAllowingStateLoss()
                        }
                        else -> {
                            EventTracker.trackEventFour(
                                StringDecoder.decode("", "")
                            )
                            ClipboardHelper.copyText(msg)
                            dismissAllowingStateLoss()
                        }
                    }
                }

            })
        }else{
            AdLogHelper.logEvent("",
            "",
            ToastUtils)
        }
    }

    fun onCancelClick(view: View) {
        dismissAllowingStateLoss()
    }

    fun onShowDetailClick(view: View) {
        dismissAllowingStateLoss()
        val dialog = AdListDialog()
        dialog.show(requireActivity().supportFragmentManager, StringDecoder.decode("", ""))
    }
}
