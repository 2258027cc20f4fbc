/*
 * sid is a random UUID drawn once per process; @JvmField makes all three static fields.
 */
package session

import java.util.UUID

/**
 * This launch's session with the tracking service: its id and the attribution the service has
 * (none is known to the app).
 */
object SessionInfo {
    @JvmField
    val sid: String = UUID.randomUUID().toString()

    @JvmField
    val atm: String = ""

    @JvmField
    val atrb: String = ""
}
