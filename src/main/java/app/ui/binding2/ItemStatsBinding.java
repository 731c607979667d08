/*
 * Exposes the four text views of the item_stats layout (caption, subtitle, title and value) and
 * provides inflate() helpers. The two-argument inflate() inflates LayoutIds.item_stats through
 * inflateInternal() with no parent and attachToRoot false, then casts the result to
 * ItemStatsBinding.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import zh.LayoutIds;

public abstract class ItemStatsBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final TextView captionText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView valueText;

    /**
     * Four TextView parameters in a row mean the types cannot catch a swap. The order must match
     * the super call in ItemStatsBindingImpl, which passes slots 2, 1, 3 and 4.
     */
    protected ItemStatsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               TextView captionText, TextView subtitleText, TextView titleText,
                               TextView valueText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.captionText = captionText;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.valueText = valueText;
    }

    /**
     * Passes androidx.databinding.DataBindingUtil.getDefaultComponent() as the component. Callers using the
     * two-argument overload skip that call.
     */
    @NonNull
    public static ItemStatsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemStatsBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable Object component) {
        return (ItemStatsBinding) inflateInternal(inflater, LayoutIds.item_stats, null, false, component);
    }
}
