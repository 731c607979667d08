/*
 * Each field reads the R id of its own name, so renaming a view id in a layout stops this class
 * compiling until the field is updated.
 */
package res;

import com.elrino.artimindchatbox.R;

/**
 * View ids of the app module's onboarding, page and list bindings, read from the app's R.
 */
public final class Id {
    /**
     * Never instantiated; all members are static.
     */
    private Id() {
    }

    public static final int actionText = R.id.actionText;
    public static final int backgroundImage = R.id.backgroundImage;
    public static final int iconImage = R.id.iconImage;
    public static final int itemLabel = R.id.itemLabel;
    public static final int itemList = R.id.itemList;
    public static final int itemRoot = R.id.itemRoot;
    public static final int leftIcon = R.id.leftIcon;
    public static final int nextButton = R.id.nextButton;
    /**
     * The page-prefixed ids are distinct R ids from their unprefixed counterparts such as
     * titleText, so code looking one up will not find the other.
     */
    public static final int pageActionText = R.id.pageActionText;
    public static final int pageAppCompatIcon = R.id.pageAppCompatIcon;
    public static final int pageButtonRow = R.id.pageButtonRow;
    public static final int pageIconImage = R.id.pageIconImage;
    /**
     * A separate shimmer id from shimmerMediaAd below.
     */
    public static final int pageShimmerAd = R.id.pageShimmerAd;
    public static final int pageSkipText = R.id.pageSkipText;
    public static final int pageSubtitleText = R.id.pageSubtitleText;
    public static final int pageTitleText = R.id.pageTitleText;
    public static final int rightIcon = R.id.rightIcon;
    public static final int shimmerMediaAd = R.id.shimmerMediaAd;
    public static final int subtitleText = R.id.subtitleText;
    public static final int titleText = R.id.titleText;
}
