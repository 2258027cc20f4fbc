/*
 * Declares one method, close, which takes nothing and returns nothing.
 */
package ad.flyweight

/**
 * An ad the caller may close early (interstitials).
 */
interface AdDisplayable {
    fun close()
}
