/*
 * Holds one mutable process-wide string that any code can read or write.
 */
package ObreZa

/**
 * Debug override of the self-rendered ad's render model (a CustomModel JSON); nothing sets it, so it
 * stays null.
 */
object DebugSettings {
    var customModelJson: String? = null
}
