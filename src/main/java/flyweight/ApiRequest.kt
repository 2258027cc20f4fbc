package flyweight

/**
 * Marks a banner ad.
 */
interface ApiRequest
