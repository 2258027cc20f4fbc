/*
 * The strategy arrives as a raw string, and its format is left to the implementation.
 */
package app.base

import android.app.Application

/**
 * What CacheSdk asks of the ad aggregation: set it up once, then take the ad strategy.
 */
interface Initializer {
    fun init(context: Application, clusterConfig: ClusterConfig)

    fun setStrategy(strategy: String)
}
