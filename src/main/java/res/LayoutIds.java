/*
 * Maps app layout ids onto the names each consumer reads; a layout often appears under several
 * fields, and each field is independent, so repointing one name leaves every other alias on the
 * old layout.
 */
package res;

import com.elrino.artimindchatbox.R;

/**
 * Layouts of the photo picker's native ad, the app's native ad and coreai's screens, read from the app's R.
 */
public final class LayoutIds {
    /**
     * Never instantiated; all members are static.
     */
    private LayoutIds() {
    }

    /**
     * Same layout as nativeAdLoadingLayout below, and iad_medium shares fo_native_ad with
     * nativeAdLayout.
     */
    public static final int iad_container = R.layout.iad_container;
    public static final int iad_medium = R.layout.fo_native_ad;
    /**
     * fragmentLanguage and the two enhance layouts appear only here, under no second name.
     */
    public static final int fragmentLanguage = R.layout.fragment_language;
    public static final int enhance_layout = R.layout.activity_result_enhance;
    public static final int activityEnhanceSaveSuccessfully = R.layout.activity_save_successfully_enhance;

    // coreai's layouts (its data binder mapper) and the before/after slider's
    public static final int activity_ai_generator = R.layout.activity_ai_generator;
    public static final int activity_ai_result = R.layout.activity_ai_result;
    public static final int activity_ai_selection = R.layout.activity_ai_selection;
    public static final int activity_enhance_intro = R.layout.activity_enhance_intro;
    public static final int activity_inapp = R.layout.activity_inapp;
    public static final int activity_more_all_style = R.layout.activity_more_all_style;
    public static final int activity_more_load_done = R.layout.activity_more_load_done;
    /**
     * A second name for activity_more_load_done, the same layout as the line above.
     */
    public static final int activity_load_done = R.layout.activity_more_load_done;
    /**
     * The field's name says fragment, but it points at the result_exit_app layout.
     */
    public static final int exitAppFragment = R.layout.result_exit_app;
    public static final int activity_more_pick_style = R.layout.activity_more_pick_style;
    public static final int activity_synevan_intro = R.layout.activity_synevan_intro;
    public static final int activity_pick_photo_app = R.layout.activity_pick_photo_app;
    public static final int ai_crop_image_activity = R.layout.ai_crop_image_activity;
    public static final int ai_item_more_style_result = R.layout.ai_item_more_style_result;
    public static final int ai_item_pick_style = R.layout.ai_item_pick_style;
    public static final int ai_item_pick_style_large = R.layout.ai_item_pick_style_large;
    public static final int ai_item_pick_style_small = R.layout.ai_item_pick_style_small;
    /**
     * The dialog layouts each have a single field.
     */
    public static final int dialog_loading = R.layout.dialog_loading;
    public static final int dialog_permission_request = R.layout.dialog_permission_request;
    public static final int dialog_popup_sub = R.layout.dialog_popup_sub;
    public static final int dialog_sub_transaction_error = R.layout.dialog_sub_transaction_error;
    public static final int dialog_start_free_trial = R.layout.dialog_start_free_trial;
    public static final int fragment_ai_tools = R.layout.fragment_ai_tools;
    public static final int fragment_bottom_sheet_save_image = R.layout.fragment_bottom_sheet_save_image;
    public static final int fragment_image_home_slide = R.layout.fragment_image_home_slide;
    public static final int fragment_more_pick_style = R.layout.fragment_more_pick_style;
    public static final int item_folder_app = R.layout.item_folder_app;
    public static final int item_in_app = R.layout.item_in_app;
    public static final int item_photo_app = R.layout.item_photo_app;
    public static final int item_preview_ai_tool = R.layout.item_preview_ai_tool;
    public static final int item_ratio = R.layout.item_ratio;
    public static final int item_style = R.layout.item_style;
    public static final int item_style_shimmer = R.layout.item_style_shimmer;
    public static final int layout_slidable_image = R.layout.layout_slidable_image;
    // the same layouts under the names their binding bases inflate them by
    public static final int cardRow = R.layout.item_ratio;
    /**
     * Like cardRow, crop and the aliases after it reuse layouts listed above, except itemDetail,
     * whose item_detail layout has no other name.
     */
    public static final int crop = R.layout.ai_crop_image_activity;
    /**
     * detailScreen is the AI result activity layout, also named activity_ai_result.
     */
    public static final int detailScreen = R.layout.activity_ai_result;
    public static final int headerItem = R.layout.item_style;
    /**
     * homeScreen is the AI generator activity layout, the one activity_ai_generator names.
     */
    public static final int homeScreen = R.layout.activity_ai_generator;
    public static final int imageItem = R.layout.item_photo_app;
    public static final int roundedItem = R.layout.ai_item_more_style_result;
    /**
     * sliderItem is the AI tool preview item, not the before/after slider's layout_slidable_image.
     */
    public static final int sliderItem = R.layout.item_preview_ai_tool;
    public static final int itemDetail = R.layout.item_detail;
    // and under the names their screens set them by
    public static final int activityPickStyle = R.layout.activity_more_pick_style;
    /**
     * Like activityPickStyle, these only rename layouts listed above; activity_compare, despite
     * its name, is activity_inapp.
     */
    public static final int nativeAdLayout = R.layout.fo_native_ad;
    public static final int nativeAdLoadingLayout = R.layout.iad_container;
    public static final int activity_compare = R.layout.activity_inapp;
    /**
     * fragmentTools and fragment_ai_tools name the same layout.
     */
    public static final int fragmentTools = R.layout.fragment_ai_tools;
    /**
     * Result_Card is the enhance intro layout, the same one activity_enhance_intro names.
     */
    public static final int Result_Card = R.layout.activity_enhance_intro;
    /**
     * intro_synevan reads the same layout as activity_synevan_intro.
     */
    public static final int intro_synevan = R.layout.activity_synevan_intro;
    // the app module's layouts under the names their bindings inflate or include them by
    public static final int fragmentOnboardingDefault = R.layout.fragment_onboarding_default;
    /**
     * pageLayout is the enhance exit-result dialog, and lottie_text_layout the saving-image
     * dialog; neither has another name here.
     */
    public static final int pageLayout = R.layout.dialog_enhance_exit_result;
    public static final int lottie_text_layout = R.layout.layout_dialog_saving_image;
    /**
     * activity_main, like fragmentOnboardingDefault, appears only in this group.
     */
    public static final int activity_main = R.layout.activity_main;
}
