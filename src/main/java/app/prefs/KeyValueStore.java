/*
 * Wraps one SharedPreferences file of the application context behind typed get and put calls.
 * Every call fetches the preferences again through AppContextHolder, so the store holds no state
 * of its own and works as soon as that holder has a context. Reads go through read, which turns a
 * stored value of another type into the caller's default. Writes use apply, so the value is
 * visible to a following get at once while the disk write happens later and reports no failure.
 * The many put, set and save names all end in the same typed write.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.util.function.Supplier;

import app.permission.AppContextHolder;

/**
 * The app's one persistent key-value store, on SharedPreferences of the application context.
 * Getters take (key, default); byte arrays are kept as Base64 text. Obtain it through {@link PrefsHolder}.
 */
public final class KeyValueStore {
    /**
     * Data already stored is read from this file name, so changing it leaves the existing values
     * behind.
     */
    private static final String FILE_NAME = "app_prefs";

    /**
     * Package-private, so only code in this package, such as PrefsHolder, creates a store.
     */
    KeyValueStore() {
    }

    /**
     * The app's keys are hidden strings and all read as "" in this build, so values of different types can meet
     * under one key; a value stored with another type reads as the default instead of failing.
     */
    private static <T> T read(Supplier<T> getter, T defaultValue) {
        try {
            return getter.get();
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }

    private SharedPreferences prefs() {
        return AppContextHolder.INSTANCE.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public boolean contains(String key) {
        return prefs().contains(key);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return read(() -> prefs().getBoolean(key, defaultValue), defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        // apply updates the in-memory map at once and writes to disk in the background; unlike
        // commit, it does not return whether the write succeeded.
        prefs().edit().putBoolean(key, value).apply();
    }

    public void put(String key, boolean value) {
        putBoolean(key, value);
    }

    public void setBoolean(String key, boolean value) {
        putBoolean(key, value);
    }

    public int getInt(String key, int defaultValue) {
        return read(() -> prefs().getInt(key, defaultValue), defaultValue);
    }

    public void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public void setInt(String key, int value) {
        putInt(key, value);
    }

    public long getLong(String key, long defaultValue) {
        return read(() -> prefs().getLong(key, defaultValue), defaultValue);
    }

    public void putLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }

    public void setLong(String key, long value) {
        putLong(key, value);
    }

    public void saveLong(String key, long value) {
        putLong(key, value);
    }

    public String getString(String key, String defaultValue) {
        return read(() -> prefs().getString(key, defaultValue), defaultValue);
    }

    public void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public byte[] getBytes(String key, byte[] defaultValue) {
        // The null default tells an absent key apart; a key that holds a value of another type
        // also ends up returning defaultValue.
        String encoded = read(() -> prefs().getString(key, null), null);
        return encoded == null ? defaultValue : Base64.decode(encoded, Base64.NO_WRAP);
    }

    public void putBytes(String key, byte[] value) {
        // Encoded with NO_WRAP so the text has no line breaks; getBytes decodes with the same
        // flag.
        prefs().edit().putString(key, Base64.encodeToString(value, Base64.NO_WRAP)).apply();
    }
}
