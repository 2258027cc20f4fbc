package app.cymetix

import android.view.View
import app.ad.express.ExpressFeed
import app.ad.express.PlatformAdInfo
import com.baidu.mobads.sdk.api.IBasicCPUData

class CpuDataItem (val cpuData: IBasicCPUData) : ExpressFeed {

    override fun getData(): Any {
        return cpuData
    }

    override fun getView(): View? {
        return null
    }

    override fun getAdInfo(): PlatformAdInfo? {
        return null
    }
}
