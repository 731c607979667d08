/*
 * Resolves data binding classes for this module's layouts. A static table turns each registered
 * layout resource id into a key from 1 to 31. getDataBinder switches on that key, checks that the
 * root view's tag equals one exact tag string, and builds the binding class paired with that key.
 * Binding class names often differ from the layout names, so the pairing must be read from each
 * case. Unregistered layouts return null, which lets another mapper handle them. The array
 * overload, getLayoutId and convertBrIdToString build nothing and return null or 0.
 */
package com.main.coreai;

import app.ui.binding2.AiItemPickStyleLargeBinding;
import app.ui.binding2.AiItemPickStyleSmallBinding;
import app.ui.binding2.DialogLoadingBinding;
import app.ui.binding2.ItemStatsBindingImpl;
import app.ui.binding2.ItemCountdownBindingImpl;
import app.ui.binding2.ItemIconBindingImpl;
import app.ui.binding2.FragmentListBindingImpl;
import app.ui.binding2.ItemButtonsBindingImpl;
import app.ui.binding2.ItemCardBindingImpl;
import app.ui.binding2.ActivityMainBindingImpl;
import app.ui.binding2.ItemBadgeBindingImpl;
import app.ui.binding2.HeaderItemBinding;
import app.ui.binding2.PreviewItemBinding;
import app.ui.binding2.CardItemBinding;
import app.ui.binding2.HomeScreenBinding2;
import app.ui.binding2.PhotoItemBinding;
import app.ui.binding2.ResultDetailBinding;
import app.ui.binding2.HeaderPhotoBinding;
import app.ui.binding2.CompareDetailBinding;
import app.ui.binding2.ShimmerBinding;
import app.ui.binding2.SearchScreenBinding;
import app.ui.binding2.NativeAdBinding;
import app.ui.binding2.MainBottomNavBinding;
import app.ui.binding2.CardItemBinding2;
import app.ui.binding2.FrameContainerBinding;
import app.ui.binding2.CropActivityBinding;
import app.ui.binding2.RoundedTextBinding;
import app.ui.binding2.RoundedLabelBinding;
import app.ui.binding2.MainScreenBinding;
import app.ui.binding2.DetailContentBinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import res.LayoutIds;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Capacity 31 matches the thirty-one layouts registered below. A layout added here also needs a
     * matching case in getDataBinder, or its key falls through the switch and returns null.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(31);

    // Maps each layout resource id to the index used in getDataBinder
    static {
        // Keys start at 1 because SparseIntArray.get returns 0 for an id it does not hold, and
        // getDataBinder treats 0 as not registered. A new layout therefore needs a key above 31
        // and never 0.
        layoutIds.put(LayoutIds.activity_ai_generator, 1);
        layoutIds.put(LayoutIds.activity_ai_result, 2);
        layoutIds.put(LayoutIds.activity_ai_selection, 3);
        layoutIds.put(LayoutIds.activity_enhance_intro, 4);
        layoutIds.put(LayoutIds.activity_inapp, 5);
        layoutIds.put(LayoutIds.activity_more_all_style, 6);
        layoutIds.put(LayoutIds.activity_more_load_done, 7);
        layoutIds.put(LayoutIds.activity_more_pick_style, 8);
        layoutIds.put(LayoutIds.activity_synevan_intro, 9);
        layoutIds.put(LayoutIds.activity_pick_photo_app, 10);
        layoutIds.put(LayoutIds.ai_crop_image_activity, 11);
        layoutIds.put(LayoutIds.ai_item_more_style_result, 12);
        layoutIds.put(LayoutIds.ai_item_pick_style, 13);
        layoutIds.put(LayoutIds.ai_item_pick_style_large, 14);
        layoutIds.put(LayoutIds.ai_item_pick_style_small, 15);
        layoutIds.put(LayoutIds.dialog_loading, 16);
        layoutIds.put(LayoutIds.dialog_permission_request, 17);
        layoutIds.put(LayoutIds.dialog_popup_sub, 18);
        layoutIds.put(LayoutIds.dialog_sub_transaction_error, 19);
        layoutIds.put(LayoutIds.fragment_ai_tools, 20);
        layoutIds.put(LayoutIds.fragment_bottom_sheet_save_image, 21);
        layoutIds.put(LayoutIds.fragment_image_home_slide, 22);
        layoutIds.put(LayoutIds.fragment_more_pick_style, 23);
        layoutIds.put(LayoutIds.item_folder_app, 24);
        layoutIds.put(LayoutIds.item_in_app, 25);
        layoutIds.put(LayoutIds.item_photo_app, 26);
        layoutIds.put(LayoutIds.item_preview_ai_tool, 27);
        layoutIds.put(LayoutIds.item_ratio, 28);
        layoutIds.put(LayoutIds.item_style, 29);
        layoutIds.put(LayoutIds.item_style_shimmer, 30);
        // Key 31 is the only one whose binding comes from the com.main.coreai.databinding package;
        // every other binding class is imported from app.ui.binding2.
        layoutIds.put(LayoutIds.dialog_start_free_trial, 31);
    }

    /**
     * Lists the other mappers that the data binding library loads alongside this one, so it can
     * resolve layouts registered in those packages.
     */
    @Override
    public List collectDependencies() {
        // Initial capacity 4 matches the four mappers added below.
        ArrayList list = new ArrayList(4);
        list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        list.add(new com.elrino.art.DataBinderMapperImpl());
        list.add(new com.elrino.beauty_full.DataBinderMapperImpl());
        list.add(new com.cyrilix.control.DataBinderMapperImpl());
        return list;
    }

    /**
     * Turns a root view and its layout id into a binding in three steps: look up the key, require
     * a non-null tag, then match that tag against the one string the key accepts.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutResId) {
        // Example: LayoutIds.item_ratio gives key 28, while an id missing from the table gives 0,
        // skips the whole block and returns null.
        int layoutKey = layoutIds.get(layoutResId);
        if (layoutKey > 0) {
            // The tag is read only for registered layouts, so an unregistered layout whose view
            // has no tag still returns null without throwing.
            Object tag = view.getTag();
            // A null tag fails here with a RuntimeException before the switch runs, so no case
            // ever compares against null.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }

            // Each case calls equals on a string literal, so a tag that is not an equal String
            // never matches. Such a tag falls through to an IllegalArgumentException naming the
            // layout and echoing the tag received.
            switch (layoutKey) {
                // Key 1 pairs activity_ai_generator with MainScreenBinding; as in most cases, the
                // class name gives no hint of the layout.
                case 1:
                    if ("layout/activity_ai_generator_0".equals(tag)) {
                        return new MainScreenBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_ai_generator is invalid. Received: " + tag);
                case 2:
                    if ("layout/activity_ai_result_0".equals(tag)) {
                        return new DetailContentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_ai_result is invalid. Received: " + tag);
                case 3:
                    if ("layout/activity_ai_selection_0".equals(tag)) {
                        return new HomeScreenBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_ai_selection is invalid. Received: " + tag);
                case 4:
                    if ("layout/activity_enhance_intro_0".equals(tag)) {
                        return new ResultDetailBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_enhance_intro is invalid. Received: " + tag);
                case 5:
                    if ("layout/activity_inapp_0".equals(tag)) {
                        return new CompareDetailBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_inapp is invalid. Received: " + tag);
                case 6:
                    if ("layout/activity_more_all_style_0".equals(tag)) {
                        return new SearchScreenBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_more_all_style is invalid. Received: " + tag);
                case 7:
                    if ("layout/activity_more_load_done_0".equals(tag)) {
                        return new NativeAdBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_more_load_done is invalid. Received: " + tag);
                // Key 8 builds MainBottomNavBinding, and key 23 further down builds
                // ActivityMainBindingImpl for fragment_more_pick_style. Names alone would suggest
                // the reverse, so only the case decides which class a layout gets.
                case 8:
                    if ("layout/activity_more_pick_style_0".equals(tag)) {
                        return new MainBottomNavBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_more_pick_style is invalid. Received: " + tag);
                case 9:
                    if ("layout/activity_synevan_intro_0".equals(tag)) {
                        return new CardItemBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_synevan_intro is invalid. Received: " + tag);
                case 10:
                    if ("layout/activity_pick_photo_app_0".equals(tag)) {
                        return new FrameContainerBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_pick_photo_app is invalid. Received: " + tag);
                case 11:
                    if ("layout/ai_crop_image_activity_0".equals(tag)) {
                        return new CropActivityBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ai_crop_image_activity is invalid. Received: " + tag);
                case 12:
                    if ("layout/ai_item_more_style_result_0".equals(tag)) {
                        return new RoundedTextBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ai_item_more_style_result is invalid. Received: " + tag);
                case 13:
                    if ("layout/ai_item_pick_style_0".equals(tag)) {
                        return new RoundedLabelBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ai_item_pick_style is invalid. Received: " + tag);
                // Keys 14, 15, 16 and 31 are the only cases whose binding class names follow their
                // layout names.
                case 14:
                    if ("layout/ai_item_pick_style_large_0".equals(tag)) {
                        return new AiItemPickStyleLargeBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ai_item_pick_style_large is invalid. Received: " + tag);
                case 15:
                    if ("layout/ai_item_pick_style_small_0".equals(tag)) {
                        return new AiItemPickStyleSmallBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ai_item_pick_style_small is invalid. Received: " + tag);
                case 16:
                    if ("layout/dialog_loading_0".equals(tag)) {
                        return new DialogLoadingBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_loading is invalid. Received: " + tag);
                // Keys 17 to 24 build classes with an Impl suffix. The switch treats them like the
                // others, since each is returned as a ViewDataBinding.
                case 17:
                    if ("layout/dialog_permission_request_0".equals(tag)) {
                        return new ItemStatsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_permission_request is invalid. Received: " + tag);
                case 18:
                    if ("layout/dialog_popup_sub_0".equals(tag)) {
                        return new ItemCountdownBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_popup_sub is invalid. Received: " + tag);
                case 19:
                    if ("layout/dialog_sub_transaction_error_0".equals(tag)) {
                        return new ItemIconBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_sub_transaction_error is invalid. Received: " + tag);
                case 20:
                    if ("layout/fragment_ai_tools_0".equals(tag)) {
                        return new FragmentListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_ai_tools is invalid. Received: " + tag);
                case 21:
                    if ("layout/fragment_bottom_sheet_save_image_0".equals(tag)) {
                        return new ItemButtonsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_bottom_sheet_save_image is invalid. Received: " + tag);
                case 22:
                    if ("layout/fragment_image_home_slide_0".equals(tag)) {
                        return new ItemCardBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_image_home_slide is invalid. Received: " + tag);
                case 23:
                    if ("layout/fragment_more_pick_style_0".equals(tag)) {
                        return new ActivityMainBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_more_pick_style is invalid. Received: " + tag);
                case 24:
                    if ("layout/item_folder_app_0".equals(tag)) {
                        return new ItemBadgeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_folder_app is invalid. Received: " + tag);
                case 25:
                    if ("layout/item_in_app_0".equals(tag)) {
                        return new HeaderItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_in_app is invalid. Received: " + tag);
                case 26:
                    if ("layout/item_photo_app_0".equals(tag)) {
                        return new PreviewItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_photo_app is invalid. Received: " + tag);
                case 27:
                    if ("layout/item_preview_ai_tool_0".equals(tag)) {
                        return new CardItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_preview_ai_tool is invalid. Received: " + tag);
                // Traced for key 28: a view tagged layout/item_ratio_0 yields a PhotoItemBinding.
                // A view tagged layout/item_style_0 throws here, even though key 29 accepts that
                // tag.
                case 28:
                    if ("layout/item_ratio_0".equals(tag)) {
                        return new PhotoItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_ratio is invalid. Received: " + tag);
                case 29:
                    if ("layout/item_style_0".equals(tag)) {
                        return new HeaderPhotoBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_style is invalid. Received: " + tag);
                case 30:
                    if ("layout/item_style_shimmer_0".equals(tag)) {
                        return new ShimmerBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_style_shimmer is invalid. Received: " + tag);
                // Key 31 is the last case. A layout added to the table with key 32 would need its
                // own case here, or it would reach the final return and produce null.
                case 31:
                    if ("layout/dialog_start_free_trial_0".equals(tag)) {
                        return new com.main.coreai.databinding.DialogStartFreeTrialBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_start_free_trial is invalid. Received: " + tag);
            }
        }
        // Reached only for an unregistered layout, because every key from 1 to 31 has a case that
        // either returns or throws.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutResId) {
        // A null or empty array skips every check and returns null.
        if (view != null && view.length != 0) {
            int key = layoutIds.get(layoutResId);

            // Only the first view's tag is checked, and only for a registered layout. Even a
            // properly tagged array returns null, so this overload never builds a binding.
            if (key > 0 && view[0].getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * The module's layouts carry the tags checked above; no other tag names one of them.
     */
    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    /**
     * The module's layouts declare no variables, so no BR id has a name here.
     */
    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
