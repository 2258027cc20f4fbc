package app.auth

/**
 * Response wrapper; data is null when no contact is returned, which keeps the result panel hidden.
 */
data class ApiResponse(
    var code: Int,
    var msg: String,
    var data: ContactAddress?,
)
