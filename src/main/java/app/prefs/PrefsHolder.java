/*
 * Creates the single KeyValueStore when the class is loaded and hands it out through two fields
 * and seven getters, all of which return that same object. The store reads its context only on
 * each call, so creating it this early needs no context.
 */
package app.prefs;

/**
 * Holds the app's one {@link KeyValueStore}. Callers reach it under several accessor names; all give the same store.
 */
public final class PrefsHolder {
    public static final KeyValueStore store = new KeyValueStore();
    public static final KeyValueStore instance = store;

    private PrefsHolder() {
    }

    public static KeyValueStore get() {
        return store;
    }

    public static KeyValueStore instance() {
        return store;
    }

    public static KeyValueStore getInstance() {
        return store;
    }

    public static KeyValueStore store() {
        return store;
    }

    public static KeyValueStore prefs() {
        return store;
    }

    public static KeyValueStore getPrefs() {
        return store;
    }

    public static KeyValueStore getStore() {
        return store;
    }
}
