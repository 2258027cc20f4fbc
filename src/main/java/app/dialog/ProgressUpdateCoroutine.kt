package app.dialog

import app.graphics.ColorParser as Color
import android.text.SpannableString
import android.text.Spanned
import app.reward2.WalletManager
import app.text.StringDecoder
import com.app.mobile.ui.core.R
import kotlinx.coroutines.delay

suspend fun RewardTaskDialog.updateProgress() {
    delay(100L)
    val currentCount = WalletManager.getAdCount()
    val progress = (currentCount * 100 / 5)
    binding.progressBar.setProgress(progress)
    binding.stageText.text = getString(
        R.string.ad_progress_format,
        currentCount,
        5,
    )

    if (currentCount >= 5) {
        binding.statusText.text = StringDecoder.decode(
            "",
            "",
        )
    } else {
        val remainingAdCount = 5 - currentCount
        val styledText = SpannableString(
            getString(
                R.string.ad_remaining_format,
                remainingAdCount.coerceAtLeast(0),
            ),
        )

        val firstHighlightColor = Color.parseColor(
            StringDecoder.decode(
                "",
                "",
            ),
        )
        styledText.setSpan(
            HighlightSpanFirst(firstHighlightColor),
            2,
            styledText.indexOf(
                StringDecoder.decode(
                    "",
                    "",
                ),
            ),
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        val secondHighlightColor = Color.parseColor(
            StringDecoder.decode(
                "",
                "",
            ),
        )
        styledText.setSpan(
            HighlightSpanSecond(secondHighlightColor),
            styledText.indexOf(
                StringDecoder.decode(
                    "",
                    "",
                ),
            ) + 3,
            styledText.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        binding.statusText.text = styledText
    }
}
