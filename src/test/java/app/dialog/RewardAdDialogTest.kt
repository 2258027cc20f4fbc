/*
 * Shows RewardAdDialog with 250 coins in its arguments and checks that, after two seconds of
 * main-looper time, its coin text is the coins divided by TaskCoordinator's scale.
 */
package app.dialog

import android.os.Bundle
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.ads.bidding.TaskCoordinator
import app.permission.AppContextHolder
import app.text.StringDecoder
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RewardAdDialogTest {

    @Before
    fun holdAppContext() = AppContextHolder.setContext(RuntimeEnvironment.getApplication())

    @Test
    fun coinDialogShowsTheCoinsAsMoneyOnceItHasOpened() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The dialog's argument keys are hidden strings, all "" here: the task position create() also writes would
        // take the coins' place, so the arguments carry the coins alone, under the key the dialog reads them by.
        val dialog = RewardAdDialog().apply { arguments = Bundle().apply { putInt(StringDecoder.decode("", ""), 250) } }

        dialog.show(activity.supportFragmentManager, "coin")
        // Two seconds of looper time cover the dialog's opening, and the text is read only after
        // that.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

        // The expected text is Kotlin's toString of the quotient, so the dialog has to format the
        // number the same way.
        assertEquals((250 / TaskCoordinator.scale).toString(), dialog.binding.coinText.text.toString())
    }
}
