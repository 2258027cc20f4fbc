/*
 * Each constant carries a fixed integer code, from 1 for LOAD through 5 for CLOSE.
 */
package adaction

/**
 * The ad actions the trackers report, with the code the ad report protocol gives each.
 */
enum class ActionType(val typeCode: Int) {
    LOAD(1),
    LOADED(2),
    SHOW(3),
    CLICK(4),
    CLOSE(5)
}
