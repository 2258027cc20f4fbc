/*
 * Declares a tracking contract made of a generic sendEvent plus one method per event kind. Each
 * method takes an action name and an optional map of extra parameters, which defaults to null.
 */
package app.tracking

interface EventTracker2 {

    /** action — действие, customParams — любые доп. параметры */
    fun sendEvent(action: String, customParams: Map<String, Any>? = null)

    /**
     * The kind-specific methods share sendEvent's signature. Kotlin overrides inherit these null
     * defaults and may not redeclare them.
     */
    fun sendRequest(action: String, customParams: Map<String, Any>? = null)

    fun sendError(action: String, customParams: Map<String, Any>? = null)

    fun sendLoad(action: String, customParams: Map<String, Any>? = null)

    fun sendImpression(action: String, customParams: Map<String, Any>? = null)

    fun sendClick(action: String, customParams: Map<String, Any>? = null)

    fun sendClose(action: String, customParams: Map<String, Any>? = null)

    fun sendPause(action: String, customParams: Map<String, Any>? = null)

    fun sendResume(action: String, customParams: Map<String, Any>? = null)

    fun sendStart(action: String, customParams: Map<String, Any>? = null)

    fun sendStop(action: String, customParams: Map<String, Any>? = null)

    fun sendComplete(action: String, customParams: Map<String, Any>? = null)
}
