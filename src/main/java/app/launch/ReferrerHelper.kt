/*
 * Builds the package's launch intent, tags it with a referrer extra and starts it; the fragment
 * overload passes through to the context one.
 */
package app.launch

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment

/**
 * Opens the app's launch activity again, telling it who sent the user there.
 */
object ReferrerHelper {

    @JvmStatic
    fun startLaunchActivity(context: Context, referrer: String) {
        // Does nothing when the package has no launch intent.
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return
        intent.putExtra(Intent.EXTRA_REFERRER_NAME, referrer)
        if (context !is Activity) {
            // Starting an activity from a context that is not an Activity needs a new task, or
            // startActivity throws.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

    @JvmStatic
    fun startLaunchActivity(fragment: Fragment, referrer: String) {
        // requireContext throws IllegalStateException when the fragment is not attached.
        startLaunchActivity(fragment.requireContext(), referrer)
    }
}
