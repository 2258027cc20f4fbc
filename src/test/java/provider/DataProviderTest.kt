/*
 * Checks that the declared DataProvider has the expected authority and that creating it fills both
 * context holders with its own context, whose application context is the test application.
 */
package provider

import android.content.ComponentName
import app.permission.AppContextHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DataProviderTest {

    // Robolectric 4.18 does not start manifest providers by itself, so the test starts the declared one as the system would.
    @Test
    fun declaredProviderFillsBothContextHoldersAtStart() {
        val app = RuntimeEnvironment.getApplication()
        val info = app.packageManager.getProviderInfo(ComponentName(app, DataProvider::class.java), 0)
        assertEquals("neo.android.ctscroge.tjb.dataprovider", info.authority)

        // create() attaches the provider to the application and runs its onCreate. The assertSame
        // checks below require both holders to keep this very context object.
        val context = Robolectric.buildContentProvider(DataProvider::class.java).create().get().context

        assertSame(app, context!!.applicationContext)
        assertSame(context, AppContextHolder.context)
        assertSame(context, ContextHolder.getInstance().requireContext())
    }
}
