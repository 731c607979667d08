/*
 * Gathers layout resource ids of several photo-editing features as static int constants, so
 * callers reach them through this one class instead of R. Each field points at one R.layout entry
 * and is named as that resource in camel case; the class has no state and no logic.
 */
package beautylayout;

import com.elrino.artimindchatbox.R;

/**
 * Layout ids that the beauty_full binding mapper looks up, read from the app's R.
 */
public final class LayoutIds {
    /**
     * The private constructor keeps the class from being instantiated; it only serves as a
     * namespace for the constants.
     */
    private LayoutIds() {
    }

    /**
     * Clothes layouts: a style item, a tool item, and the edit and main screens. A new layout
     * needs a field named as its resource in camel case, pointing at that R.layout entry.
     */
    public static final int vslBeautifulLayoutItemStylesClothes = R.layout.vsl_beautiful_layout_item_styles_clothes;
    public static final int vslBeautifulLayoutItemToolsClothes = R.layout.vsl_beautiful_layout_item_tools_clothes;
    public static final int vslBeautyActivityEditClothes = R.layout.vsl_beauty_activity_edit_clothes;
    public static final int vslBeautyActivityVslClothes = R.layout.vsl_beauty_activity_vsl_clothes;
    /**
     * The action dialog shown over the beauty_full result.
     */
    public static final int vslBeautyFullDialogActionInResult = R.layout.vsl_beauty_full_dialog_action_in_result;
    public static final int vslClothesDialogAction = R.layout.vsl_clothes_dialog_action;
    /**
     * Enhance layouts: the image preview screen, the result's action dialog and the saving dialog.
     */
    public static final int vslEnhanceActivityEnhanceImagePreview = R.layout.vsl_enhance_activity_enhance_image_preview;
    public static final int vslEnhanceDialogActionInResult = R.layout.vsl_enhance_dialog_action_in_result;
    public static final int vslEnhanceLayoutDialogSavingImage = R.layout.vsl_enhance_layout_dialog_saving_image;
    /**
     * Expand layouts, from the generating and preview screens through the result, the prompt
     * dialog, the ratio item and the saving dialogs.
     */
    public static final int vslExpandActivityPhotoExpandGenerating = R.layout.vsl_expand_activity_photo_expand_generating;
    public static final int vslExpandActivityPhotoExpandPreview = R.layout.vsl_expand_activity_photo_expand_preview;
    public static final int vslExpandActivityResultPhotoPhotoExpand = R.layout.vsl_expand_activity_result_photo_photo_expand;
    public static final int vslExpandDialogActionInResult = R.layout.vsl_expand_dialog_action_in_result;
    public static final int vslExpandDialogPrompt = R.layout.vsl_expand_dialog_prompt;
    public static final int vslExpandItemRatioExpand = R.layout.vsl_expand_item_ratio_expand;
    public static final int vslExpandLayoutDialogGeneratingPhoto = R.layout.vsl_expand_layout_dialog_generating_photo;
    public static final int vslExpandLayoutDialogSavingImage = R.layout.vsl_expand_layout_dialog_saving_image;
    public static final int vslExpandLayoutPhotoExpandedPreviewRatio = R.layout.vsl_expand_layout_photo_expanded_preview_ratio;
    /**
     * Fitting layouts: collection, edit and generation screens, the action dialog, list items and
     * the upload tutorial.
     */
    public static final int vslFittingActivityCollection = R.layout.vsl_fitting_activity_collection;
    public static final int vslFittingActivityEdit = R.layout.vsl_fitting_activity_edit;
    public static final int vslFittingActivityGeneration = R.layout.vsl_fitting_activity_generation;
    public static final int vslFittingDialogAction = R.layout.vsl_fitting_dialog_action;
    public static final int vslFittingItemCollection = R.layout.vsl_fitting_item_collection;
    public static final int vslFittingItemStyle = R.layout.vsl_fitting_item_style;
    public static final int vslFittingItemStylesFitting = R.layout.vsl_fitting_item_styles_fitting;
    public static final int vslFittingTutorialItem = R.layout.vsl_fitting_tutorial_item;
    public static final int vslFittingUploadTutorialActivity = R.layout.vsl_fitting_upload_tutorial_activity;
    /**
     * Remove-object layouts: the erase screen, the preview bottom sheet, the result dialog, the
     * detected-object item, two saving dialogs (one transparent) and the states shown when
     * segmentation fails or finds no object.
     */
    public static final int vslRemoveObjectActivityErase = R.layout.vsl_remove_object_activity_erase;
    public static final int vslRemoveObjectBottomSheetPreviewRemoveObject = R.layout.vsl_remove_object_bottom_sheet_preview_remove_object;
    public static final int vslRemoveObjectDialogActionInResult = R.layout.vsl_remove_object_dialog_action_in_result;
    public static final int vslRemoveObjectItemObjectDetected = R.layout.vsl_remove_object_item_object_detected;
    public static final int vslRemoveObjectLayoutDialogSavingImage = R.layout.vsl_remove_object_layout_dialog_saving_image;
    public static final int vslRemoveObjectLayoutDialogSavingImageTransparent = R.layout.vsl_remove_object_layout_dialog_saving_image_transparent;
    public static final int vslRemoveObjectLayoutLoadFailedSegmentObj = R.layout.vsl_remove_object_layout_load_failed_segment_obj;
    public static final int vslRemoveObjectLayoutRemoveObjNotDetectObj = R.layout.vsl_remove_object_layout_remove_obj_not_detect_obj;
}
