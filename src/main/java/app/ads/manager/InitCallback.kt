/*
 * Callback with one no-argument method, usable as a Kotlin or Java lambda.
 */
package app.ads.manager

fun interface InitCallback {
    fun onComplete()
}
