package ads.identifier.api

/**
 * Interface for retrieving the Advertising ID in the background.
 */
interface IdentifierProvider {
    /**
     * Asynchronously attempts to retrieve the Advertising ID.
     * Limited tracking is reported as an error.
     *
     * @param callback The callback returning success ([IdCallback.onSuccess]) or failure ([IdCallback.onError]).
     */
    fun fetchId(callback: IdCallback?)

    /**
     * Checks if the provider has the necessary services/dependencies available on the device.
     */
    fun isAvailable(): Boolean
}
