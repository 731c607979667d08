/*
 * Holds a style list, a selected index and an original style, and reports changes through two
 * optional callbacks. loadStyles takes the list from the StyleRepository singleton and the
 * original style from the MediaPicker singleton, then hands the list to the loaded callback.
 * selectStyle marks one list item as selected and fires the refresh callback. Premium status is
 * read from PurchaseManager at construction and can be overwritten with setPremium. A one-time
 * overlay flag is stored through PreferenceStore whenever a context was available at construction.
 */
package com.main.coreai;

import app.ui.base.BaseViewModel;

import app.style2.StyleItemModel;

import billing.PurchaseManager;

import android.content.Context;

import app.gallery2.MediaPicker;
import app.gallery2.StyleRepository;

import app.prefs4.PreferenceStore;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class AiGeneratorViewModel extends BaseViewModel {
    private List<StyleItemModel> items = new ArrayList<>();
    private int selectedIndex;
    private StyleItemModel selectedItem;
    private PreferenceStore preferences;
    private boolean premium;
    private Function0 selectionChangedListener;
    private Function1<List<StyleItemModel>, kotlin.Unit> itemsLoadedListener;
    private boolean watermarkRemoved;

    public AiGeneratorViewModel() {
        // Premium is read only here; a later purchase reaches this field only through setPremium.
        this.premium = PurchaseManager.getInstance().isPurchased();
        Context context = AiGeneratorState.Companion.getInstance().getContext();
        // Without a context, preferences stays null, so isOverlayDismissed reads false and
        // dismissOverlay writes nothing.
        if (context != null) {
            this.preferences = new PreferenceStore(context);
        }
    }

    public final StyleItemModel getStyle(int i) {
        // getOrNull returns null instead of throwing for an index outside the list, for example 3
        // on a list of three items.
        return (StyleItemModel) CollectionsKt.getOrNull(this.items, i);
    }

    public final StyleItemModel getOriginalStyle() {
        return this.selectedItem;
    }

    /**
     * Assumes selectedIndex is within the current list. loadStyles replaces the list without
     * resetting the index.
     */
    public final StyleItemModel getSelectedStyle() {
        // An empty list, as before the first loadStyles, yields null rather than an out-of-range
        // get.
        if (this.items.isEmpty()) {
            return null;
        }
        return (StyleItemModel) this.items.get(this.selectedIndex);
    }

    public final boolean isOverlayDismissed() {
        PreferenceStore preferenceStore = this.preferences;
        // The stored flag defaults to false, so the overlay counts as dismissed only after
        // dismissOverlay has saved true.
        if (preferenceStore != null && preferenceStore.getBoolean("RESULT_TUTORIAL_CREATE_MORE", false)) {
            return true;
        }
        return false;
    }

    public final boolean isPremium() {
        return this.premium;
    }

    public final void dismissOverlay() {
        PreferenceStore preferenceStore = this.preferences;
        if (preferenceStore != null) {
            preferenceStore.putBoolean("RESULT_TUTORIAL_CREATE_MORE", true);
        }
    }

    public final void selectStyle(int i) {
        // selectedIndex is written before the list is read, so i must be a valid index of the
        // current list, or the get below throws.
        this.selectedIndex = i;
        // Clearing every item first leaves only item i marked once the next line runs.
        for (StyleItemModel item : (List<StyleItemModel>) this.items) {
            item.setSelected(false);
        }
        ((StyleItemModel) this.items.get(i)).setSelected(true);
        // This runs after the flags change, so the callback set through setOnRefresh sees the new
        // selection.
        Function0 listener = this.selectionChangedListener;
        if (listener != null) {
            listener.invoke();
        }
    }

    public final void setOnStylesLoaded(Function1<List<StyleItemModel>, kotlin.Unit> listener) {
        this.itemsLoadedListener = listener;
    }

    public final void setPremium(boolean premium) {
        this.premium = premium;
    }

    public final boolean isWatermarkRemoved() {
        return this.watermarkRemoved;
    }

    public final void setWatermarkRemoved(boolean removed) {
        this.watermarkRemoved = removed;
    }

    public final void setOnRefresh(Function0<kotlin.Unit> listener) {
        this.selectionChangedListener = listener;
    }

    public final void loadStyles() {
        // The items' selected flags come as the repository supplies them and are not cleared or
        // reapplied here.
        this.items = StyleRepository.Companion.getInstance().getStyles();
        // selectedItem comes from MediaPicker and is independent of selectedIndex; selectStyle
        // never updates it.
        this.selectedItem = MediaPicker.Companion.getInstance().getSelectedStyle();
        // Only the loaded callback fires here; the refresh callback used by selectStyle does not.
        Function1<List<StyleItemModel>, kotlin.Unit> listener = this.itemsLoadedListener;
        if (listener != null) {
            listener.invoke(this.items);
        }
    }
}
