package app.remoteconfig

import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.view.WindowManager
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.loading.HintDialog
import app.loading.LoadingDialog
import app.loading.LoadingDialog3
import app.loading.TransparentLoadingDialog
import app.permission.FlagChecker
import app.permission.isTranslucent
import app.text.StringDecoder
import app.tracking.EventTracker
import com.app.mobile.ui.core.DialogUtils

abstract class BaseActivity : AppCompatActivity() {

    var pageStartTime = 0L

    val textDialog: HintDialog by lazy {
        HintDialog()
    }
    val baseDialog: BaseBindingDialogFragment<*> by lazy {
        if (DialogUtils.currentMode == StringDecoder.decode("", "")) {
            TransparentLoadingDialog()
        } else {
            LoadingDialog()
        }
    }
    val progressDialog: LoadingDialog3 by lazy { LoadingDialog3() }

    abstract val binding: ViewBinding

    open fun shouldFitSystemWindows(): Boolean = false

    abstract val viewModel: ResourceViewModel

    abstract fun getPageName(): String

    // The page name as subclasses read it
    val pageName: String
        @JvmName("pageNameValue") get() = getPageName()

    open fun isLogEnabled() = true

    private fun applyRequestedOrientation() {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucent()) {
            return
        }
        requestedOrientation = getScreenOrientation()
    }

    override fun onPause() {
        super.onPause()
        if (isLogEnabled()) {
            val pageEndTime = SystemClock.elapsedRealtime()
            val pageDuration = pageEndTime - pageStartTime
            EventTracker.trackPause(
                getPageName() + StringDecoder.decode("", ""),
                pageDuration
            )
        }
    }

    override fun onResume() {
        super.onResume()
        pageStartTime = SystemClock.elapsedRealtime() // 记录进入页面的时间戳
        if (isLogEnabled()) {
            EventTracker.trackResume(getPageName() + StringDecoder.decode("", ""))
        }
    }
    override fun onBackPressed() {
        super.onBackPressed()
        if (isLogEnabled()) {
            EventTracker.trackBack(getPageName() + StringDecoder.decode("", ""))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (isLogEnabled()) {
            EventTracker.trackCreate(getPageName() + StringDecoder.decode("", ""))
        }
        setContentView(binding.root)
        lifecycleScope

        applyRequestedOrientation()
        if (FlagChecker.isAllowed()) {
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
        initView()
    }


    abstract fun initView()

    fun setupStatusBar(isDarkTheme: Boolean = false, shouldFitSystemWindows: Boolean = false) {
        WindowCompat.setDecorFitsSystemWindows(window, shouldFitSystemWindows)
        window.statusBarColor = Color.TRANSPARENT
        val insetsController: WindowInsetsControllerCompat? = WindowCompat.getInsetsController(window, window.decorView)
        insetsController?.show(WindowInsetsCompat.Type.statusBars())
        insetsController?.isAppearanceLightStatusBars = isDarkTheme
    }

    fun showProgressDialog() {
        if (!progressDialog.isAdded) {
            progressDialog.show(supportFragmentManager, StringDecoder.decode("", ""))
        }
    }

    open fun getScreenOrientation() = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

    fun dismissBaseDialog() {
        if (baseDialog.isAdded) {
            baseDialog.dismissAllowingStateLoss()
        }
    }

    fun dismissTextDialog() {
        if (textDialog.isAdded) if (textDialog.isAdded) textDialog.dismissAllowingStateLoss()
    }

    fun showHintResource(@StringRes hintTextRes: Int) {
        showHintResourceIn(hintTextRes, supportFragmentManager)
    }

    fun showHintResourceIn(hintTextRes: Int, fragmentManager: FragmentManager) {
        val hintText = getString(hintTextRes)
        showHintIn(hintText, fragmentManager)
    }

    fun showBaseDialog() {
        if (!baseDialog.isAdded) {
            baseDialog.show(supportFragmentManager, StringDecoder.decode("", ""))
        }
    }

    // Subclasses call the loading dialog by these names too
    fun showLoading() = showBaseDialog()

    fun hideLoading() = dismissBaseDialog()

    fun showHint(hintText: String = "") {

        showHintIn(hintText, supportFragmentManager)
    }

    fun showHintIn(hintText: String = "", fragmentManager: FragmentManager) {

        textDialog.setHintText(hintText)
        fragmentManager.findFragmentByTag(StringDecoder.decode("", ""))
        if (!textDialog.isAdded) textDialog.show(fragmentManager, StringDecoder.decode("", ""))
    }
}
