package app.locationsearch

/** The download test under the name the speed test's helpers give it. */
typealias DownloadTest = SpeedTester
