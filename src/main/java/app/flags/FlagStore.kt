package app.flags

object FlagStore {
    var enabled: Boolean = false
}
