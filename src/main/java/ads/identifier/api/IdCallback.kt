/*
 * One of two outcomes; a success may still carry a null id.
 */
package ads.identifier.api

/**
 * Receives the Advertising ID, or the reason there is none.
 */
interface IdCallback {
    fun onSuccess(id: String?)

    fun onError(exception: IdentifierException)
}
