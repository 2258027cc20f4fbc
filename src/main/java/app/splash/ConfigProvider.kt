package app.splash

import app.dialog.HighlightHintFragment
import app.text.StringDecoder

internal object ConfigProvider : () -> HighlightHintFragment {
    override fun invoke(): HighlightHintFragment {
        return HighlightHintFragment.newInstance(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
    }
}
