package com.ixrimex.model;

import android.content.Context;

import uk.co.peldaria.mail.allemailaccess.R;

/**
 * The messengers whose notifications the hidden messenger keeps, and ALL, the chip that shows them
 * all (it has no packages, which means no filter).
 */
public enum AppList {
    ALL(R.string.hm_app_all, R.drawable.hm_app_all),
    TELEGRAM(R.string.hm_app_telegram, R.drawable.hm_app_telegram, "org.telegram.messenger", "org.telegram.messenger.web"),
    VIBER(R.string.hm_app_viber, R.drawable.hm_app_viber, "com.viber.voip"),
    SKYPE(R.string.hm_app_skype, R.drawable.hm_app_skype, "com.skype.raider"),
    SIGNAL(R.string.hm_app_signal, R.drawable.hm_app_signal, "org.thoughtcrime.securesms"),
    WECHAT(R.string.hm_app_wechat, R.drawable.hm_app_wechat, "com.tencent.mm");

    private final int label;
    private final int icon;
    private final String[] packages;

    AppList(int label, int icon, String... packages) {
        this.label = label;
        this.icon = icon;
        this.packages = packages;
    }

    /** The messenger that posts under this package, or null for any other app. */
    public static AppList fromPackageName(String packageName) {
        for (AppList app : values()) {
            for (String p : app.packages) {
                if (p.equals(packageName)) return app;
            }
        }
        return null;
    }

    public String getLabel(Context context) {
        return context.getString(label);
    }

    public int getIcon() {
        return icon;
    }

    /** The main package, or null for ALL. */
    public String getPackageName() {
        return packages.length == 0 ? null : packages[0];
    }

    public String[] getPackages() {
        return packages;
    }
}
