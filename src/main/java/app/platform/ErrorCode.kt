/*
 * Each failure kind carries the numeric status that the ad events report.
 */
package app.platform

/**
 * Result codes of failed ad requests and shows, as the ad events report them (a success is 1).
 */
enum class ErrorCode(val status: Int) {
    AD_REQUEST_FAILURE(2),
    AD_RENDER_FAILURE(3)
}
