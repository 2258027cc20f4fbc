/*
 * Sends a recall notification for a StyleItem in the background scene and checks that exactly one
 * notification was posted, that its full-screen intent resolves to SplashActivity, and that
 * SceneRecallHandler recorded both a launch time and the style's alias. Both context holders are
 * set to the test application first, so any code reading either one finds it.
 */
package com.app.mobile.ui.recall

import android.app.NotificationManager
import android.content.Context
import app.ad.overlay.SceneRecallHandler
import app.permission.AppContextHolder
import app.remoteconfig.StyleItem
import app.splash.SplashActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import provider.ContextHolder

@RunWith(RobolectricTestRunner::class)
class RecallNotifierTest {

    @Test
    fun theRecallNotificationIsRaisedAndItsTapReopensTheApp() {
        val app = RuntimeEnvironment.getApplication()
        AppContextHolder.setContext(app)
        ContextHolder.getInstance().setContext(app)
        val style = StyleItem(
            alias = "style",
            iconUrl = null,
            interval = 0,
            weight = 1,
            target = "home",
            scene = listOf(SceneRecallHandler.SCENE_BACKGROUND),
            titleList = listOf("title"),
            contentList = listOf("content")
        )

        // sendRecallNotification suspends, so runBlocking waits for it to finish before anything
        // is checked.
        runBlocking { RecallNotifier.sendRecallNotification(app, style, SceneRecallHandler.SCENE_BACKGROUND) }

        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // single() fails unless exactly one notification was posted.
        val notification = shadowOf(manager).allNotifications.single()
        // The shadow's savedIntent is the intent the PendingIntent wraps; resolving it shows which
        // activity a tap would open.
        val tap = shadowOf(notification.fullScreenIntent).savedIntent
        val opened = app.packageManager.resolveActivity(tap, 0)!!.activityInfo
        assertEquals(SplashActivity::class.java.name, opened.name)
        // The handler's clocks start from this notification.
        assertTrue(SceneRecallHandler.lastLaunchTime > 0)
        // Shown times are keyed by the style's alias, "style" here.
        assertTrue(SceneRecallHandler.lastShownTimes.containsKey("style"))
    }
}
