/*
 * Static wrapper over the app's default SharedPreferences. init stores the preferences handle in a
 * lazily created singleton, and each read or write goes through that handle. Writes use commit,
 * which writes synchronously on the calling thread. Every accessor dereferences instance, so init
 * must run before any of them or a NullPointerException follows; isNull lets callers check first.
 */
package com.telnolia.cars.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class Prefs {

    private SharedPreferences PREFS;
    private static Prefs instance;

    private Prefs() {
    }

    /**
     * Repeated calls keep the same instance but replace its preferences handle with the one for
     * the given context.
     */
    public static void init(final Context context) {
        if (instance == null) {
            instance = new Prefs();
        }
        instance.PREFS = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static boolean isNull() {
        return instance == null;
    }

    public static void writeString(final String key, final String value) {
        final SharedPreferences.Editor editor = instance.PREFS.edit();
        editor.putString(key, value);
        editor.commit();
    }

    public static void writeBoolean(final String key, boolean value) {
        final SharedPreferences.Editor editor = instance.PREFS.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    public static void writeInt(final String key, int value) {
        final SharedPreferences.Editor editor = instance.PREFS.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    public static void writeLong(final String key, final long value) {
        final SharedPreferences.Editor editor = instance.PREFS.edit();
        editor.putLong(key, value);
        editor.commit();
    }

    /**
     * A missing key reads as null here, and as false, 0 and 0L in the other readers, so a stored
     * false or zero cannot be told apart from an absent key.
     */
    public static String readString(final String key) {
        return instance.PREFS.getString(key, null);
    }

    public static boolean readBoolean(final String key) {
        return instance.PREFS.getBoolean(key, false);
    }

    public static int readInt(final String key) {
        return instance.PREFS.getInt(key, 0);
    }

    public static long readLong(final String key) {
        return instance.PREFS.getLong(key, 0);
    }

    public static void remove(final String key) {
        final SharedPreferences.Editor editor = instance.PREFS.edit();
        editor.remove(key);
        editor.commit();
    }
}
