/*
 * Robolectric creates the manifest's Application before each test, so these checks find the
 * start-up work already done when the test body begins. The ad check covers the four platforms
 * that App names, and the started flow's current value must already be true.
 */
package neo.android.ctscroge.tjb

import android.app.Activity
import app.base.CacheSdk
import app.launch.AppInitializer
import app.permission.AppContextHolder
import app.remoteconfig.ForegroundTracker
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The manifest's Application runs the start-up code: holders filled, ad loaders registered, the start flagged. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun theManifestsApplicationRunsTheStartUpCode() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is App)
        assertSame(app, AppContextHolder.getContext())
        assertTrue(CacheSdk.initialized)
        for (platform in listOf(App.PLATFORM_GDT, App.PLATFORM_KUAISHOU, App.PLATFORM_PANGLE, App.PLATFORM_ANYTHINK)) {
            assertNotNull("no ad loader for platform $platform", CacheSdk.getAd(platform))
        }
        assertTrue(AppInitializer.getStartedFlow().value)
    }

    @Test
    fun activitiesAreTrackedFromTheStart() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // setup() takes the activity to resumed; being recorded as current shows the tracker was
        // already listening before this activity existed.
        assertSame(activity, ForegroundTracker.instance.currentActivity)
    }
}
