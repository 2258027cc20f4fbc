package crossword.ui

import app.ad.express.ToStringBuilders
import app.text.StringDecoder

data class LevelReward(
    val levelInt: Int,
    val levelStatus: CellState,
    val reward: Boolean
){
    // The names the level strip's adapter reads
    val level: Int get() = levelInt
    val status: CellState get() = levelStatus

    // Field labels are kept encoded and decoded at runtime.
    override fun toString(): String {
        return StringBuilder().apply {
            append(StringDecoder.decode("", ""))
            ToStringBuilders.appendIntField(this, levelInt, "", "")
            append(levelStatus)
            append(StringDecoder.decode("", ""))
            append(reward)
            append(')')
        }.toString()
    }
}
