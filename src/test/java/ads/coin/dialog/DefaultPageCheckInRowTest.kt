package ads.coin.dialog

import app.dialog2.SignInActivity
import app.permission.AppContextHolder
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

// The home page's check-in row opens the check-in page.
@RunWith(RobolectricTestRunner::class)
class DefaultPageCheckInRowTest {

    @Before
    fun holdAppContext() = AppContextHolder.setContext(RuntimeEnvironment.getApplication())

    @Test
    fun theCheckInRowOpensTheCheckInPage() {
        val intent = clickHomeRow(com.app.mobile.ui.core.R.string.home_row_check_in)

        assertEquals(SignInActivity::class.java.name, intent.component!!.className)
    }
}
