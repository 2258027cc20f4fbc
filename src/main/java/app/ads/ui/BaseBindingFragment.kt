package app.ads.ui

import ad.flyweight.AdFlyweight2
import ad.slot.AdSlotManager
import ad.slot.AdStateListener
import app.ads.tracking.AnimatedGridDialog
import app.ads.tracking.NoviceAwardManager
import app.dialog.NoviceState
import eventbus.EventBus
import eventbus.ServiceLocator as SharedViewModels
import app.permission.startOfDay
import app.permission.windowFocusFlow
import app.remoteconfig.BaseBindingFragment as RemoteBaseBindingFragment
import app.remoteconfig.Task
import app.reward.dialog.BaseBindingActivity
import app.reward.dialog.FirstTaskManager
import app.reward.dialog.PaymentPendingEvent
import app.reward.dialog.RewardDialogEvent
import app.reward2.AdDialogFragment
import app.reward2.ExchangeToken
import app.reward2.WalletManager
import app.reward2.WithdrawFlag
import app.ads.bidding.TaskCoordinator
import app.text.StringDecoder
import app.json2.TimeSync
import app.util2.WindowUtils
import ads.container.AdContainerView
import ads.reward.SignManager
import com.app.mob.ui.noviceaward.NoviceAwardActivity
import com.app.mobile.ui.core.DialogUtils
import android.content.Intent
import android.text.TextUtils
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Base fragment that registers the shared event observers, shows the startup
 * dialogs and tracks the window focus of the host activity.
 *
 * @param VB Type of the ViewBinding.
 */
abstract class BaseBindingFragment<VB : ViewBinding> : RemoteBaseBindingFragment<VB>() {

    // Indicates if the fragment's window has focus
    private var windowFocused = false
    // Extra read lazily from the host activity's intent
    val intentExtra: String? by lazy {
        requireActivity().intent.getStringExtra(StringDecoder.decode(EXTRA_KEY, STRING_KEY))
    }

