/*
 * Maps the layout names the beauty modules inflate to layout ids in the app's R. Many names differ
 * from the layout file they point to: item_text_overlay points at the beauty dialog content,
 * two_image_text at the beauty tool item, and generic names such as card_group, lottie_loader and
 * recycler_fragment at remove-object, enhance, fitting and beauty-full layouts. Pointing a name at
 * another layout changes every place that inflates that name.
 */
package app.beauty2;

import com.elrino.artimindchatbox.R;

/**
 * Layout ids of the beauty modules, read from the app's R.
 */
public final class LayoutIds {
    /**
     * Private constructor: the class only holds static ids.
     */
    private LayoutIds() {
    }

    // The beautify screens.
    public static final int item_beautify_image = R.layout.vsl_beauty_item_option;
    /**
     * The beautify screens inflate their option row, dialog content and tool row through these
     * three names.
     */
    public static final int item_text_overlay = R.layout.vsl_beauty_dialog_content;
    public static final int two_image_text = R.layout.vsl_beauty_item_tool;
    public static final int vsl_beauty_activity_beauty_preview = R.layout.vsl_beauty_activity_beauty_preview;
    public static final int vsl_beauty_activity_edit = R.layout.vsl_beauty_activity_edit;

    // The fitting screens.
    public static final int activity_vsl_edit_fittings = R.layout.vsl_fitting_activity_edit;
    public static final int activity_vsl_generation = R.layout.vsl_fitting_activity_generation;
    public static final int activity_vsl_collection = R.layout.vsl_fitting_activity_collection;
    public static final int uploadTutorial = R.layout.vsl_fitting_upload_tutorial_activity;

    /**
     * The ids from here on come from the remove-object, expand, enhance, fitting and clothes-style
     * layouts.
     */
    public static final int activityErase = R.layout.vsl_remove_object_activity_erase;
    public static final int activityExpandEdit = R.layout.vsl_expand_activity_photo_expand_preview;
    public static final int card_group = R.layout.vsl_remove_object_item_object_detected;
    public static final int dialog_content = R.layout.vsl_remove_object_dialog_action_in_result;
    public static final int dialogAdsReward = R.layout.vsl_enhance_dialog_action_in_result;
    public static final int guideline_images = R.layout.vsl_fitting_tutorial_item;
    public static final int image_and_text = R.layout.vsl_beautiful_layout_item_tools_clothes;
    public static final int image_text_item = R.layout.vsl_beautiful_layout_item_styles_clothes;
    public static final int item_card = R.layout.vsl_fitting_item_style;
    public static final int item_card_with_linear = R.layout.vsl_beauty_full_dialog_action_in_result;
    public static final int item_rounded_image = R.layout.vsl_fitting_item_styles_fitting;
    /**
     * lottie_loader and lottie_status are the transparent and the plain versions of the
     * remove-object saving-image dialog.
     */
    public static final int lottie_loader = R.layout.vsl_remove_object_layout_dialog_saving_image_transparent;
    public static final int lottie_status = R.layout.vsl_remove_object_layout_dialog_saving_image;
    public static final int recycler_fragment = R.layout.vsl_fitting_item_collection;
    public static final int vsl_remove_object_layout_load_failed_segment_obj = R.layout.vsl_remove_object_layout_load_failed_segment_obj;
}
