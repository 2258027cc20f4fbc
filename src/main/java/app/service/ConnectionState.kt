package app.service

/** The event AdEventReporter posts on the event bus when an ad has finished while the app is in the background. */
class ConnectionState