    /**
     * Registers the event observers, shows the startup dialogs and starts
     * polling the window focus.
     */
    @CallSuper
    override fun initViews() {
        // Observing if the window associated with this fragment is focused
        lifecycleScope.launch {
            // If the activity, window or decor view is null, or windowFocusFlow() returns null,
            // nothing is collected and the polling loop below is the only source of the focus
            // state.
            activity?.window?.decorView?.let { view ->
                view.windowFocusFlow()?.collect {
                    if (windowFocused != it) {
                        if (it) getPopupController()?.resume() else getPopupController()?.pause()
                    }
                    // This shares the field with the polling loop, so a value set here means the
                    // loop sees no change for the same transition and does not pause or resume the
                    // popup controller again.
                    windowFocused = it
                }
            }
        }
        // Observer to handle when withdraw page should be opened
        SharedViewModels.get(EventBus::class.java).observe<WithdrawFlag>(
            this, WithdrawFlag::class.java.name, Lifecycle.State.STARTED, Dispatchers.Main.immediate, false
        ) {
            openNoviceAwardPage()
        }

        // Observer to handle actions after a token exchange
        SharedViewModels.get(EventBus::class.java).observe<ExchangeToken>(
            this, ExchangeToken::class.java.name, Lifecycle.State.STARTED, Dispatchers.Main.immediate, false
        ) {
            AdSlotManager.instance.requestAds(1020, stateListener = DialogAdListener(this), lifecycleScope = lifecycleScope)
        }

        // Observer for novice state
        SharedViewModels.get(EventBus::class.java).observe<NoviceState>(
            this, NoviceState::class.java.name, Lifecycle.State.STARTED, Dispatchers.Main.immediate, false
        ) {
            AdSlotManager.instance.requestAds(1020, stateListener = SheetAdListener(this), lifecycleScope = lifecycleScope)
            // In novice mode the sign dialog depends on the event's novice flag; in every other
            // mode it depends only on whether the user has signed today.
            if (DialogUtils.getCurrentMode() == StringDecoder.decode(NOVICE_MODE, STRING_KEY)) {
                if (it.isNovice) {
                    val dialog = DialogUtils.getSignDialog()
                    dialog.show(childFragmentManager, StringDecoder.decode(DIALOG, STRING_KEY))
                }
            } else {
                val isSigned = SignManager.isSignedToday()
                if (!isSigned) {
                    val dialog = DialogUtils.getSignDialog()
                    dialog.show(childFragmentManager, StringDecoder.decode(DIALOG, STRING_KEY))
                }
            }
        }

        // Observer for the pending payment event
        SharedViewModels.get(EventBus::class.java).observe<PaymentPendingEvent>(
            this, PaymentPendingEvent::class.java.name, Lifecycle.State.STARTED, Dispatchers.Main.immediate, false
        ) {
            // Waiting for RESUMED keeps the ad from being shown while the fragment is only
            // started, even though the observer fires from STARTED.
            lifecycleScope.launchWhenResumed {
                ShowDelayedDialogAction(this@BaseBindingFragment).run()
            }
        }

        // Observer for the reward dialog event
        SharedViewModels.get(EventBus::class.java).observe<RewardDialogEvent>(
            this, RewardDialogEvent::class.java.name, Lifecycle.State.STARTED, Dispatchers.Main.immediate, false
        ) {
            lifecycleScope.launchWhenResumed {
                ShowLoadingDialogAction(this@BaseBindingFragment).run()
            }
        }
        // Without an intent extra and while tasks are unavailable, show the task dialog and request an ad
        if (!TaskCoordinator.isAvailable() && TextUtils.isEmpty(intentExtra)) {
            // isAvailable() is false on this branch, so the dialog always receives false here.
            val dialog = DialogUtils.getTaskPositionDialog(
                StringDecoder.decode(TASK_DIALOG_ARG, STRING_KEY), TaskCoordinator.isAvailable()
            )
            DialogHelper.showDialog(
                TASK_DIALOG_LABEL, STRING_KEY, childFragmentManager, TASK_DIALOG_TAG, STRING_KEY, dialog, childFragmentManager
            )
            AdSlotManager.instance.requestAds(1020, stateListener = object : AdStateListener {
                override fun onAdLoaded(adFlyweight: AdFlyweight2) {
                    // The returned value is discarded.
                    AdSlotManager.instance.getAdValueForSize(1020)
                    lifecycleScope.launchWhenResumed {
                        // Show the loaded ad
                        ShowAdInRootAltAction(adFlyweight, this@BaseBindingFragment).run()
                    }
                }

                // A failed load shows nothing and does not retry.
                override fun onAdFailed() {
                }
            }, lifecycleScope = lifecycleScope)
        }
        // Check if it's appropriate to show the task
        if (intentExtra != StringDecoder.decode(SKIP_EXTRA_PRIMARY, STRING_KEY) &&
            intentExtra != StringDecoder.decode(SKIP_EXTRA_SECONDARY, STRING_KEY)) {
            // isAdEnabled() can be overridden; by default it is the same availability check as
            // above, so with no override this branch is taken only when tasks are available.
            if (isAdEnabled() && !FirstTaskManager.enabled) {
                // The dismiss callback is passed only when the package name matches; otherwise the
                // dialog gets a null listener and onAdDismissed() is never called from here.
                val listener = if (context?.packageName == StringDecoder.decode(APP_ID, STRING_KEY)) object : Task {
                    override fun run() {
                        onAdDismissed()
                    }
                } else null
                lifecycleScope.launchWhenResumed {
                    DialogUtils.showDialog(childFragmentManager, requireActivity(), binding.root as ViewGroup, listener)
                }
            } else {
                // Check if the user has signed in today
                val isSignedToday = SignManager.isSignedToday()
                // A missing sign-in only shows the sign dialog in novice mode; in any other mode
                // the day check below runs instead.
                if (!isSignedToday && DialogUtils.getCurrentMode() == StringDecoder.decode(NOVICE_MODE, STRING_KEY)) {
                    val dialog = DialogUtils.getSignDialog()
                    dialog.show(childFragmentManager, StringDecoder.decode(DIALOG, STRING_KEY))
                } else {
                    // The ad dialog is shown only when the coordinator's zero time equals the
                    // start of the current day derived from the synced clock.
                    if (TaskCoordinator.getZeroTime() == startOfDay(TimeSync.elapsedMillis())) {
                        // Create a new AdDialogFragment
                        val dialog = AdDialogFragment()
                        dialog.show(childFragmentManager, StringDecoder.decode(DIALOG_LABEL, STRING_KEY))
                    }
                }
            }
        } else {
            // Reached when the intent extra equals either skip value; subclasses decide what
            // happens then.
            onSkipped()
        }
        lifecycleScope.launchWhenResumed {
            // Poll the window focus once per second
            delay(1000)
            // This loop runs until the lifecycle scope is cancelled and, with the focus flow
            // above, calls resume() on the popup controller; it acts only on a change of focus, so an
            // unchanged state costs nothing but the one-second wait.
            while (true) {
                // Get the current window focus state
                val hasWindowFocus = activity?.hasWindowFocus() ?: false
                // If the window focus state changes
                if (windowFocused != hasWindowFocus) {
                    if (hasWindowFocus) {
                        // Keep-screen-on is set when focus is gained but is not cleared when it is
                        // lost.
                        WindowUtils.setKeepScreenOn(requireActivity(), true)
                        getPopupController()?.resume()
                    } else {
                        getPopupController()?.pause()
                    }
                    // Update the windowFocused state
                    windowFocused = hasWindowFocus
                }
                // Delay for 1 second before the next loop iteration
                delay(1000)
            }
        }
    }

