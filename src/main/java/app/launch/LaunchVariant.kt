/*
 * Plain enum of the launch screen's five states, with no data or behaviour.
 */
package app.launch

/**
 * The splash screen's states: Standard (privacy terms accepted earlier: straight to the splash ad), Extended (show the
 * privacy dialog), Alternate (the terms were just accepted), Legacy (show the second privacy dialog), Compact (declined:
 * close).
 */
enum class LaunchVariant {
    Standard,
    Extended,
    Alternate,
    Legacy,
    Compact
}
