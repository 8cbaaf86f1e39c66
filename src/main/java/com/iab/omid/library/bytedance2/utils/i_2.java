/*
 * Hands a WebView and a script to WebViewScripts, choosing plain evaluation or callback-driven
 * injection by which overload of a is called.
 */
package com.iab.omid.library.bytedance2.utils;

import android.webkit.WebView;

import androidx.annotation.NonNull;

import java.util.Set;

import webview.WebViewScripts;

/**
 * Forwards script injection to the shared WebView helper.
 */
public class i_2 {

    public void a(@NonNull WebView webView, @NonNull String script) {
        WebViewScripts.evaluate(webView, script);
    }

    /**
     * This overload adds no logic of its own; the interface-name set and callback go straight to
     * WebViewScripts.inject as given.
     */
    public void a(@NonNull WebView webView, @NonNull String script, @NonNull Set<String> webViewNeedRemoveInterfaces, @NonNull WebViewScripts.InjectionCallback callback) {
        WebViewScripts.inject(webView, script, webViewNeedRemoveInterfaces, callback);
    }
}