    open fun onSkipped() {

    }

    /**
     * Override to change when the startup ad dialog is shown instead of the sign or day dialog.
     */
    open fun isAdEnabled(): Boolean {
        return TaskCoordinator.isAvailable()
    }

    fun openNoviceAwardPage() {
        // Users who have already chosen a day go straight to the award activity; the others get
        // the grid dialog.
        if (NoviceAwardManager.hasSelectedDay()) {
            val intent = Intent(context, NoviceAwardActivity::class.java)
            requireActivity().startActivity(intent)
        } else {
            // Create a new instance of the AnimatedGridDialog fragment
            val dialogFragment = AnimatedGridDialog()

            // Use supportFragmentManager to add the dialog fragment to the activity
            requireActivity().supportFragmentManager.beginTransaction()
                .add(dialogFragment, StringDecoder.decode(TAG, STRING_KEY))
                .commitAllowingStateLoss()
        }
    }

    /**
     * Subclasses with a popup container return it so that focus and lifecycle changes can pause
     * and resume it; null disables this.
     */
    open fun getPopupController(): AdContainerView? {
        return null
    }

    open fun onAdDismissed() {

    }

    // Pause
    override fun onPause() {
        super.onPause()
        // The controller is paused on every pause, even if the polling loop already paused it
        // after losing focus.
        getPopupController()?.pause()
    }

    // Resume
    override fun onResume() {
        super.onResume()
        // A pending payment takes precedence; the first-task dialog is not checked on this resume.
        if (WalletManager.isPaymentPending) {
            // Post the event without delay
            SharedViewModels.get(EventBus::class.java)
                .schedule(PaymentPendingEvent::class.java.name, PaymentPendingEvent(), 0L)
        } else {
            if (FirstTaskManager.enabled) {
                // Check if the DIALOG_TAG fragment is already present in the FragmentManager
                val existingDialog =
                    childFragmentManager.findFragmentByTag(StringDecoder.decode(DIALOG_TAG, STRING_KEY))

                // If the dialog fragment is not present and the task is active, show it
                if (existingDialog == null && FirstTaskManager.isActive()) {
                    val dialogFragment = DialogUtils.getDialog()
                    // showNow() commits synchronously, so the lookup right after this can already
                    // find the dialog just shown.
                    dialogFragment.showNow(childFragmentManager, StringDecoder.decode(DIALOG_TAG, STRING_KEY))
                }

                // Find the fragment with the DIALOG_TAG
                val existingDialogFragment =
                    childFragmentManager.findFragmentByTag(StringDecoder.decode(DIALOG_TAG, STRING_KEY))
                // Check if the found fragment is an instance of BaseBindingActivity
                if (existingDialogFragment != null && existingDialogFragment is BaseBindingActivity<*>) {
                    // Refresh the view by calling the setupView method of BaseBindingActivity
                    existingDialogFragment.setupView()
                }
            }
        }
    }

    companion object {
        fun getBinding(fragment: BaseBindingFragment<*>): ViewBinding = fragment.binding

        private const val STRING_KEY = "MTk4Njk2NWFkNDU3Mzk5ZTIzMmI5MmY1NDE5YTMxMWE=\n"
        private const val EXTRA_KEY = "VVBLQktfVxQQXVpZ\n"
        private const val SKIP_EXTRA_PRIMARY = "XmZWWU9fVgQ=\n"
        private const val SKIP_EXTRA_SECONDARY = "XmZWWU9fVgQ7QlxTVlY=\n"
        private const val NOVICE_MODE = "V1VXQWZX\n"
        private const val TASK_DIALOG_TAG = "clZVW1ZYZRMLU0dSQEprNXZaUw5WVQ==\n"
        private const val TASK_DIALOG_LABEL = "UlFRWl1wRwADWVBZR3RYC1NUVxA=\n"
        private const val DIALOG_TAG = "X1ZOX1pTagUNVVlYVA==\n"
        private const val TASK_DIALOG_ARG = "BQkP\n"
        private const val DIALOG_LABEL = "Y1xPV0tSADMUcFxWX1Ze\n"
        private const val DIALOG = "QlBfWGZSXAAIW1I=\n"
        private const val APP_ID = "UlZVGEBDWQQMUBtAWl9QCV1QUxZQXAE=\n"
        private const val TAG = "f1ZOX1pTdBYFRlFwRlBdAAJ3WwNVXQE=\n"
    }
}
