package com.zalvitra;

/**
 * The module's settings: whether ads run (the dark look and the ad-marked screens follow it; the
 * activity sets it from the ad configuration) and the call-screen server's address, pointed at
 * this machine.
 */
public final class ZalviTraApp {
    public static boolean adsEnabled = true;
    public static String baseUrl = "http://127.0.0.1:8080/";

    private ZalviTraApp() {
    }
}
