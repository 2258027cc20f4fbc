package app.ads.error

/**
 * The platform did not answer within the time the adapter allows.
 */
class LoadTimeoutError : BaseError(408, null)
