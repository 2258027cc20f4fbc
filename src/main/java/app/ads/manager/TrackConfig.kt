package app.ads.manager

/**
 * The action tracker's set-up, handed to AdTrackerFacade.initialize.
 */
class TrackConfig
