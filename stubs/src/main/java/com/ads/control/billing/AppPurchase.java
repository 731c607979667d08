/*
 * Stand-in for the private com.ads.control ad SDK's purchase state (not served): it answers what the app's
 * billing (billing.PurchaseManager) knows, which is unpaid here.
 */
package com.ads.control.billing;

import billing.PurchaseManager;

public final class AppPurchase {
    private static final AppPurchase INSTANCE = new AppPurchase();

    private AppPurchase() {
    }

    public static AppPurchase getInstance() {
        return INSTANCE;
    }

    public boolean isPurchased() {
        return PurchaseManager.getInstance().isPurchased();
    }
}
