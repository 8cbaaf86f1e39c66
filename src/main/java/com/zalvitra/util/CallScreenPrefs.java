package com.zalvitra.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

/**
 * The module's key/value store (torch switch, default and per-number call screens), kept in
 * shared preferences; maps are stored as JSON. The activity calls {@code instance.init} first.
 */
public class CallScreenPrefs {
    public static final CallScreenPrefs instance = new CallScreenPrefs();
    private static SharedPreferences prefs;

    public void init(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("zalvitra_prefs", Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    public static void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public static String getString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    public static void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public static int getInt(String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }

    public static void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    /** The map stored under {@code key}; empty when none is. */
    public static HashMap<String, String> getMap(String key) {
        HashMap<String, String> map = new Gson().fromJson(
            prefs.getString(key, "{}"),
            new TypeToken<HashMap<String, String>>() { }.getType()
        );
        return map == null ? new HashMap<>() : map;
    }

    public static void putMap(String key, HashMap<String, String> map) {
        putString(key, new Gson().toJson(map));
    }
}
