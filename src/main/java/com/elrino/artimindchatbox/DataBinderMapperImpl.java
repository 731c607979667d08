/*
 * Maps layout resource ids from LayoutIds to data-binding objects for inflated root views, and
 * names the other mappers to consult. A static SparseIntArray, filled once when the class loads,
 * turns each of 27 LayoutIds values into a local id from 1 to 27. getDataBinder looks up that
 * local id, checks that the view's tag is the exact string expected for that layout, and builds
 * the matching binding. An id missing from the table yields null rather than an error, which
 * leaves that layout to the mappers returned by collectDependencies. The array overload,
 * getLayoutId and convertBrIdToString resolve nothing and end in null or 0.
 */
package com.elrino.artimindchatbox;

import mainlayout.LayoutIds;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding2.BeforeAfterContentBinding;
import app.binding2.CardImageTextBinding;
import app.binding2.EnhanceContentBinding;
import app.binding2.FragmentOnboardingSlide3Binding;
import app.binding2.FragmentResultPhotoSynevanBinding;
import app.binding2.FragmentSettingBinding;
import app.binding2.FragmentSplashNavBinding;
import app.binding2.ImageFrameBindingImpl;
import app.binding2.ImageListContentBinding;
import app.binding2.ItemLanguageBinding;
import app.binding2.LottieFrameBinding;
import app.binding2.LottieTextBinding;
import app.binding2.NextButtonFrameBindingImpl;
import app.binding2.NextButtonImageBindingImpl;
import app.binding2.NextButtonLayoutBindingImpl;
import app.binding2.PageLayoutBindingImpl;
import app.binding2.PreviewContentBinding;
import app.binding2.RecyclerLayoutBindingImpl;
import app.binding2.ResultContentBinding;
import app.binding2.SingleFrameBinding;
import app.binding2.ViewPagerContentBinding;
import app.binding2.WebViewAltBinding;
import app.binding2.WebViewRelativeBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, and getDataBinder
   * reads 0 as "not in this table". Each id must be distinct, and each needs both its own put in
   * the static block and its own case in the switch.
   */
  private static final int LAYOUT_ACTIVITYLANGUAGE = 1;

  private static final int LAYOUT_ACTIVITYLOCKSCREEN = 2;

  private static final int LAYOUT_ACTIVITYMAIN = 3;

  private static final int LAYOUT_ACTIVITYONBOARDING = 4;

  private static final int LAYOUT_ACTIVITYRESULTENHANCE = 5;

  /**
   * Paired with LayoutIds.activitySaveSuccessSynevan and the tag
   * layout/activity_save_success_synevan_0.
   */
  private static final int LAYOUT_ACTIVITYSAVESUCCESSOUTPAINTING = 6;

  private static final int LAYOUT_ACTIVITYSAVESUCCESSFULLYENHANCE = 7;

  private static final int LAYOUT_DIALOGENHANCEEXITRESULT = 8;

  private static final int LAYOUT_FRAGMENTLANGUAGE = 9;

  private static final int LAYOUT_FRAGMENTONBOARDINGFULLSCREENSDK = 10;

  private static final int LAYOUT_FRAGMENTONBOARDINGDEFAULT = 11;

  private static final int LAYOUT_FRAGMENTONBOARDINGSLIDE1 = 12;

  private static final int LAYOUT_FRAGMENTONBOARDINGSLIDE2 = 13;

  private static final int LAYOUT_FRAGMENTONBOARDINGSLIDE3 = 14;

  /**
   * Paired with LayoutIds.fragmentResultPhotoSynevan and the tag
   * layout/fragment_result_photo_synevan_0.
   */
  private static final int LAYOUT_FRAGMENTRESULTPHOTOOUTPAINTING = 15;

  private static final int LAYOUT_FRAGMENTSETTING = 16;

  private static final int LAYOUT_FRAGMENTSPLASHNAV = 17;

  private static final int LAYOUT_ITEMLANGUAGE = 18;

  private static final int LAYOUT_ITEMLANGUAGESETTING = 19;

  private static final int LAYOUT_LAYOUTDIALOGGENERATINGPHOTO = 20;

  private static final int LAYOUT_LAYOUTDIALOGPRIVACY = 21;

  private static final int LAYOUT_LAYOUTDIALOGSAVINGIMAGE = 22;

  private static final int LAYOUT_LAYOUTDIALOGTERMS = 23;

  // The old onboarding's slide screens (one binding for their three layouts).
  private static final int LAYOUT_ACTIVITYONBOARDINGSLIDE1 = 24;

  private static final int LAYOUT_ACTIVITYONBOARDINGSLIDE2 = 25;

  private static final int LAYOUT_ACTIVITYONBOARDINGSLIDE3 = 26;

  /**
   * The highest local id, 27, equals both the number of puts below and the capacity hint passed to
   * the lookup. A new layout would take 28.
   */
  private static final int LAYOUT_ACTIVITYOUTPAINTINGRESULT = 27;

  /**
   * The initial capacity of 27 equals the number of entries put below, so the array does not need
   * to grow. If two LayoutIds fields held the same value, the later put would overwrite the
   * earlier one.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(27);

  static {
    // Runs once during class initialisation, before any getDataBinder call can read the table.
    // Keys are resource ids and values are local ids. For example, LayoutIds.itemLanguage maps to
    // 18, which selects the LAYOUT_ITEMLANGUAGE case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.activityLanguage, LAYOUT_ACTIVITYLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.activityLockScreen, LAYOUT_ACTIVITYLOCKSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.activityMain, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.activityOnboarding, LAYOUT_ACTIVITYONBOARDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.activityResultEnhance, LAYOUT_ACTIVITYRESULTENHANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.activitySaveSuccessSynevan, LAYOUT_ACTIVITYSAVESUCCESSOUTPAINTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.activitySaveSuccessfullyEnhance, LAYOUT_ACTIVITYSAVESUCCESSFULLYENHANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.dialogEnhanceExitResult, LAYOUT_DIALOGENHANCEEXITRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragmentLanguage, LAYOUT_FRAGMENTLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragmentOnBoardingFullscreenSdk, LAYOUT_FRAGMENTONBOARDINGFULLSCREENSDK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragmentOnboardingDefault, LAYOUT_FRAGMENTONBOARDINGDEFAULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragmentOnboardingSlide1, LAYOUT_FRAGMENTONBOARDINGSLIDE1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragmentOnboardingSlide2, LAYOUT_FRAGMENTONBOARDINGSLIDE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragmentOnboardingSlide3, LAYOUT_FRAGMENTONBOARDINGSLIDE3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragmentResultPhotoSynevan, LAYOUT_FRAGMENTRESULTPHOTOOUTPAINTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragmentSetting, LAYOUT_FRAGMENTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragmentSplashNav, LAYOUT_FRAGMENTSPLASHNAV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.itemLanguage, LAYOUT_ITEMLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.itemLanguageSetting, LAYOUT_ITEMLANGUAGESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.layoutDialogGeneratingPhoto, LAYOUT_LAYOUTDIALOGGENERATINGPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.layoutDialogPrivacy, LAYOUT_LAYOUTDIALOGPRIVACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.layoutDialogSavingImage, LAYOUT_LAYOUTDIALOGSAVINGIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.layoutDialogTerms, LAYOUT_LAYOUTDIALOGTERMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.activityOnboardingSlide1, LAYOUT_ACTIVITYONBOARDINGSLIDE1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.activityOnboardingSlide2, LAYOUT_ACTIVITYONBOARDINGSLIDE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.activityOnboardingSlide3, LAYOUT_ACTIVITYONBOARDINGSLIDE3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.activityOutPaintingResult, LAYOUT_ACTIVITYOUTPAINTINGRESULT);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each call builds a new list holding five new mapper instances; the capacity of 5 matches the
    // adds. The beauty_full mapper listed here itself lists the baseAdapters and art mappers,
    // which also appear in this list.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.elrino.art.DataBinderMapperImpl());
    result.add(new com.elrino.beauty_full.DataBinderMapperImpl());
    result.add(new com.main.coreai.DataBinderMapperImpl());
    result.add(new com.cyrilix.control.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An absent layoutId gives 0 here, fails the check below and falls through to return null. For
    // example, a layout owned only by a dependency mapper takes that path.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The view is read only for a layout in this table, so a null view paired with an unknown
      // layoutId returns null instead of throwing.
      final Object tag = view.getTag();
      // A missing tag stops before the switch with a RuntimeException. A tag that is present but
      // wrong reaches a case and throws IllegalArgumentException instead.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every local id from 1 to 27 has a case, and each case either returns or throws, so no id
      // from the table leaves this switch. There is no default.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYLANGUAGE: {
          // The tag is compared with equals against the literal, so it must be exactly this
          // String. A tag of another type, or one with a different suffix, throws below, and the
          // message carries the received tag's text.
          if("layout/activity_language_0".equals(tag)) {
            return new ImageListContentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_language is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOCKSCREEN: {
          if("layout/activity_lock_screen_0".equals(tag)) {
            // Fully qualified, because this binding comes from the module's own databinding
            // package rather than the imported app.binding2 one.
            return new com.elrino.artimindchatbox.databinding.ActivityLockScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_lock_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if("layout/activity_main_0".equals(tag)) {
            return new SingleFrameBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYONBOARDING: {
          if("layout/activity_onboarding_0".equals(tag)) {
            return new ViewPagerContentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_onboarding is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRESULTENHANCE: {
          if("layout/activity_result_enhance_0".equals(tag)) {
            return new EnhanceContentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_result_enhance is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSAVESUCCESSOUTPAINTING: {
          if("layout/activity_save_success_synevan_0".equals(tag)) {
            return new ResultContentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_save_success_synevan is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSAVESUCCESSFULLYENHANCE: {
          if("layout/activity_save_successfully_enhance_0".equals(tag)) {
            return new PreviewContentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_save_successfully_enhance is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGENHANCEEXITRESULT: {
          if("layout/dialog_enhance_exit_result_0".equals(tag)) {
            return new PageLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_enhance_exit_result is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLANGUAGE: {
          if("layout/fragment_language_0".equals(tag)) {
            return new RecyclerLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_language is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONBOARDINGFULLSCREENSDK: {
          if("layout/fragment_on_boarding_fullscreen_sdk_0".equals(tag)) {
            return new ImageFrameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_on_boarding_fullscreen_sdk is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONBOARDINGDEFAULT: {
          if("layout/fragment_onboarding_default_0".equals(tag)) {
            return new NextButtonLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_onboarding_default is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONBOARDINGSLIDE1: {
          if("layout/fragment_onboarding_slide1_0".equals(tag)) {
            return new NextButtonFrameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_onboarding_slide1 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONBOARDINGSLIDE2: {
          if("layout/fragment_onboarding_slide2_0".equals(tag)) {
            return new NextButtonImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_onboarding_slide2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONBOARDINGSLIDE3: {
          if("layout/fragment_onboarding_slide3_0".equals(tag)) {
            return new FragmentOnboardingSlide3Binding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_onboarding_slide3 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRESULTPHOTOOUTPAINTING: {
          if("layout/fragment_result_photo_synevan_0".equals(tag)) {
            return new FragmentResultPhotoSynevanBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_result_photo_synevan is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTING: {
          if("layout/fragment_setting_0".equals(tag)) {
            return new FragmentSettingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSPLASHNAV: {
          if("layout/fragment_splash_nav_0".equals(tag)) {
            return new FragmentSplashNavBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_splash_nav is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLANGUAGE: {
          if("layout/item_language_0".equals(tag)) {
            return new ItemLanguageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_language is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLANGUAGESETTING: {
          if("layout/item_language_setting_0".equals(tag)) {
            return new CardImageTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_language_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDIALOGGENERATINGPHOTO: {
          if("layout/layout_dialog_generating_photo_0".equals(tag)) {
            return new LottieFrameBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_dialog_generating_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDIALOGPRIVACY: {
          if("layout/layout_dialog_privacy_0".equals(tag)) {
            return new WebViewRelativeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_dialog_privacy is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDIALOGSAVINGIMAGE: {
          if("layout/layout_dialog_saving_image_0".equals(tag)) {
            return new LottieTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_dialog_saving_image is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDIALOGTERMS: {
          if("layout/layout_dialog_terms_0".equals(tag)) {
            return new WebViewAltBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_dialog_terms is invalid. Received: " + tag);
        }
        // The three slide cases differ only in the tag each accepts. A view tagged for slide2 but
        // passed with the slide1 layout id throws instead of being bound.
        case  LAYOUT_ACTIVITYONBOARDINGSLIDE1: {
          if("layout/activity_onboarding_slide1_0".equals(tag)) {
            return new com.elrino.artimindchatbox.databinding.ActivityOnboardingSlideBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_onboarding_slide1 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYONBOARDINGSLIDE2: {
          if("layout/activity_onboarding_slide2_0".equals(tag)) {
            return new com.elrino.artimindchatbox.databinding.ActivityOnboardingSlideBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_onboarding_slide2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYONBOARDINGSLIDE3: {
          if("layout/activity_onboarding_slide3_0".equals(tag)) {
            return new com.elrino.artimindchatbox.databinding.ActivityOnboardingSlideBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_onboarding_slide3 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOUTPAINTINGRESULT: {
          if("layout/activity_out_painting_result_0".equals(tag)) {
            // The only case whose binding comes from the top-level databinding package.
            return new databinding.ActivityOutPaintingResultBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_out_painting_result is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup returned 0, that is, when layoutId is not in the table.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so even a layout id from this table
    // cannot throw here.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the other views are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here, so this overload returns no binding for any layout
    // id.
    return null;
  }

  /**
   * The module's layouts carry the tags checked above; no other tag names one of them.
   */
  @Override
  public int getLayoutId(String tag) {
    // The tag argument is not read; null or any string gives 0.
    return 0;
  }

  /**
   * The module's layouts declare no variables, so no BR id has a name here.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // localId is not read; every value, including 0 and negatives, gives null.
    return null;
  }
}
