/*
 * Wraps PreferencesProviderUtils as a process-wide singleton that reads and writes string,
 * boolean, int and long values in the store named "appas". Every call uses
 * MyApplication.getInstance() as its context, so the context passed to getInstance is not kept.
 * Overloads are told apart by the type of the value or default argument, and long has its own
 * method names.
 */
package com.renbelio.qbxo.utils;

import android.content.Context;

import com.renbelio.qbxo.MyApplication;

public class SharedPreferencesUtil {

    /**
     * volatile makes the fully built instance visible to other threads in the double-checked
     * locking below.
     */
    private volatile static SharedPreferencesUtil instance = null;

    private SharedPreferencesUtil(Context context) {
    }

    public static SharedPreferencesUtil getInstance(Context context) {
        if (instance == null) {
            synchronized (SharedPreferencesUtil.class) {
                // This second check inside the lock stops two threads that both saw null from each
                // creating an instance.
                if (instance == null) {
                    instance = new SharedPreferencesUtil(context);
                }
            }
        }
        return instance;
    }

    public void setSharedPreferences(String key, String value) {
        // A null key is skipped without writing anything, and the matching getters return their
        // default instead.
        if (key == null)
            return;
        PreferencesProviderUtils.putString(MyApplication.getInstance(), "appas", key, value);
    }

    public String getSharePreferences(String key, String defString) {
        if (key == null)
            return defString;
        String str = PreferencesProviderUtils.getString(MyApplication.getInstance(), "appas", key, defString);
        // A null result, whether stored or from the default, comes back as an empty string.
        return str == null ? "" : str;
    }

    public String getStringValues(String key) {
        if (key == null)
            return "";
        // Unlike the other string getter, a null key here yields an empty string rather than a
        // caller-supplied default.
        return PreferencesProviderUtils.getString(MyApplication.getInstance(), "appas", key);
    }

    public boolean getSharePreferences(String key) {
        return PreferencesProviderUtils.getBoolean(MyApplication.getInstance(), "appas", key, false);
    }


    public boolean getSharePreferences(String key, boolean defValue) {
        return PreferencesProviderUtils.getBoolean(MyApplication.getInstance(), "appas", key, defValue);
    }

    public void setSharedPreferences(String key, boolean value) {
        if (key == null)
            return;
        PreferencesProviderUtils.putBoolean(MyApplication.getInstance(), "appas", key, value);
    }

    public int getSharePreferences(String key, int value) {
        if (key == null)
            return value;
        return PreferencesProviderUtils.getInt(MyApplication.getInstance(), "appas", key, value);
    }

    public void setSharedPreferences(String key, int value) {
        if (key == null)
            return;
        PreferencesProviderUtils.putInt(MyApplication.getInstance(), "appas", key, value);
    }

    public long getSharePreferencesLong(String key, long value) {
        if (key == null)
            return value;
        return PreferencesProviderUtils.getLong(MyApplication.getInstance(), "appas", key, value);
    }

    public void setSharedPreferencesLong(String key, long value) {
        if (key == null)
            return;
        PreferencesProviderUtils.putLong(MyApplication.getInstance(), "appas", key, value);
    }

}
