package channel

sealed class Platform {
    object Vendor : Platform()
    object Turbo : Platform()
    object Apk : Platform()
    object Preference : Platform()
}
