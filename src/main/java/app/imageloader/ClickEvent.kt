/*
 * Three network states for callers to branch on; the enum carries no data.
 */
package app.imageloader

/** The kind of network the device is on, as NetworkUtils reports it. */
enum class ClickEvent {
    NONE,
    CELLULAR,
    WIFI
}
