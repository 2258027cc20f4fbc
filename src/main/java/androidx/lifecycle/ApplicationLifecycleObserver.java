/*
 * Keeps two process-wide flags driven by the process lifecycle's onStart and onStop, plus a
 * settable canChangeIcon flag; the static getters read the one shared instance.
 */
package androidx.lifecycle;

import androidx.annotation.NonNull;

/**
 * The app's process observer (the app's own class, kept in this package as its callers import it): tells whether the
 * app is in the background and whether this start is a cold one, i.e. the app has not been in the background since
 * the process started. The Application adds {@link #SINGLETON} to the process lifecycle.
 */
public final class ApplicationLifecycleObserver implements DefaultLifecycleObserver {
    public static final ApplicationLifecycleObserver SINGLETON = new ApplicationLifecycleObserver();

    private boolean inBackground = false;
    /**
     * Starts true and turns false for good at the first onStop; onStart never sets it back.
     */
    private boolean coldLaunch = true;
    /**
     * Only stored here: callers set and read it, and no lifecycle event changes it.
     */
    private boolean canChangeIcon = true;

    /**
     * Private, so SINGLETON is the one instance the static getters read.
     */
    private ApplicationLifecycleObserver() {
    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        inBackground = false;
    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
        inBackground = true;
        coldLaunch = false;
    }

    public boolean getCanChangeIcon() {
        return canChangeIcon;
    }

    public void setCanChangeIcon(boolean canChangeIcon) {
        this.canChangeIcon = canChangeIcon;
    }

    public static boolean isInBackground() {
        return SINGLETON.inBackground;
    }

    public static boolean isColdLaunch() {
        return SINGLETON.coldLaunch;
    }
}
