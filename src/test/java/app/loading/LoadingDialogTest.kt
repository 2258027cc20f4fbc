/*
 * Shows the task loading dialog from DialogUtils on a bare activity and dismisses it. It also
 * opens AdLoadingActivity to check that its loading dialog is added and later removed. Each step
 * advances the main looper by one simulated second.
 */
package app.loading

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.permission.AppContextHolder
import app.reward.dialog.AdLoadingActivity
import com.app.mobile.ui.core.DialogUtils
import java.time.Duration
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

@RunWith(RobolectricTestRunner::class)
class LoadingDialogTest {

    /**
     * idleFor also runs delayed tasks that fall due within that second.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    @Before
    fun holdAppContext() = AppContextHolder.setContext(RuntimeEnvironment.getApplication())

    @Test
    fun theStagesLoadingDialogShowsAndDismisses() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val loading = DialogUtils.getTaskDialog()

        loading.show(activity.supportFragmentManager, "loading")
        idle()
        assertTrue(loading.dialog!!.isShowing)

        // dismissAllowingStateLoss still needs a looper pass before the fragment is removed.
        loading.dismissAllowingStateLoss()
        idle()
        assertFalse(loading.isAdded)
    }

    @Test
    fun theAdLoadingScreensSpinnerGoesAwayWhenItsAdFails() {
        ShadowChoreographer.setPaused(true)
        val activity = Robolectric.buildActivity(AdLoadingActivity::class.java).setup().get()
        idle()
        assertTrue(activity.loadingDialog.isAdded)

        // Five more simulated seconds let the ad load fail and the dialog be removed.
        repeat(5) { idle() }

        assertFalse(activity.loadingDialog.isAdded)
    }
}
