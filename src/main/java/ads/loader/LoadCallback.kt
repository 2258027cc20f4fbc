package ads.loader

import app.ads.config.AdConfig2

interface LoadCallback {
    fun onAdLoaded(adReq: AdConfig2?)
}
