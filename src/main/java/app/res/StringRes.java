/*
 * Copies home-screen string ids from R into constants, so other code can name them without
 * importing R.
 */
package app.res;

import com.elrino.artimindchatbox.R;

/**
 * Texts of the home screen, read from the app's R.
 */
public final class StringRes {
    /**
     * The private constructor means the class is never instantiated and only its static ids are
     * used.
     */
    private StringRes() {
    }

    public static final int slideOneTitle = R.string.home_slide_one_title;
    public static final int slideOneContent = R.string.home_slide_one_content;
    public static final int slideTwoTitle = R.string.home_slide_two_title;
    public static final int slideTwoContent = R.string.home_slide_two_content;
    public static final int slideThreeTitle = R.string.home_slide_three_title;
    public static final int slideThreeContent = R.string.home_slide_three_content;
    public static final int priceLabel = R.string.home_slide_price;
    public static final int subscribeLabel = R.string.home_slide_subscribe;
    public static final int trialsLeft = R.string.home_trials_left;
    /**
     * This holds the same R.string.home_general_error id as generalError in
     * app.resources.StringRes.
     */
    public static final int errorGeneric = R.string.home_general_error;
}
