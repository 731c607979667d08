/*
 * A view binding for an overlay item with a close button, a content container and four text views.
 * inflate() loads LayoutIds.item_text_overlay, attaches it to the parent only when asked, and
 * calls bind(). bind() looks up the six child ids in order, starting with btnClose, and keeps the
 * root as a RelativeLayout. If any id is missing, bind() throws a NullPointerException naming the
 * first one it could not find, so a returned binding has six non-null children.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.beauty2.LayoutIds;
import app.beauty2.ViewIds;

public final class ItemTextOverlayBinding implements androidx.viewbinding.ViewBinding {
    /**
     * The view given to bind(), cast to RelativeLayout. getRoot() returns it.
     */
    private final RelativeLayout rootView;

    public final ConstraintLayout layoutContent;

    public final AppCompatImageView btnClose;

    public final TextView tvTitle;

    public final TextView tvContent;

    public final TextView tvPositive;

    public final TextView tvNegative;

    /**
     * btnClose comes before layoutContent here, unlike the field order. bind() passes them in
     * this parameter order.
     */
    private ItemTextOverlayBinding(RelativeLayout rootView, AppCompatImageView btnClose, ConstraintLayout layoutContent, TextView tvTitle, TextView tvContent, TextView tvPositive, TextView tvNegative) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.layoutContent = layoutContent;
        this.tvTitle = tvTitle;
        this.tvContent = tvContent;
        this.tvPositive = tvPositive;
        this.tvNegative = tvNegative;
    }

    /**
     * Lookups run btnClose, layoutContent, tvTitle, tvContent, tvPositive, tvNegative. The first
     * null stops the chain, so later ids are never searched. A view of the wrong class throws
     * ClassCastException instead of the missing-view message.
     */
    public static ItemTextOverlayBinding bind(View view) {
        // id always holds the last id looked up, so the error names the missing view
        int id = ViewIds.btnClose;
        AppCompatImageView btnClose = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (btnClose != null) {
            id = ViewIds.layoutContent;
            ConstraintLayout layoutContent = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (layoutContent != null) {
                id = ViewIds.tvTitle;
                TextView tvTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                if (tvTitle != null) {
                    id = ViewIds.tvContent;
                    TextView tvContent = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                    if (tvContent != null) {
                        id = ViewIds.tvPositive;
                        TextView tvPositive = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                        if (tvPositive != null) {
                            id = ViewIds.tvNegative;
                            TextView tvNegative = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                            if (tvNegative != null) {
                                // Reached only when all six lookups succeed. The root cast comes
                                // last, so a root that is not a RelativeLayout throws
                                // ClassCastException.
                                return new ItemTextOverlayBinding((RelativeLayout) view, btnClose, layoutContent, tvTitle, tvContent, tvPositive, tvNegative);
                            }
                        }
                    }
                }
            }
        }
        // id holds the lookup that returned null. For example, if tvPositive is absent, the
        // message names ViewIds.tvPositive.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * No parent and no attaching, so the null parent is never dereferenced.
     */
    public static ItemTextOverlayBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Always inflates with attachToRoot false and adds the view by hand when z is true. viewGroup
     * must then be non-null or addView throws.
     */
    public static ItemTextOverlayBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(LayoutIds.item_text_overlay, viewGroup, false);
        if (z) {
            // Attached before bind(). This does not affect the child lookups, which search below
            // the inflated root.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
