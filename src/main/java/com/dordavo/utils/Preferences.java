package com.dordavo.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The edge module's settings, kept in one SharedPreferences file so they are there on the next start.
 * EdgeMainActivity calls init before the module's screens read or write them.
 */
public final class Preferences {
    private static SharedPreferences preferences;

    private Preferences() {
    }

    public static void init(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("edge_lighting", Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public static void setBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public static int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public static void setInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public static String getString(String key) {
        return preferences.getString(key, null);
    }

    public static void setString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
