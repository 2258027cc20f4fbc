package ads.nativead

import android.app.Activity
import android.view.View
import com.qq.e.ads.nativ.NativeUnifiedADData

abstract class NativeAdHolder(val adData: NativeUnifiedADData) {
     abstract fun renderView(activity: Activity): View
}
