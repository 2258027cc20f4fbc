/*
 * Defines the ad instance contract: implementers supply two getters, load, show2 and destroy, and
 * every other method is a default that forwards to show2 or getState, so all show aliases behave
 * identically. Extending LifecycleObserver allows an instance to be registered with a Lifecycle.
 */
package ad.flyweight;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleObserver;

/**
 * The ad instance callers hold: a loaded ad (AdFlyweight) or a failed request (AdFailure).
 * Declared in Java so that its getters read as properties (startTime, state, status). Showing is
 * show2; the other show methods are the names callers use for it.
 */
public interface AdFlyweight2 extends LifecycleObserver {

    long getStartTime();

    int getState();

    /**
     * Equals getState unless an implementer overrides it.
     */
    default int getStatus() {
        return getState();
    }

    void load();

    void show2(Activity activity, ViewGroup parentView, AdEventListener flyweightShowCallback);

    default void show(Activity activity, ViewGroup parentView, AdEventListener flyweightShowCallback) {
        show2(activity, parentView, flyweightShowCallback);
    }

    default void showIn(Activity activity, ViewGroup parentView, AdEventListener flyweightShowCallback) {
        show2(activity, parentView, flyweightShowCallback);
    }

    default void showAd(Activity activity, ViewGroup parentView, AdEventListener flyweightShowCallback) {
        show2(activity, parentView, flyweightShowCallback);
    }

    default void displayAd(Activity activity, ViewGroup parentView, AdEventListener flyweightShowCallback) {
        show2(activity, parentView, flyweightShowCallback);
    }

    /**
     * Despite its name, loadInto shows the ad through show2 and never calls load.
     */
    default void loadInto(Activity activity, ViewGroup parentView, AdEventListener flyweightShowCallback) {
        show2(activity, parentView, flyweightShowCallback);
    }

    void destroy();
}
