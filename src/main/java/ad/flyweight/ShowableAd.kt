package ad.flyweight

/**
 * Marks an ad shown inside the caller's container (feed, native).
 */
interface ShowableAd
