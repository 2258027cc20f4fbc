package ads.identifier.api

/**
 * Why no Advertising ID could be given.
 */
class IdentifierException(message: String?) : Exception(message)
