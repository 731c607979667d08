/*
 * Lists the app module's layout resources as static int constants, each equal to its R.layout
 * value, for the data binding mapper and the screens that inflate layouts by id. Renaming a layout
 * file means changing its line here. ExitResultDialogFragment, for one, inflates
 * dialogEnhanceExitResult through this class.
 */
package mainlayout;

import com.elrino.artimindchatbox.R;

/**
 * The app module's layouts (its data binder mapper), read from the app's R.
 */
public final class LayoutIds {
    /**
     * Only the static constants are used, so the class is never instantiated.
     */
    private LayoutIds() {
    }

    public static final int activityLanguage = R.layout.activity_language;
    public static final int activityLockScreen = R.layout.activity_lock_screen;
    public static final int activityMain = R.layout.activity_main;
    public static final int activityOnboarding = R.layout.activity_onboarding;
    public static final int activityResultEnhance = R.layout.activity_result_enhance;
    /**
     * ids.LayoutIds names this same layout activitySyneVanResult, so both names inflate one file.
     */
    public static final int activityOutPaintingResult = R.layout.activity_out_painting_result;
    public static final int activitySaveSuccessSynevan = R.layout.activity_save_success_synevan;
    /**
     * This is also ids.LayoutIds.activityRemoveObjectSaveSuccessfully; a change to the file
     * affects both screens that use either name.
     */
    public static final int activitySaveSuccessfullyEnhance = R.layout.activity_save_successfully_enhance;
    /**
     * ExitResultDialogFragment binds titleText, actionText and skipText from this layout, so the
     * layout must keep those view ids.
     */
    public static final int dialogEnhanceExitResult = R.layout.dialog_enhance_exit_result;
    public static final int fragmentLanguage = R.layout.fragment_language;
    public static final int fragmentOnBoardingFullscreenSdk = R.layout.fragment_on_boarding_fullscreen_sdk;
    public static final int fragmentOnboardingDefault = R.layout.fragment_onboarding_default;
    public static final int fragmentOnboardingSlide1 = R.layout.fragment_onboarding_slide1;
    public static final int fragmentOnboardingSlide2 = R.layout.fragment_onboarding_slide2;
    public static final int fragmentOnboardingSlide3 = R.layout.fragment_onboarding_slide3;
    public static final int fragmentResultPhotoSynevan = R.layout.fragment_result_photo_synevan;
    public static final int fragmentSetting = R.layout.fragment_setting;
    public static final int fragmentSplashNav = R.layout.fragment_splash_nav;
    public static final int itemLanguage = R.layout.item_language;
    public static final int itemLanguageSetting = R.layout.item_language_setting;
    /**
     * The generating, privacy, saving and terms dialogs each have their own layout here.
     */
    public static final int layoutDialogGeneratingPhoto = R.layout.layout_dialog_generating_photo;
    public static final int layoutDialogPrivacy = R.layout.layout_dialog_privacy;
    public static final int layoutDialogSavingImage = R.layout.layout_dialog_saving_image;
    public static final int layoutDialogTerms = R.layout.layout_dialog_terms;
    /**
     * These activity slides are separate layout files from the fragmentOnboardingSlide ones, so
     * changing one set leaves the other as it was.
     */
    public static final int activityOnboardingSlide1 = R.layout.activity_onboarding_slide1;
    public static final int activityOnboardingSlide2 = R.layout.activity_onboarding_slide2;
    public static final int activityOnboardingSlide3 = R.layout.activity_onboarding_slide3;
}
