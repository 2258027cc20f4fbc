// Stand-in for the maker's closed tracking SDK sign-in service: only the members this app calls.
// The device counts as signed in once the SDK has started; callbacks added later hear it at once.
package account

import login.LoginCallback
import java.util.concurrent.CopyOnWriteArrayList

class LoginServiceHolder {
    private val callbacks = CopyOnWriteArrayList<LoginCallback>()
    @Volatile
    private var signedIn = false

    fun setAttributionStatus(atrbStatus: Boolean) {}

    /**
     * Adding before reading signedIn means a concurrent signIn cannot slip between the two
     * unheard; at worst the callback hears onRefresh twice.
     */
    fun addLoginCallback(loginCallback: LoginCallback?) {
        if (loginCallback == null) return
        callbacks.add(loginCallback)
        if (signedIn) loginCallback.onRefresh()
    }

    fun signIn() {
        signedIn = true
        // Every call notifies all callbacks again, even when the device is already signed in.
        callbacks.forEach { it.onRefresh() }
    }

    companion object {
        private val holder = lazy { LoginServiceHolder() }

        /**
         * Returns the Lazy itself; the one holder is built on the first read of value.
         */
        @JvmStatic
        fun instance(): Lazy<LoginServiceHolder> = holder
    }
}
