package app.remoteconfig

import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.permission.FlagChecker
import app.text.ObfuscatedStrings
import app.tracking.EventTracker

abstract class BaseBindingFragment<VB : ViewBinding> : Fragment() {
    lateinit var binding: VB

    var lastResumeTime: Long = 0L

    abstract fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): VB

    abstract fun initViews()

    abstract fun getScreenName(): String

    /**
     * @return true  →  这个 Fragment 需要埋点（onResume/onPause/onViewCreated 都会上报）
     *         false →  完全关闭埋点
     *
     * 子类可选择性覆盖；默认打开埋点。
     */
    open fun shouldTrackScreen(): Boolean = true

    fun callHostExpand() {
        val root = requireActivity()
        if (root is BaseActivity) {
            root.dismissTextDialog()
        }
    }

    fun callHostCollapse() {
        val root = activity
        if (root is BaseActivity) {
            root.dismissBaseDialog()
        }
    }

    fun callHostReset() {
        val root = activity
        if (root is BaseActivity) {
            root.showBaseDialog()
        }
    }

    fun setHintTextRes(hintTextRes: Int) {
        val root = requireActivity()
        if (root is BaseActivity) {
            root.showHintResourceIn(hintTextRes, root.supportFragmentManager)
        }
    }

    fun setHintText(hintText: String = "") {
        val root = requireActivity()
        if (root is BaseActivity) {
            root.showHintIn(hintText, root.supportFragmentManager)
        }
    }

    fun hideKeyboard() {
        // 隐藏软键盘
        if (this::binding.isInitialized) {
            context?.let {
                val imm = it.getSystemService(
                    ObfuscatedStrings.StringDecoder.decode("", ""),
                ) as InputMethodManager
                imm.hideSoftInputFromWindow(binding.root.windowToken, 2)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = inflateBinding(inflater, container)
        return binding.root
    }

    override fun onPause() {
        super.onPause()

        if (shouldTrackScreen()) {
            EventTracker.trackScreenTime(
                getScreenName() + ObfuscatedStrings.StringDecoder.decode("", ""),
                SystemClock.elapsedRealtime() - lastResumeTime,
            )
        }
    }

    override fun onResume() {
        super.onResume()
        lastResumeTime = SystemClock.elapsedRealtime()

        if (shouldTrackScreen()) {
            EventTracker.trackScreenResume(
                getScreenName() + ObfuscatedStrings.StringDecoder.decode("", ""),
            )
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        if (shouldTrackScreen()) {
            EventTracker.trackScreenCreate(
                getScreenName() + ObfuscatedStrings.StringDecoder.decode("", ""),
            )
        }

        if (FlagChecker.isAllowed()) requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        initViews()
    }
}
