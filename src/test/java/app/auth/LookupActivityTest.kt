/*
 * Robolectric test of LookupActivity. A five-digit number is typed and searched. The view model's
 * state must stay null and the result layout must not be visible, which shows the input was
 * rejected before any request.
 */
package app.auth

import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import android.view.View
import app.permission.AppContextHolder
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LookupActivityTest {

    @Test
    fun anInvalidNumberIsRefusedOnTheScreenAndNeverAsked() {
        AppContextHolder.setContext(RuntimeEnvironment.getApplication())
        val screen = Robolectric.buildActivity(LookupActivity::class.java).setup().get()
        screen.binding.searchInput.setText("12345")
        screen.binding.searchButton.performClick()

        // A null state means no lookup ran, not even one that failed.
        assertNull(screen.viewModel.state.value)
        assertNotEquals(View.VISIBLE, screen.binding.resultLayout.visibility)
    }
}
