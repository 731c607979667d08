/*
 * Stand-in for the private ad SDK's (com.ads.control, not served) binding of its included banner layout: the
 * bindings that include it only bind its root; no banner is ever loaded into it.
 */
package com.ads.control.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutBannerControlBinding implements ViewBinding {
    private final View rootView;

    private LayoutBannerControlBinding(View rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutBannerControlBinding bind(@NonNull View rootView) {
        return new LayoutBannerControlBinding(rootView);
    }
}
