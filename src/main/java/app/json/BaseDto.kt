/*
 * Generic reply wrapper plus a mapper that turns a parsed region reply into a type the caller
 * chooses.
 */
package app.json

/**
 * A JSON reply {code, msg, data} whose data is read as [T].
 */
data class BaseDto<T>(
    val code: Int?,
    val msg: String?,
    val data: T
)

object ModelJsonMapper {
    // Reads a region reply (see parseItem) into the form the caller names.
    @Suppress("UNCHECKED_CAST")
    fun <T> parseItem(json: String?): T? =
        app.json.parseItem(json)?.let { BaseDto(it.code, it.msg, it.data) as T }
}
