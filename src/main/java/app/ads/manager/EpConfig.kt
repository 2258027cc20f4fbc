package app.ads.manager

/**
 * The tracking service's set-up, handed to AdTrackerFacade.initialize. The service reads nothing
 * from it that the app sets.
 */
class EpConfig
