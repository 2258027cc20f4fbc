package app.splash

import app.dialog.HighlightHintFragment
import strings.StringDecoder

internal object ConfigProvider : () -> HighlightHintFragment {
    override fun invoke(): HighlightHintFragment {
        return HighlightHintFragment.newInstance(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
    }
}
