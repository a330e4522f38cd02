/*
 * Thin static wrappers that open the private SharedPreferences file by name on each call and read
 * or write one typed value in it.
 */
package com.renbelio.qbxo.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes values in the SharedPreferences file named by each call.
 */
public class PreferencesProviderUtils {

    /**
     * Calls that pass the same name share one file.
     */
    private static SharedPreferences preferences(Context context, String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static void putString(Context context, String name, String key, String value) {
        // apply updates memory at once and writes to disk in the background, so a following get
        // already sees the new value.
        preferences(context, name).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String name, String key) {
        // Returns null when the key is absent.
        return getString(context, name, key, null);
    }

    public static String getString(Context context, String name, String key, String defValue) {
        return preferences(context, name).getString(key, defValue);
    }

    public static void putBoolean(Context context, String name, String key, boolean value) {
        preferences(context, name).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String name, String key, boolean defValue) {
        // A key stored under another type makes these getters throw ClassCastException rather than
        // return the default.
        return preferences(context, name).getBoolean(key, defValue);
    }

    public static void putInt(Context context, String name, String key, int value) {
        preferences(context, name).edit().putInt(key, value).apply();
    }

    public static int getInt(Context context, String name, String key, int defValue) {
        return preferences(context, name).getInt(key, defValue);
    }

    public static void putLong(Context context, String name, String key, long value) {
        preferences(context, name).edit().putLong(key, value).apply();
    }

    public static long getLong(Context context, String name, String key, long defValue) {
        return preferences(context, name).getLong(key, defValue);
    }
}
