/*
 * Regex.matches requires the whole input to match, so spaces or a country prefix fail.
 */
package app.auth

/** Checks the number typed into the lookup screen: a mobile number, 11 digits starting with 1 and then 3 to 9. */
object InputValidator {
    private val MOBILE_NUMBER = Regex("1[3-9]\\d{9}")

    fun isValid(input: String): Boolean = MOBILE_NUMBER.matches(input)
}
