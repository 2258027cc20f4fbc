// Stand-in for the maker's closed tracking SDK bootstrap: only the members this app calls.
package bootstrap

/**
 * init takes no arguments and returns at once without doing anything.
 */
object Bootstrap {
    @JvmStatic
    fun init() {}
}
