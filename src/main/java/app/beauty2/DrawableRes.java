/*
 * Gives the beauty modules a single table of drawable ids, each pointing at a drawable in the
 * app's R. The ids are grouped by screen: the beautify buttons and tool icons, then the fitting
 * placeholders and guideline marks, then the hub, compare, ratio, share, report and
 * style-thumbnail icons. Some names are aliases for the same drawable, so changing the drawable
 * behind one affects every alias. Each value is an id to pass to a Context or a view, not a
 * drawable.
 */
package app.beauty2;

import com.elrino.artimindchatbox.R;

/**
 * Drawables of the beauty modules, read from the app's R.
 */
public final class DrawableRes {
    /**
     * Private, so the class stays a static holder and cannot be constructed.
     */
    private DrawableRes() {
    }

    // The beautify screens.
    public static final int beautyButton = R.drawable.beauty_button;
    public static final int beautyButtonMain = R.drawable.beauty_button_main;
    public static final int beautyButtonOval = R.drawable.beauty_button_oval;
    /**
     * The close and home buttons use shared icons rather than beauty-specific ones. beautyHome and
     * iconShareHome hold the same id.
     */
    public static final int beautyClose = R.drawable.ic_close;
    public static final int beautyEdited = R.drawable.beauty_edited;
    public static final int beautyHome = R.drawable.share_ic_home;
    public static final int defaultImage = R.drawable.img_style_placeholder;
    public static final int eyes = R.drawable.beauty_tool_eyes;
    public static final int lips = R.drawable.beauty_tool_lips;
    /**
     * The positive button's icon is the watch-ad drawable.
     */
    public static final int positiveButtonIcon = R.drawable.beauty_watch_ad;
    public static final int skin = R.drawable.beauty_tool_skin;
    public static final int smile = R.drawable.beauty_tool_smile;
    public static final int teeth = R.drawable.beauty_tool_teeth;
    public static final int vLine = R.drawable.beauty_tool_v_line;

    // The fitting screens.
    public static final int placeholder = R.drawable.fitting_placeholder;
    /**
     * itemImage and pickerPlaceholder hold the same fitting placeholder id as placeholder above.
     * Swapping that drawable changes all three.
     */
    public static final int itemImage = R.drawable.fitting_placeholder;
    public static final int pickerPlaceholder = R.drawable.fitting_placeholder;
    public static final int icCamera = R.drawable.picker_ic_camera;
    public static final int ic_guideline_correct = R.drawable.fitting_guideline_correct;
    public static final int ic_guideline_incorrect = R.drawable.fitting_guideline_incorrect;

    /**
     * These two button backgrounds are aliased again below as negativeButtonBackground and
     * positiveButtonBackground.
     */
    public static final int bg_btn_negative = R.drawable.bg_btn_negative;
    public static final int bg_btn_positive = R.drawable.bg_btn_positive;
    public static final int compareEnd = R.drawable.hub_compare_end;
    public static final int compareIcon = R.drawable.compare_icon;
    public static final int compareStart = R.drawable.hub_compare_start;
    public static final int expandBackground = R.drawable.expand_background;
    public static final int icBack = R.drawable.hub_ic_back;
    public static final int icChangeImage = R.drawable.hub_ic_change_image;
    public static final int icDownload = R.drawable.hub_ic_download;
    public static final int icToolBottom = R.drawable.ic_tool_bottom;
    public static final int icToolHair = R.drawable.ic_tool_hair;
    public static final int icToolJacket = R.drawable.ic_tool_jacket;
    public static final int icToolOther = R.drawable.ic_tool_other;
    public static final int icToolTop = R.drawable.ic_tool_top;
    public static final int icRatio11 = R.drawable.ic_ratio11;
    public static final int icRatio23 = R.drawable.ic_ratio23;
    public static final int icRatio32 = R.drawable.ic_ratio32;
    public static final int icRatio45 = R.drawable.ic_ratio45;
    public static final int icRatio54 = R.drawable.ic_ratio54;
    public static final int icReport = R.drawable.hub_ic_report;
    public static final int ic_ai_enhance = R.drawable.hub_ic_ai_enhance;
    public static final int ic_ai_expand = R.drawable.hub_ic_ai_expand;
    public static final int ic_ai_fitting = R.drawable.hub_ic_ai_fitting;
    public static final int ic_ai_remove = R.drawable.hub_ic_ai_remove;
    /**
     * The hub's tool icons (enhance, expand, fitting, remove, beautify, hairstyle, makeup, outfit,
     * restore) pair with the hub label ids of the same names in StringRes.
     */
    public static final int ic_beautify = R.drawable.hub_ic_beautify;
    public static final int ic_hairstyle = R.drawable.hub_ic_hairstyle;
    public static final int ic_makeup = R.drawable.hub_ic_makeup;
    public static final int ic_outfit = R.drawable.hub_ic_outfit;
    public static final int ic_restore = R.drawable.hub_ic_restore;
    public static final int iconShareBack = R.drawable.share_ic_back;
    public static final int iconShareButton = R.drawable.share_ic_edit_more;
    public static final int iconShareHome = R.drawable.share_ic_home;
    /**
     * These two are the same ids as bg_btn_negative and bg_btn_positive above.
     */
    public static final int negativeButtonBackground = R.drawable.bg_btn_negative;
    public static final int positiveButtonBackground = R.drawable.bg_btn_positive;
    public static final int reportIcon = R.drawable.report_icon;
    /**
     * The style thumbnail's fallback and placeholder are two distinct drawables.
     */
    public static final int styleThumbnailFallback = R.drawable.style_thumbnail_fallback;
    public static final int styleThumbnailPlaceholder = R.drawable.style_thumbnail_placeholder;
}
