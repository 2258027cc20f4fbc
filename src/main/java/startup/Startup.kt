// Stand-in for the maker's closed tracking SDK start-up: only the members this app calls. Starting
// signs the device in, which the login callbacks hear.
package startup

import account.LoginServiceHolder

object Startup {
    @JvmStatic
    fun start() {
        LoginServiceHolder.instance().value.signIn()
    }
}
