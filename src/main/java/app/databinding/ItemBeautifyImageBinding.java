package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.beauty2.LayoutIds;
import app.beauty2.ViewIds;

import com.elrino.beauty_full.common.beautify.core.ui.common.view.BeautifyRoundedCornerImageView;

/**
 * Binding built by id lookup for a beautify image item. Its three child views are required.
 */
public final class ItemBeautifyImageBinding implements androidx.viewbinding.ViewBinding {
    private final ConstraintLayout rootView;

    public final BeautifyRoundedCornerImageView imvOption;

    public final AppCompatTextView tvTitleOption;

    public final View compareDivider;

    private ItemBeautifyImageBinding(ConstraintLayout rootView, BeautifyRoundedCornerImageView imvOption, AppCompatTextView tvTitleOption, View compareDivider) {
        this.rootView = rootView;
        this.imvOption = imvOption;
        this.tvTitleOption = tvTitleOption;
        this.compareDivider = compareDivider;
    }

    /**
     * Looks up the image, then the text, then compareDivider, and stops at the first null. The root must be
     * a ConstraintLayout or the final cast throws ClassCastException.
     */
    public static ItemBeautifyImageBinding bind(View view) {
        // id always holds the last id looked up, so the error names the missing view
        int id = ViewIds.imvOption;
        BeautifyRoundedCornerImageView imvOption = (BeautifyRoundedCornerImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (imvOption != null) {
            id = ViewIds.tvTitleOption;
            AppCompatTextView tvTitleOption = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (tvTitleOption != null) {
                id = ViewIds.compareDivider;
                View compareDivider = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                if (compareDivider != null) {
                    return new ItemBeautifyImageBinding((ConstraintLayout) view, imvOption, tvTitleOption, compareDivider);
                }
            }
        }
        // id names the lookup that returned null, for example ViewIds.tvTitleOption if the text is
        // missing.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Inflates without attaching so that bind() gets the item root. The view is added to viewGroup
     * only when z is true.
     */
    public static ItemBeautifyImageBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(LayoutIds.item_beautify_image, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
