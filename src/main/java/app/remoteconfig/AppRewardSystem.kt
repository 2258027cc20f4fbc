package app.remoteconfig

/** The remote reward settings under the name the config manager uses. */
typealias AppRewardSystem = RewardSystem
