package app.refresh

/** The splash screen's name for the tracker's sign-in callback (onRefresh, onReset). */
typealias RefreshListener = login.LoginCallback
