/*
 * Declares a small binding, activity, dialog fragment and fragment on the base classes. Each test
 * opens HostActivity with Robolectric, then shows SizedDialog or adds PageFragment to it, and
 * reads back what the bases did with the binding and overrides.
 */
package app.remoteconfig

import android.content.pm.ActivityInfo
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// Opens one activity, one dialog fragment and one fragment built on the base classes and checks what the bases do
// for them: the binding's root is the shown view, the dialog window gets the subclass's size, gravity and dim, and
// the dismiss listener runs with the host activity.
@RunWith(RobolectricTestRunner::class)
class BaseClassesTest {

    /**
     * The thinnest ViewBinding possible: its root is the FrameLayout it was given.
     */
    class RootBinding(private val rootView: FrameLayout) : ViewBinding {
        override fun getRoot(): FrameLayout = rootView
    }

    /**
     * Counts initView calls, so the test can see the base ran it exactly once.
     */
    class HostActivity : BaseActivity() {
        var initViewCalls = 0

        /**
         * lazy builds the FrameLayout on first use, after the activity has a context, rather than
         * at construction.
         */
        override val binding: RootBinding by lazy { RootBinding(FrameLayout(this)) }

        override val viewModel: ResourceViewModel by viewModels()

        override fun getPageName(): String = "host"

        override fun initView() {
            initViewCalls++
        }
    }

    /**
     * Each override returns a distinct value that the test reads back from the window attributes.
     */
    class SizedDialog : BaseBindingDialogFragment<RootBinding>() {
        override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
            RootBinding(FrameLayout(requireContext()))

        override fun initViews() {}

        override fun getLogTag(): String = "sized"

        override fun getWidth(): Int = 320

        override fun getHeight(): Int = 240

        override fun getGravity(): Int = Gravity.TOP

        override fun getDimAmount(): Float = 0.25f
    }

    class PageFragment : BaseBindingFragment<RootBinding>() {
        /**
         * Counts initViews calls, read by the test after commitNow.
         */
        var initViewsCalls = 0

        override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
            RootBinding(FrameLayout(requireContext()))

        override fun initViews() {
            initViewsCalls++
        }

        override fun getScreenName(): String = "page"
    }

    /**
     * setup() takes the activity through create, start, resume and visible.
     */
    private fun openActivity(): HostActivity = Robolectric.buildActivity(HostActivity::class.java).setup().get()

    @Test
    fun activityShowsItsBindingRootAndRunsInitView() {
        val activity = openActivity()

        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        // The base puts the binding's root as the first child of content.
        assertSame(activity.binding.root, content.getChildAt(0))
        assertEquals(1, activity.initViewCalls)
        // HostActivity sets no orientation, so portrait comes from the base.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.requestedOrientation)
    }

    @Test
    fun dialogWindowTakesTheSubclassLayoutAndTheDismissListenerRuns() {
        val activity = openActivity()
        val dialog = SizedDialog()
        var launchedWith: FragmentActivity? = null
        // The listener records the activity it is called with.
        dialog.setOnDialogDismissListener(object : ActivityLauncher {
            override fun launch(activity: FragmentActivity) {
                launchedWith = activity
            }
        })

        dialog.show(activity.supportFragmentManager, "sized")
        // Idling lets the show transaction and the window setup finish.
        shadowOf(Looper.getMainLooper()).idle()

        assertSame(dialog.binding.root, dialog.view)
        val attributes = dialog.dialog!!.window!!.attributes
        assertEquals(320, attributes.width)
        assertEquals(240, attributes.height)
        assertEquals(Gravity.TOP, attributes.gravity)
        assertEquals(0.25f, attributes.dimAmount, 0f)
        // Showing alone does not call the listener.
        assertNull(launchedWith)

        dialog.dismiss()
        shadowOf(Looper.getMainLooper()).idle()

        // The listener is called only after the dismiss and the idle that follows it.
        assertSame(activity, launchedWith)
    }

    @Test
    fun fragmentShowsItsBindingRootAndRunsInitViews() {
        val activity = openActivity()
        val fragment = PageFragment()

        // commitNow runs the transaction at once, so the view and initViews are in place for the
        // checks.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        assertSame(fragment.binding.root, fragment.view)
        assertEquals(1, fragment.initViewsCalls)
    }
}
