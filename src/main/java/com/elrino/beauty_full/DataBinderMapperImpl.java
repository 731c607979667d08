/*
 * Turns each of 35 layout resource ids from beautylayout.LayoutIds into a data-binding object for
 * an inflated root view, after checking that the view's tag names that same layout. A
 * SparseIntArray built in a static block maps each resource id to a local id from 1 to 35.
 * getDataBinder switches on that local id, compares the tag with one exact string and constructs
 * one binding class. Ids missing from the table produce null, so the lookup can move on to the two
 * mappers from collectDependencies. The array overload only checks a tag and then returns null,
 * and getLayoutId and convertBrIdToString return 0 and null for every input.
 */
package com.elrino.beauty_full;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.databinding.ImageAndTextBindingImpl;
import app.databinding.ImageTextItemBindingImpl;
import app.databinding.ItemCardBindingImpl;
import app.databinding.ItemCardBindingImpl2;
import app.databinding.ItemCardWithLinearBindingImpl;
import app.databinding.ItemFittingBindingImpl;
import app.databinding.FittingImageTextItemBindingImpl;
import app.databinding.FittingScreenBindingImpl;
import app.databinding.GuidelineImagesBindingImpl;
import app.databinding.LinearLayoutBindingImpl;
import app.databinding.MainScreenBinding;
import app.databinding.OptionRowBindingImpl;
import app.databinding.PreviewLoadingBindingImpl;
import app.databinding.RecyclerFragmentBindingImpl;
import app.databinding.RecyclerPanelBindingImpl;
import app.databinding.RemoveObjectBindingImpl;
import app.databinding.RemoveObjectPanelBindingImpl;
import app.databinding.LottieStatusBindingImpl;
import app.databinding.CardGroupBindingImpl;
import app.databinding.VslEnhanceActivityEnhanceImagePreviewBinding;
import app.databinding.VslEnhanceDialogActionInResultBinding;
import app.databinding.VslEnhanceLayoutDialogSavingImageBinding;
import app.databinding.VslExpandActivityPhotoExpandGeneratingBinding;
import app.databinding.VslExpandActivityPhotoExpandPreviewBinding;
import app.databinding.VslExpandActivityResultPhotoPhotoExpandBinding;
import app.databinding.VslExpandDialogActionInResultBinding;
import app.databinding.VslExpandDialogPromptBinding;
import app.databinding.VslExpandItemRatioExpandBinding;
import app.databinding.VslExpandLayoutDialogGeneratingPhotoBinding;
import app.databinding.VslExpandLayoutDialogSavingImageBinding;
import app.databinding.VslExpandLayoutPhotoExpandedPreviewRatioBinding;
import app.databinding.VslFittingActivityCollectionBinding;
import app.databinding.VslRemoveObjectLayoutDialogSavingImageTransparentBinding;
import app.databinding.VslRemoveObjectLayoutLoadFailedSegmentObjBinding;
import app.databinding.VslRemoveObjectLayoutRemoveObjNotDetectObjBinding;

