/*
 * Holds final references to the ten views of the card group layout and turns that layout into a
 * binding. The three-argument inflate fetches the default component and hands off to the
 * four-argument inflate. That overload asks ViewDataBinding to inflate LayoutIds.card_group and
 * casts the result. Subclasses supply the views through the protected constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.beauty2.LayoutIds;

public abstract class CardGroupBinding extends ViewDataBinding {

    public final CardView outerCard;
    public final ConstraintLayout contentPanel;
    public final CardView innerCard;
    public final Group groupView;
    public final ImageView thumbnail;
    public final ImageView badgeImage;
    public final TextView captionText;
    public final View dividerTop;
    public final View dividerMiddle;
    public final View dividerBottom;

    /**
     * Each view is stored as passed, null included, and cannot be swapped later because every
     * field is final. localFieldCount goes unchanged to ViewDataBinding and sets how many
     * observable fields the binding can track.
     */
    protected CardGroupBinding(
        Object bindingComponent,
        View root,
        int localFieldCount,
        CardView outerCard,
        ConstraintLayout contentPanel,
        CardView innerCard,
        Group groupView,
        ImageView thumbnail,
        ImageView badgeImage,
        TextView captionText,
        View dividerTop,
        View dividerMiddle,
        View dividerBottom
    ) {
        super(bindingComponent, root, localFieldCount);
        this.outerCard = outerCard;
        this.contentPanel = contentPanel;
        this.innerCard = innerCard;
        this.groupView = groupView;
        this.thumbnail = thumbnail;
        this.badgeImage = badgeImage;
        this.captionText = captionText;
        this.dividerTop = dividerTop;
        this.dividerMiddle = dividerMiddle;
        this.dividerBottom = dividerBottom;
    }

    public static CardGroupBinding inflate(
        LayoutInflater inflater,
        ViewGroup parent,
        boolean attachToParent
    ) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    public static CardGroupBinding inflate(
        LayoutInflater inflater,
        ViewGroup parent,
        boolean attachToParent,
        Object bindingComponent
    ) {
        // The cast holds only when the binding built for card_group is a CardGroupBinding.
        // attachToParent is passed through, so with true the inflated root is added to parent.
        return (CardGroupBinding) ViewDataBinding.inflateInternal(
            inflater,
            LayoutIds.card_group,
            parent,
            attachToParent,
            bindingComponent
        );
    }

}
