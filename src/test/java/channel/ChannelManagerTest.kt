/*
 * Checks that ChannelManager.getChannel takes the channel from the first source that has one, and
 * that getChannelFor reads a single named source. The test stacks sources in rising priority:
 * first only an APK whose zip comment carries the channel, then a manifest meta-data channel
 * installed through the shadow package manager, then a value in shared preferences read through
 * Platform.Preference. Because ChannelManager is a process-wide object, both init and appContext
 * are set to this test's application before any read.
 */
package channel

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.io.FileOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

// ChannelManager and its strategies are process-wide objects that keep the context of the first application they
// meet; a sandbox of its own (the package instrumented) gives them this test's application, as in a real process.
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["channel"])
class ChannelManagerTest {

    @get:Rule
    val folder = TemporaryFolder()

    // An APK whose zip comment carries the channel the way VasDolly's v1 form writes it.
    private fun apkWithChannel(channel: String): File {
        // newFile fails if the file already exists, so this helper can be called only once per
        // test.
        val apk = folder.newFile("app.apk")
        ZipOutputStream(FileOutputStream(apk)).use { zip ->
            zip.putNextEntry(ZipEntry("classes.dex"))
            zip.write(byteArrayOf(1, 2, 3))
            zip.closeEntry()
            // The comment is the channel, its length as one char, a zero char, then a fixed
            // marker; for "apk-store" the length char holds 9.
            zip.setComment(channel + channel.length.toChar() + '\u0000' + "ltlovezh")
        }
        return apk
    }

    @Test
    fun theChannelComesFromTheSourceEachStrategyReads() {
        val app = RuntimeEnvironment.getApplication()
        ChannelManager.init(app, "default")
        // appContext is set as well as passed to init, so both refer to this test's application.
        ChannelManager.appContext = app

        // No vendor channel and no Turbo payload: the APK's channel.
        app.applicationInfo.sourceDir = apkWithChannel("apk-store").path
        assertEquals("apk-store", ChannelManager.getChannel())
        assertEquals("apk-store", ChannelManager.getChannelFor(Platform.Apk))

        // A vendor build's manifest channel comes first.
        val info = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_META_DATA)
        info.applicationInfo!!.metaData = Bundle().apply { putString(vendor.VendorChannelReader.CHANNEL_KEY, "vendor-build") }
        // Installing the changed package info is what makes the new meta-data visible to package
        // manager lookups.
        shadowOf(app.packageManager).installPackage(info)
        assertEquals("vendor-build", ChannelManager.getChannel())

        // The stored channel (its preference file and key are hidden names, which decode to nothing here).
        app.getSharedPreferences("", Context.MODE_PRIVATE).edit().putString("", "stored").commit()
        assertEquals("stored", ChannelManager.getChannelFor(Platform.Preference))
    }
}