import beautylayout.LayoutIds;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Numbering starts at 1 because SparseIntArray.get returns 0 for an absent key, and
   * getDataBinder treats 0 as "not in this table". A constant of 0 or below would make its layout
   * unreachable, and two equal constants would make their switch cases clash.
   */
  private static final int LAYOUT_VSLBEAUTIFULLAYOUTITEMSTYLESCLOTHES = 1;

  private static final int LAYOUT_VSLBEAUTIFULLAYOUTITEMTOOLSCLOTHES = 2;

  private static final int LAYOUT_VSLBEAUTYACTIVITYEDITCLOTHES = 3;

  private static final int LAYOUT_VSLBEAUTYACTIVITYVSLCLOTHES = 4;

  private static final int LAYOUT_VSLBEAUTYFULLDIALOGACTIONINRESULT = 5;

  private static final int LAYOUT_VSLCLOTHESDIALOGACTION = 6;

  private static final int LAYOUT_VSLENHANCEACTIVITYENHANCEIMAGEPREVIEW = 7;

  private static final int LAYOUT_VSLENHANCEDIALOGACTIONINRESULT = 8;

  private static final int LAYOUT_VSLENHANCELAYOUTDIALOGSAVINGIMAGE = 9;

  private static final int LAYOUT_VSLEXPANDACTIVITYPHOTOEXPANDGENERATING = 10;

  private static final int LAYOUT_VSLEXPANDACTIVITYPHOTOEXPANDPREVIEW = 11;

  private static final int LAYOUT_VSLEXPANDACTIVITYRESULTPHOTOPHOTOEXPAND = 12;

  private static final int LAYOUT_VSLEXPANDDIALOGACTIONINRESULT = 13;

  private static final int LAYOUT_VSLEXPANDDIALOGPROMPT = 14;

  private static final int LAYOUT_VSLEXPANDITEMRATIOEXPAND = 15;

  private static final int LAYOUT_VSLEXPANDLAYOUTDIALOGGENERATINGPHOTO = 16;

  private static final int LAYOUT_VSLEXPANDLAYOUTDIALOGSAVINGIMAGE = 17;

  private static final int LAYOUT_VSLEXPANDLAYOUTPHOTOEXPANDEDPREVIEWRATIO = 18;

  private static final int LAYOUT_VSLFITTINGACTIVITYCOLLECTION = 19;

  /**
   * Local ids need not follow the order of the LayoutIds values. Only uniqueness and positivity
   * matter, since the lookup stores them as values and the switch tests them for equality.
   */
  private static final int LAYOUT_VSLFITTINGACTIVITYEDIT = 20;

  private static final int LAYOUT_VSLFITTINGACTIVITYGENERATION = 21;

  private static final int LAYOUT_VSLFITTINGDIALOGACTION = 22;

  private static final int LAYOUT_VSLFITTINGITEMCOLLECTION = 23;

  private static final int LAYOUT_VSLFITTINGITEMSTYLE = 24;

  private static final int LAYOUT_VSLFITTINGITEMSTYLESFITTING = 25;

  private static final int LAYOUT_VSLFITTINGTUTORIALITEM = 26;

  private static final int LAYOUT_VSLFITTINGUPLOADTUTORIALACTIVITY = 27;

  private static final int LAYOUT_VSLREMOVEOBJECTACTIVITYERASE = 28;

  private static final int LAYOUT_VSLREMOVEOBJECTBOTTOMSHEETPREVIEWREMOVEOBJECT = 29;

  private static final int LAYOUT_VSLREMOVEOBJECTDIALOGACTIONINRESULT = 30;

  private static final int LAYOUT_VSLREMOVEOBJECTITEMOBJECTDETECTED = 31;

  private static final int LAYOUT_VSLREMOVEOBJECTLAYOUTDIALOGSAVINGIMAGE = 32;

  private static final int LAYOUT_VSLREMOVEOBJECTLAYOUTDIALOGSAVINGIMAGETRANSPARENT = 33;

  private static final int LAYOUT_VSLREMOVEOBJECTLAYOUTLOADFAILEDSEGMENTOBJ = 34;

  /**
   * The last id, 35, equals both the number of puts and the capacity passed below. A new layout
   * would take 36, plus a put and a case.
   */
  private static final int LAYOUT_VSLREMOVEOBJECTLAYOUTREMOVEOBJNOTDETECTOBJ = 35;

  /**
   * The capacity of 35 holds every entry without growth. It is only a hint, so a 36th put would
   * still succeed. SparseIntArray keeps its keys sorted, so each get is a binary search over the
   * resource ids.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(35);

  static {
    // Filled once at class initialisation. If two LayoutIds fields held the same resource id, the
    // later put would replace the earlier one. A view for the first layout would then reach the
    // later layout's case and throw on its tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.vslBeautifulLayoutItemStylesClothes, LAYOUT_VSLBEAUTIFULLAYOUTITEMSTYLESCLOTHES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.vslBeautifulLayoutItemToolsClothes, LAYOUT_VSLBEAUTIFULLAYOUTITEMTOOLSCLOTHES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.vslBeautyActivityEditClothes, LAYOUT_VSLBEAUTYACTIVITYEDITCLOTHES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.vslBeautyActivityVslClothes, LAYOUT_VSLBEAUTYACTIVITYVSLCLOTHES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.vslBeautyFullDialogActionInResult, LAYOUT_VSLBEAUTYFULLDIALOGACTIONINRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.vslClothesDialogAction, LAYOUT_VSLCLOTHESDIALOGACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.vslEnhanceActivityEnhanceImagePreview, LAYOUT_VSLENHANCEACTIVITYENHANCEIMAGEPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.vslEnhanceDialogActionInResult, LAYOUT_VSLENHANCEDIALOGACTIONINRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.vslEnhanceLayoutDialogSavingImage, LAYOUT_VSLENHANCELAYOUTDIALOGSAVINGIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.vslExpandActivityPhotoExpandGenerating, LAYOUT_VSLEXPANDACTIVITYPHOTOEXPANDGENERATING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.vslExpandActivityPhotoExpandPreview, LAYOUT_VSLEXPANDACTIVITYPHOTOEXPANDPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.vslExpandActivityResultPhotoPhotoExpand, LAYOUT_VSLEXPANDACTIVITYRESULTPHOTOPHOTOEXPAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.vslExpandDialogActionInResult, LAYOUT_VSLEXPANDDIALOGACTIONINRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.vslExpandDialogPrompt, LAYOUT_VSLEXPANDDIALOGPROMPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.vslExpandItemRatioExpand, LAYOUT_VSLEXPANDITEMRATIOEXPAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.vslExpandLayoutDialogGeneratingPhoto, LAYOUT_VSLEXPANDLAYOUTDIALOGGENERATINGPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.vslExpandLayoutDialogSavingImage, LAYOUT_VSLEXPANDLAYOUTDIALOGSAVINGIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.vslExpandLayoutPhotoExpandedPreviewRatio, LAYOUT_VSLEXPANDLAYOUTPHOTOEXPANDEDPREVIEWRATIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.vslFittingActivityCollection, LAYOUT_VSLFITTINGACTIVITYCOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.vslFittingActivityEdit, LAYOUT_VSLFITTINGACTIVITYEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.vslFittingActivityGeneration, LAYOUT_VSLFITTINGACTIVITYGENERATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.vslFittingDialogAction, LAYOUT_VSLFITTINGDIALOGACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.vslFittingItemCollection, LAYOUT_VSLFITTINGITEMCOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.vslFittingItemStyle, LAYOUT_VSLFITTINGITEMSTYLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.vslFittingItemStylesFitting, LAYOUT_VSLFITTINGITEMSTYLESFITTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.vslFittingTutorialItem, LAYOUT_VSLFITTINGTUTORIALITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.vslFittingUploadTutorialActivity, LAYOUT_VSLFITTINGUPLOADTUTORIALACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.vslRemoveObjectActivityErase, LAYOUT_VSLREMOVEOBJECTACTIVITYERASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.vslRemoveObjectBottomSheetPreviewRemoveObject, LAYOUT_VSLREMOVEOBJECTBOTTOMSHEETPREVIEWREMOVEOBJECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.vslRemoveObjectDialogActionInResult, LAYOUT_VSLREMOVEOBJECTDIALOGACTIONINRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.vslRemoveObjectItemObjectDetected, LAYOUT_VSLREMOVEOBJECTITEMOBJECTDETECTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.vslRemoveObjectLayoutDialogSavingImage, LAYOUT_VSLREMOVEOBJECTLAYOUTDIALOGSAVINGIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.vslRemoveObjectLayoutDialogSavingImageTransparent, LAYOUT_VSLREMOVEOBJECTLAYOUTDIALOGSAVINGIMAGETRANSPARENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.vslRemoveObjectLayoutLoadFailedSegmentObj, LAYOUT_VSLREMOVEOBJECTLAYOUTLOADFAILEDSEGMENTOBJ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.vslRemoveObjectLayoutRemoveObjNotDetectObj, LAYOUT_VSLREMOVEOBJECTLAYOUTREMOVEOBJNOTDETECTOBJ);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each call builds a new list of two new mapper instances, matching the capacity of 2. This
    // list does not include the artimindchatbox mapper, while that mapper lists this one, so the
    // reference between the two runs one way.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.elrino.art.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Worked case: layoutId = LayoutIds.vslFittingItemStyle gives 24, the tag must be
    // layout/vsl_fitting_item_style_0, and the result is a new ItemCardBindingImpl. An id that was
    // never put gives 0 and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The view is read only once the layout is known to be in this table, so an unknown id never
      // touches it, even when it is null.
      final Object tag = view.getTag();
      if(tag == null) {
        // A missing tag stops here with a RuntimeException before any case runs. A present but
        // wrong tag reaches its case and throws IllegalArgumentException instead.
        throw new RuntimeException("view must have a tag");
      }
      // Each of the 35 local ids has a case that either returns or throws, and there is no
      // default, so no id from the table falls through to the final return.
      switch(localizedLayoutId) {
        case  LAYOUT_VSLBEAUTIFULLAYOUTITEMSTYLESCLOTHES: {
          // String.equals against the literal means the tag must be exactly this String, _0 suffix
          // included. A tag that is not a String never matches, and the exception message shows
          // its text.
          if("layout/vsl_beautiful_layout_item_styles_clothes_0".equals(tag)) {
            return new ImageTextItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vsl_beautiful_layout_item_styles_clothes is invalid. Received: " + tag);
        }
        case  LAYOUT_VSLBEAUTIFULLAYOUTITEMTOOLSCLOTHES: {
          if("layout/vsl_beautiful_layout_item_tools_clothes_0".equals(tag)) {
            return new ImageAndTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vsl_beautiful_layout_item_tools_clothes is invalid. Received: " + tag);
        }
        case  LAYOUT_VSLBEAUTYACTIVITYEDITCLOTHES: {
          if("layout/vsl_beauty_activity_edit_clothes_0".equals(tag)) {
            // Each case constructs a new binding on every call, and nothing is cached in this
            // class. The caller's component is passed straight to the constructor, null included.
            return new MainScreenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for vsl_beauty_activity_edit_clothes is invalid. Received: " + tag);
        }
        case  LAYOUT_VSLBEAUTYACTIVITYVSLCLOTHES: {
          if("layout/vsl_beauty_activity_vsl_clothes_0".equals(tag)) {
            return new LinearLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vsl_beauty_activity_vsl_clothes is invalid. Received: " + tag);
        }
        case  LAYOUT_VSLBEAUTYFULLDIALOGACTIONINRESULT: {
          if("layout/vsl_beauty_full_dialog_action_in_result_0".equals(tag)) {
            return new ItemCardWithLinearBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vsl_beauty_full_dialog_action_in_result is invalid. Received: " + tag);
        }
        case  LAYOUT_VSLCLOTHESDIALOGACTION: {
          if("layout/vsl_clothes_dialog_action_0".equals(tag)) {
            return new OptionRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vsl_clothes_dialog_action is invalid. Received: " + tag);
        }
        case  LAYOUT_VSLENHANCEACTIVITYENHANCEIMAGEPREVIEW: {
          if("layout/vsl_enhance_activity_enhance_image_preview_0".equals(tag)) {
            return new VslEnhanceActivityEnhanceImagePreviewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for vsl_enhance_activity_enhance_image_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_VSLENHANCEDIALOGACTIONINRESULT: {
          if("layout/vsl_enhance_dialog_action_in_result_0".equals(tag)) {
            return new VslEnhanceDialogActionInResultBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for vsl_enhance_dialog_action_in_result is invalid. Received: " + tag);
        }
        case  LAYOUT_VSLENHANCELAYOUTDIALOGSAVINGIMAGE: {
          if("layout/vsl_enhance_layout_dialog_saving_image_0".equals(tag)) {
            // The enhance and expand layouts both have their own saving-image tags. The strings
            // differ only in the prefix, and the exact comparison keeps each layout on its own
            // binding.
            return new VslEnhanceLayoutDialogSavingImageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for vsl_enhance_layout_dialog_saving_image is invalid. Received: " + tag);
        }
        case  LAYOUT_VSLEXPANDACTIVITYPHOTOEXPANDGENERATING: {
          if("layout/vsl_expand_activity_photo_expand_generating_0".equals(tag)) {
            return new VslExpandActivityPhotoExpandGeneratingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for vsl_expand_activity_photo_expand_generating is invalid. Received: " + tag);
        }
        case  LAYOUT_VSLEXPANDACTIVITYPHOTOEXPANDPREVIEW: {
          if("layout/vsl_expand_activity_photo_expand_preview_0".equals(tag)) {
            return new VslExpandActivityPhotoExpandPreviewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for vsl_expand_activity_photo_expand_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_VSLEXPANDACTIVITYRESULTPHOTOPHOTOEXPAND: {
          if("layout/vsl_expand_activity_result_photo_photo_expand_0".equals(tag)) {
            return new VslExpandActivityResultPhotoPhotoExpandBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for vsl_expand_activity_result_photo_photo_expand is invalid. Received: " + tag);
        }
        case  LAYOUT_VSLEXPANDDIALOGACTIONINRESULT: {
          if("layout/vsl_expand_dialog_action_in_result_0".equals(tag)) {
            return new VslExpandDialogActionInResultBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for vsl_expand_dialog_action_in_result is invalid. Received: " + tag);
        }
        case  LAYOUT_VSLEXPANDDIALOGPROMPT: {
          if("layout/vsl_expand_dialog_prompt_0".equals(tag)) {
            return new VslExpandDialogPromptBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for vsl_expand_dialog_prompt is invalid. Received: " + tag);
        }
        case  LAYOUT_VSLEXPANDITEMRATIOEXPAND: {
          if("layout/vsl_expand_item_ratio_expand_0".equals(tag)) {
            return new VslExpandItemRatioExpandBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for vsl_expand_item_ratio_expand is invalid. Received: " + tag);
        }
        case  LAYOUT_VSLEXPANDLAYOUTDIALOGGENERATINGPHOTO: {
          if("layout/vsl_expand_layout_dialog_generating_photo_0".equals(tag)) {
            return new VslExpandLayoutDialogGeneratingPhotoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for vsl_expand_layout_dialog_generating_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_VSLEXPANDLAYOUTDIALOGSAVINGIMAGE: {
          if("layout/vsl_expand_layout_dialog_saving_image_0".equals(tag)) {
            return new VslExpandLayoutDialogSavingImageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for vsl_expand_layout_dialog_saving_image is invalid. Received: " + tag);
        }
        case  LAYOUT_VSLEXPANDLAYOUTPHOTOEXPANDEDPREVIEWRATIO: {
          if("layout/vsl_expand_layout_photo_expanded_preview_ratio_0".equals(tag)) {
            return new VslExpandLayoutPhotoExpandedPreviewRatioBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for vsl_expand_layout_photo_expanded_preview_ratio is invalid. Received: " + tag);
        }
        case  LAYOUT_VSLFITTINGACTIVITYCOLLECTION: {
          if("layout/vsl_fitting_activity_collection_0".equals(tag)) {
            return new VslFittingActivityCollectionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for vsl_fitting_activity_collection is invalid. Received: " + tag);
        }
        case  LAYOUT_VSLFITTINGACTIVITYEDIT: {
          if("layout/vsl_fitting_activity_edit_0".equals(tag)) {
            return new FittingScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vsl_fitting_activity_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_VSLFITTINGACTIVITYGENERATION: {
          if("layout/vsl_fitting_activity_generation_0".equals(tag)) {
            return new PreviewLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vsl_fitting_activity_generation is invalid. Received: " + tag);
        }
        case  LAYOUT_VSLFITTINGDIALOGACTION: {
          if("layout/vsl_fitting_dialog_action_0".equals(tag)) {
            return new ItemFittingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vsl_fitting_dialog_action is invalid. Received: " + tag);
        }
        case  LAYOUT_VSLFITTINGITEMCOLLECTION: {
          if("layout/vsl_fitting_item_collection_0".equals(tag)) {
            return new RecyclerFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vsl_fitting_item_collection is invalid. Received: " + tag);
        }
        case  LAYOUT_VSLFITTINGITEMSTYLE: {
          if("layout/vsl_fitting_item_style_0".equals(tag)) {
            // ItemCardBindingImpl is used only for this layout. The remove-object result dialog at
            // local id 30 uses the separate ItemCardBindingImpl2.
            return new ItemCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vsl_fitting_item_style is invalid. Received: " + tag);
        }
        case  LAYOUT_VSLFITTINGITEMSTYLESFITTING: {
          if("layout/vsl_fitting_item_styles_fitting_0".equals(tag)) {
            return new FittingImageTextItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vsl_fitting_item_styles_fitting is invalid. Received: " + tag);
        }
        case  LAYOUT_VSLFITTINGTUTORIALITEM: {
          if("layout/vsl_fitting_tutorial_item_0".equals(tag)) {
            return new GuidelineImagesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vsl_fitting_tutorial_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VSLFITTINGUPLOADTUTORIALACTIVITY: {
          if("layout/vsl_fitting_upload_tutorial_activity_0".equals(tag)) {
            return new RecyclerPanelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vsl_fitting_upload_tutorial_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_VSLREMOVEOBJECTACTIVITYERASE: {
          if("layout/vsl_remove_object_activity_erase_0".equals(tag)) {
            return new RemoveObjectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vsl_remove_object_activity_erase is invalid. Received: " + tag);
        }
        case  LAYOUT_VSLREMOVEOBJECTBOTTOMSHEETPREVIEWREMOVEOBJECT: {
          if("layout/vsl_remove_object_bottom_sheet_preview_remove_object_0".equals(tag)) {
            return new RemoveObjectPanelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vsl_remove_object_bottom_sheet_preview_remove_object is invalid. Received: " + tag);
        }
        case  LAYOUT_VSLREMOVEOBJECTDIALOGACTIONINRESULT: {
          if("layout/vsl_remove_object_dialog_action_in_result_0".equals(tag)) {
            return new ItemCardBindingImpl2(component, view);
          }
          throw new IllegalArgumentException("The tag for vsl_remove_object_dialog_action_in_result is invalid. Received: " + tag);
        }
        case  LAYOUT_VSLREMOVEOBJECTITEMOBJECTDETECTED: {
          if("layout/vsl_remove_object_item_object_detected_0".equals(tag)) {
            return new CardGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vsl_remove_object_item_object_detected is invalid. Received: " + tag);
        }
        case  LAYOUT_VSLREMOVEOBJECTLAYOUTDIALOGSAVINGIMAGE: {
          if("layout/vsl_remove_object_layout_dialog_saving_image_0".equals(tag)) {
            // This saving-image layout uses LottieStatusBindingImpl, while its transparent variant
            // at id 33 has a binding class of its own. The two tags differ only by the
            // _transparent part, and equals tells them apart.
            return new LottieStatusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vsl_remove_object_layout_dialog_saving_image is invalid. Received: " + tag);
        }
        case  LAYOUT_VSLREMOVEOBJECTLAYOUTDIALOGSAVINGIMAGETRANSPARENT: {
          if("layout/vsl_remove_object_layout_dialog_saving_image_transparent_0".equals(tag)) {
            return new VslRemoveObjectLayoutDialogSavingImageTransparentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for vsl_remove_object_layout_dialog_saving_image_transparent is invalid. Received: " + tag);
        }
        case  LAYOUT_VSLREMOVEOBJECTLAYOUTLOADFAILEDSEGMENTOBJ: {
          if("layout/vsl_remove_object_layout_load_failed_segment_obj_0".equals(tag)) {
            return new VslRemoveObjectLayoutLoadFailedSegmentObjBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for vsl_remove_object_layout_load_failed_segment_obj is invalid. Received: " + tag);
        }
        case  LAYOUT_VSLREMOVEOBJECTLAYOUTREMOVEOBJNOTDETECTOBJ: {
          if("layout/vsl_remove_object_layout_remove_obj_not_detect_obj_0".equals(tag)) {
            return new VslRemoveObjectLayoutRemoveObjNotDetectObjBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for vsl_remove_object_layout_remove_obj_not_detect_obj is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup returned 0, meaning layoutId has no entry in the table.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the lookup, so no tag is checked in that case.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected, and only its tag. A layout id from this table with an untagged
      // first view throws, and the remaining views are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw reaches this line, so this overload gives null for every
    // layout id, whether or not it is in the table.
    return null;
  }

  /**
   * Bindings here are found by layout id; a tag alone finds none of them.
   */
  @Override
  public int getLayoutId(String tag) {
    // The tag is not read; any input, null included, gives 0.
    return 0;
  }

  /**
   * The module's layouts declare no variables, so no BR id has a name here.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // localId is not read; every value gives null.
    return null;
  }
}
