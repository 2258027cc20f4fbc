package ad.flyweight

/**
 * Marks an ad shown full screen over the caller's activity.
 */
interface FullScreenShowableAd
