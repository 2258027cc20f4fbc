/*
 * Aliases add no type: values under either name are AdFlyweight instances and interchange freely.
 */
package ads.baidu

// The Baidu adapters name their base AdAdapterBase or AdFlyweight without an import; both are the ad base.
typealias AdAdapterBase = ad.flyweight.AdFlyweight
typealias AdFlyweight = ad.flyweight.AdFlyweight
