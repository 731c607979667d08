/*
 * Gives typed access to the sixteen views of the item_countdown layout and supplies static
 * inflate() helpers. The views are two buttons, three icons, a content LinearLayout, nine text
 * views and a CountdownView. The one-argument inflate() fetches the default component and forwards
 * to the two-argument form. That form calls inflateInternal() with LayoutIds.item_countdown, no
 * parent and attachToRoot false, then casts the result. The root therefore comes back detached,
 * and attaching it to a container is left to the caller.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import com.main.coreai.widget.countdown.CountdownView;

import zh.LayoutIds;

public abstract class ItemCountdownBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final LinearLayout contentLayout;

    /**
     * ItemCountdownBindingImpl fills iconLeft from the icon_image slot.
     */
    @NonNull
    public final ImageView iconLeft;

    @NonNull
    public final ImageView iconRight;

    @NonNull
    public final ImageView iconCenter;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView detailText;

    @NonNull
    public final TextView counterText;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final TextView unitText;

    /**
     * ItemCountdownBindingImpl fills btnClaim from the primary_button slot.
     */
    @NonNull
    public final AppCompatButton btnClaim;

    @NonNull
    public final AppCompatButton secondaryButton;

    /**
     * CountdownView comes from an imported widget package; this binding only stores the reference.
     */
    @NonNull
    public final CountdownView countdownView;

    /**
     * Sixteen positional parameters, including nine TextViews in a row, so a swap between two of
     * them compiles silently. Edit this list and the super call in ItemCountdownBindingImpl
     * together.
     */
    protected ItemCountdownBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   AppCompatButton btnClaim,
                                   AppCompatButton secondaryButton,
                                   ImageView iconLeft,
                                   ImageView iconRight,
                                   ImageView iconCenter,
                                   LinearLayout contentLayout,
                                   TextView titleText,
                                   TextView subtitleText,
                                   TextView detailText,
                                   TextView counterText,
                                   TextView hintText,
                                   TextView statusText,
                                   TextView footerText,
                                   TextView valueText,
                                   TextView unitText,
                                   CountdownView countdownView) {
        // Passes the local field count through unchanged; the subclass supplies 0.
        super(_bindingComponent, _root, _localFieldCount);

        this.btnClaim = btnClaim;
        this.secondaryButton = secondaryButton;
        this.iconLeft = iconLeft;
        this.iconRight = iconRight;
        this.iconCenter = iconCenter;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.counterText = counterText;
        this.hintText = hintText;
        this.statusText = statusText;
        this.footerText = footerText;
        this.valueText = valueText;
        this.unitText = unitText;
        this.countdownView = countdownView;
    }

    /**
     * Delegates with androidx.databinding.DataBindingUtil.getDefaultComponent() as the component. Callers that
     * pass their own component skip that call.
     */
    @NonNull
    public static ItemCountdownBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCountdownBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent means the root's layout parameters are not resolved against any container,
        // and false keeps the view unattached.
        return (ItemCountdownBinding) inflateInternal(
                inflater,
                LayoutIds.item_countdown,
                null,
                false,
                component);
    }
}
