package ads.placement

data class PlatformConfig(val platformId: Int, val platformAppId: String?)
