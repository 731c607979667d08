package res;

import com.elrino.artimindchatbox.R;

/**
 * Themes of the purchase and other dialogs, read from the app's R.
 */
public final class StyleRes {
    private StyleRes() {
    }

    public static final int closableDialog = R.style.PurchaseDialogTheme;
    public static final int purchaseDialog = R.style.PurchaseDialogTheme;
    public static final int exitAppDialogTheme = R.style.ResultDialogTheme;
    public static final int nativeAdDialogTheme = R.style.ResultDialogTheme;
    public static final int defaultDialogTheme = R.style.ResultDialogTheme;
}
