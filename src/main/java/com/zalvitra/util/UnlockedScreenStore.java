package com.zalvitra.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/** The URLs of the ad-marked call screens the user has unlocked, kept in shared preferences. */
public class UnlockedScreenStore {
    private static final String KEY_URLS = "unlocked_urls";
    private final SharedPreferences prefs;

    public UnlockedScreenStore(Context context) {
        prefs = context.getSharedPreferences("zalvitra_unlocked", Context.MODE_PRIVATE);
    }

    /** The unlocked URLs, or null when none was ever saved. */
    public List getUrls() {
        String json = prefs.getString(KEY_URLS, null);
        return json == null ? null : new Gson().fromJson(json, new TypeToken<List<String>>() { }.getType());
    }

    public void saveUrls(List urls) {
        prefs.edit().putString(KEY_URLS, new Gson().toJson(urls)).apply();
    }
}
