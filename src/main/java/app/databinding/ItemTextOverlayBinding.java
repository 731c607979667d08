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

/**
 * Binding built by id lookup. All six child views are required, and the root must be a
 * RelativeLayout.
 */
public final class ItemTextOverlayBinding implements K2.a_2 {
    private final RelativeLayout rootView;

    public final ConstraintLayout constraintLayout;

    public final AppCompatImageView imageView5;

    public final TextView textView15;

    public final TextView textView16;

    public final TextView textView17;

    public final TextView textView18;

    /**
     * imageView5 comes before constraintLayout here, unlike the field order. bind() passes them in
     * this parameter order.
     */
    private ItemTextOverlayBinding(RelativeLayout rootView, AppCompatImageView imageView5, ConstraintLayout constraintLayout, TextView textView15, TextView textView16, TextView textView17, TextView textView18) {
        this.rootView = rootView;
        this.imageView5 = imageView5;
        this.constraintLayout = constraintLayout;
        this.textView15 = textView15;
        this.textView16 = textView16;
        this.textView17 = textView17;
        this.textView18 = textView18;
    }

    /**
     * Checks each view in turn and stops at the first null. Only when all six are found does it
     * build the binding.
     */
    public static ItemTextOverlayBinding bind(View view) {
        // id always holds the last id looked up, so the error names the missing view
        int id = ViewIds.imageView5;
        AppCompatImageView imageView5 = (AppCompatImageView) K2.b_2.a(view, id);
        if (imageView5 != null) {
            id = ViewIds.constraintLayout;
            ConstraintLayout constraintLayout = (ConstraintLayout) K2.b_2.a(view, id);
            if (constraintLayout != null) {
                id = ViewIds.textView15;
                TextView textView15 = (TextView) K2.b_2.a(view, id);
                if (textView15 != null) {
                    id = ViewIds.textView16;
                    TextView textView16 = (TextView) K2.b_2.a(view, id);
                    if (textView16 != null) {
                        id = ViewIds.textView17;
                        TextView textView17 = (TextView) K2.b_2.a(view, id);
                        if (textView17 != null) {
                            id = ViewIds.textView18;
                            TextView textView18 = (TextView) K2.b_2.a(view, id);
                            if (textView18 != null) {
                                return new ItemTextOverlayBinding((RelativeLayout) view, imageView5, constraintLayout, textView15, textView16, textView17, textView18);
                            }
                        }
                    }
                }
            }
        }
        // id holds the lookup that returned null. For example, if textView17 is absent, the
        // message names ViewIds.textView17.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Passes a null parent and false, so the root is not attached anywhere.
     */
    public static ItemTextOverlayBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates unattached so that bind() receives the item root. It adds the view to viewGroup
     * only when z is true, which then requires a non-null viewGroup.
     */
    public static ItemTextOverlayBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(LayoutIds.item_text_overlay, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
