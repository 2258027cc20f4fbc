package app.reward.dialog

import app.ad.express.ToStringBuilders as ValueFormatter
import app.text.ObfuscatedStrings
import app.ad.express.ToStringBuilders as IntFieldAppender
import app.ad.express.ToStringBuilders as StringFieldAppender

data class AdBid(
    val uuid: String,
    val slotId: Int,
    val platformId: Int,
    val adId: String,
    val price: Int
) {
    override fun toString(): String {
        val sb = StringBuilder()
        sb.append(ObfuscatedStrings.decode("", ""))
        // Each appender writes the value, then the encoded label of the next field
        StringFieldAppender.append(sb, uuid, "HRlLWlZCfAVZ\n", "MTk4Njk2NWFkNDU3Mzk5ZTIzMmI5MmY1NDE5YTMxMWE=\n")
        IntFieldAppender.append(sb, slotId, "HRlIWlhCUw4WWXxTDg==\n", "MTk4Njk2NWFkNDU3Mzk5ZTIzMmI5MmY1NDE5YTMxMWE=\n")
        IntFieldAppender.append(sb, platformId, "HRlZUnBSCA==\n", "MTk4Njk2NWFkNDU3Mzk5ZTIzMmI5MmY1NDE5YTMxMWE=\n")
        StringFieldAppender.append(sb, adId, "HRlIRFBVUFw=\n", "MTk4Njk2NWFkNDU3Mzk5ZTIzMmI5MmY1NDE5YTMxMWE=\n")
        return ValueFormatter.append(sb, price, ')')
    }
}
