package ad.flyweight

/**
 * Marks a splash ad.
 */
interface SplashAdContract
