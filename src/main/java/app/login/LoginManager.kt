/*
 * Keeps no state of its own: each call passes the callback straight on, once, so registering one
 * callback twice passes it twice.
 */
package app.login

import app.ads.manager.AdTrackerFacade
import app.refresh.RefreshListener

/** The splash screen's name for the tracker's sign-in: callbacks go to [AdTrackerFacade.addLoginCallback]. */
object LoginManager {
    fun addLoginCallback(callback: RefreshListener) {
        AdTrackerFacade.addLoginCallback(callback)
    }
}
