package channel

import vendor.VendorChannelReader

class VendorChannelStrategy : ChannelStrategy {

    override val platform: Platform
        get() = Platform.Vendor

    override fun get(): String? {
        return VendorChannelReader.readChannel(ChannelManager.appContext)
    }
}
