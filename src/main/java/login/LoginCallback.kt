// Stand-in for the maker's closed tracking SDK sign-in callback: only the members this app calls.
package login

/**
 * Neither callback carries data or returns anything.
 */
interface LoginCallback {
    fun onRefresh()

    fun onReset()
}
