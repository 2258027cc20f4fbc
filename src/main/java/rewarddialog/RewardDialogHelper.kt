/*
 * Both show methods test canShow, then show a new dialog through the activity's
 * supportFragmentManager; when the test fails they do nothing.
 */
package rewarddialog

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import app.home.CloseButtonDialogFragment
import app.text.StringDecoder
import com.app.mobile.ui.core.DialogUtils

/** Shows the dialogs AdEventReporter puts over an ad's activity once the ad is on screen. */
object RewardDialogHelper {

    /** Whether a dialog can be shown over [activity]: a fragment host that is neither finishing nor gone. */
    fun canShow(activity: Activity?): Boolean =
        activity is FragmentActivity && !activity.isFinishing && !activity.isDestroyed

    /** Shows the reward dialog over the activity of the ad of [slotId]. */
    fun showDialog(activity: Activity?, slotId: Int) {
        // canShow has proved activity is a non-null FragmentActivity, so this cast cannot fail.
        if (canShow(activity)) {
            DialogUtils.getRewardDialog().show((activity as FragmentActivity).supportFragmentManager, StringDecoder.decode("", ""))
        }
    }

    /** Shows the close-button dialog over the activity of the ad of [slotId]. */
    fun showCloseDialog(activity: Activity?, slotId: Int) {
        // Same check as showDialog, with a new close-button fragment on each call.
        if (canShow(activity)) {
            CloseButtonDialogFragment().show((activity as FragmentActivity).supportFragmentManager, StringDecoder.decode("", ""))
        }
    }
}
