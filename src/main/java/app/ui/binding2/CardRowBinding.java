/*
 * Abstract data-binding holder for a card row: it keeps public final references to a root
 * ConstraintLayout, a start icon, an end icon and a title, and a subclass constructor fills them
 * once. The two static inflate methods inflate LayoutIds.cardRow through the data binding runtime
 * and cast the result, so callers get the row's views without looking each one up.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import res.LayoutIds;

public abstract class CardRowBinding extends ViewDataBinding {
    /**
     * Each view field is assigned once in the constructor and never reassigned, so a reference
     * stays valid for the life of the binding.
     */
    public final ConstraintLayout rootLayout;
    public final ImageView iconStart;
    public final ImageView iconEnd;
    public final TextView titleView;

    protected CardRowBinding(
            Object bindingComponent,
            View root,
            int sourceId,
            ConstraintLayout rootLayout,
            ImageView iconStart,
            ImageView iconEnd,
            TextView titleView
    ) {
        super(bindingComponent, root, sourceId);
        this.rootLayout = rootLayout;
        this.iconStart = iconStart;
        this.iconEnd = iconEnd;
        this.titleView = titleView;
    }

    /**
     * This three-argument form passes the default binding component to the overload below.
     */
    public static CardRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast works only if the binding built for LayoutIds.cardRow is a CardRowBinding subclass;
     * any other type makes it throw ClassCastException.
     */
    public static CardRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        return (CardRowBinding)
                ViewDataBinding.inflateInternal(inflater, LayoutIds.cardRow, parent, attachToParent, bindingComponent);
    }
}
