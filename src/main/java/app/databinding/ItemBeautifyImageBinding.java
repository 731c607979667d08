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
public final class ItemBeautifyImageBinding implements K2.a_2 {
    private final ConstraintLayout rootView;

    public final BeautifyRoundedCornerImageView beautifyImageView;

    public final AppCompatTextView textView20;

    public final View view8;

    private ItemBeautifyImageBinding(ConstraintLayout rootView, BeautifyRoundedCornerImageView beautifyImageView, AppCompatTextView textView20, View view8) {
        this.rootView = rootView;
        this.beautifyImageView = beautifyImageView;
        this.textView20 = textView20;
        this.view8 = view8;
    }

    /**
     * Looks up the image, then the text, then view8, and stops at the first null. The root must be
     * a ConstraintLayout or the final cast throws ClassCastException.
     */
    public static ItemBeautifyImageBinding bind(View view) {
        // id always holds the last id looked up, so the error names the missing view
        int id = ViewIds.beautifyImageView;
        BeautifyRoundedCornerImageView beautifyImageView = (BeautifyRoundedCornerImageView) K2.b_2.a(view, id);
        if (beautifyImageView != null) {
            id = ViewIds.textView20;
            AppCompatTextView textView20 = (AppCompatTextView) K2.b_2.a(view, id);
            if (textView20 != null) {
                id = ViewIds.view8;
                View view8 = K2.b_2.a(view, id);
                if (view8 != null) {
                    return new ItemBeautifyImageBinding((ConstraintLayout) view, beautifyImageView, textView20, view8);
                }
            }
        }
        // id names the lookup that returned null, for example ViewIds.textView20 if the text is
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
