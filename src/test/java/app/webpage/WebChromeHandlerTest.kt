/*
 * Exercises the file chooser of WebChromeHandler: given a FragmentActivity, the handler answers a
 * page's file request by starting an ACTION_GET_CONTENT picker for a result, and the picker's
 * outcome goes back through the ValueCallback the page supplied. chooseFile runs that whole round
 * trip with a chosen result code and data, and answers collects every callback value so each test
 * can check the callback ran exactly once and with what.
 */
package app.webpage

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebChromeHandlerTest {

    /**
     * One entry per callback call; a null entry is a call made with null, which differs from no
     * call at all.
     */
    private val answers = mutableListOf<Array<Uri>?>()

    // The page asks for a file; the picker opens and the user leaves it with [resultCode] and [data].
    private fun chooseFile(resultCode: Int, data: Intent?) {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val handler = WebChromeHandler(null, activity)
        // True means the handler took the request, so the page waits for the callback rather than
        // handling it itself.
        assertTrue(handler.onShowFileChooser(WebView(activity), ValueCallback { answers.add(it) }, null))

        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        // Delivering the result to the activity runs the handler's result path, which in turn
        // calls the page's callback.
        shadowOf(activity).receiveResult(picker.intent, resultCode, data)
    }

    @Test
    fun thePickedImageGoesToThePage() {
        val image = Uri.parse("content://media/external/images/media/7")
        chooseFile(Activity.RESULT_OK, Intent().setData(image))

        assertEquals(1, answers.size)
        // single() also fails if the callback ran zero or two times.
        assertArrayEquals(arrayOf(image), answers.single())
    }

    @Test
    fun aCancelIsReportedToThePage() {
        chooseFile(Activity.RESULT_CANCELED, null)

        // The page hears nothing (null) rather than nothing at all, so it can ask again.
        assertEquals(1, answers.size)
        assertNull(answers.single())
    }
}
