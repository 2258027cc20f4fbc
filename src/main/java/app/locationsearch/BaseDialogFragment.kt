/*
 * An object used only as a namespace for the two-outcome Callback interface.
 */
package app.locationsearch

/** Holds the callback the speed test's final countdown reports to (see [DownloadCallback]). */
object BaseDialogFragment {
    interface Callback {
        fun onSuccess()
        fun onError()
    }
}
