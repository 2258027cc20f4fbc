package app.init

/**
 * A platform's deferred init task, registered with AdCacheHolder.putContent.
 */
typealias AbstractInitTask = app.base.DeferredAdTask
