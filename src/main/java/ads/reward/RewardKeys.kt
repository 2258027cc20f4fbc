package ads.reward

import app.text.StringDecoder

object RewardKeys {
    @JvmField
    val rewardKey: String =
        StringDecoder.decode("", "")
}
