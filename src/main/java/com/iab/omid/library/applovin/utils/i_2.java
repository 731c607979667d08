/*
 * Passes WebView setup straight to static methods of M2.h_2: one overload gives a service base,
 * and the other adds an allowed-origin set and an origin value.
 */
package com.iab.omid.library.applovin.utils;

import android.webkit.WebView;

import androidx.annotation.NonNull;

import java.util.Set;

public class i_2 {
    public void a(@NonNull WebView webView, @NonNull String parentServiceBase) {
        M2.h_2.h(webView, parentServiceBase);
    }

    public void a(@NonNull WebView webView, @NonNull String corsServiceBase, @NonNull Set<String> allowedOrigins, @NonNull M2.h_2.b_2 origin) {
        M2.h_2.b(webView, corsServiceBase, allowedOrigins, origin);
    }
}
