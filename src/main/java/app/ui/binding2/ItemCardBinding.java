/*
 * Declares the six typed views of a card item: the root ConstraintLayout, an icon, title and
 * subtitle text views, and price and badge text views. ItemCardBindingImpl supplies each view once
 * through the constructor.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

public abstract class ItemCardBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView badgeText;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Parameter order is root, icon, title, subtitle, price, badge. The four text parameters are
     * two AppCompatTextView and two TextView, so a same-type swap compiles but binds the wrong
     * view.
     */
    protected ItemCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              androidx.constraintlayout.widget.ConstraintLayout rootLayout,
                              ImageView iconImage, AppCompatTextView titleText, AppCompatTextView subtitleText,
                              TextView priceText, TextView badgeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.priceText = priceText;
        this.badgeText = badgeText;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.rootLayout = rootLayout;
    }
}
