package common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Whether the user has accepted the attach dialog, which lets the chats reply and translate. The
 * answer is kept in the app's preferences.
 */
public final class AccessManager {
    private static final String PREFS = "hm_access";
    private static final String KEY_ENABLED = "enabled";
    private static AccessManager instance;

    private final SharedPreferences prefs;

    private AccessManager(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static synchronized AccessManager getInstance(Context context) {
        if (instance == null) instance = new AccessManager(context);
        return instance;
    }

    public boolean isEnabled() {
        return prefs.getBoolean(KEY_ENABLED, false);
    }

    public void setEnabled(boolean enabled) {
        prefs.edit().putBoolean(KEY_ENABLED, enabled).apply();
    }
}
