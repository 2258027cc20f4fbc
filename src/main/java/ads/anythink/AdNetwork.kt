package ads.anythink

import ads.firmdata.PlatformRegistry
import com.anythink.core.api.ATAdInfo

val ATAdInfo?.networkName
    get() = when(this?.networkFirmId) {
        15 -> PlatformRegistry.instance.getPlatform(1)
        8 -> PlatformRegistry.instance.getPlatform(2)
        22 -> PlatformRegistry.instance.getPlatform(3)
        else -> null
    }?.platformAppId ?: ""

// Maps the AnyThink network firm id to the id of the matching platform.
fun ATAdInfo?.getFirmCode(default: Int? = 0) = when(this?.networkFirmId) {
    15 -> PlatformRegistry.instance.getPlatform(1)!!.platformId
    8 -> PlatformRegistry.instance.getPlatform(2)!!.platformId
    22 -> PlatformRegistry.instance.getPlatform(3)!!.platformId
    2 -> PlatformRegistry.instance.getPlatform(8)!!.platformId
    6 -> PlatformRegistry.instance.getPlatform(6)!!.platformId
    28 -> PlatformRegistry.instance.getPlatform(5)!!.platformId
    29 -> PlatformRegistry.instance.getPlatform(7)!!.platformId
    35 -> PlatformRegistry.instance.getPlatform(1000)!!.platformId
    101483, 101603 -> PlatformRegistry.instance.getPlatform(1001)!!.platformId
    else -> default ?: 0
}

@JvmName("firmCodeOf")
fun getFirmCode(info: ATAdInfo?, default: Int? = 0) = info.getFirmCode(default)

@JvmName("networkNameOf")
fun getNetworkName(info: ATAdInfo?) = info.networkName
