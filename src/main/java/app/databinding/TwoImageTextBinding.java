/*
 * View binding for the two_image_text layout, holding two image views and a text view under a
 * ConstraintLayout root. inflate always inflates unattached, adds the view to parent if asked,
 * then calls bind. bind finds each child by id in turn and throws a NullPointerException naming
 * the first id it cannot find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.beauty2.LayoutIds;
import app.beauty2.ViewIds;

public final class TwoImageTextBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView firstImage;

    @NonNull
    public final AppCompatImageView secondImage;

    /**
     * Found under ViewIds.imagesTitle, not under an id matching this field's name.
     */
    @NonNull
    public final AppCompatTextView titleText;

    private TwoImageTextBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView firstImage, @NonNull AppCompatImageView secondImage, @NonNull AppCompatTextView titleText) {
        this.rootView = rootView;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.titleText = titleText;
    }

    @NonNull
    public static TwoImageTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false keeps the returned view as the layout root rather than
        // parent, which bind needs.
        View root = inflater.inflate(LayoutIds.two_image_text, parent, false);
        // A true flag needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TwoImageTextBinding bind(@NonNull View root) {
        // id always holds the id currently being looked up, so if secondImage is missing the
        // message reports ViewIds.secondImage.
        int id = ViewIds.firstImage;
        AppCompatImageView firstImage = (AppCompatImageView)ViewBindings.findChildViewById(root, id);
        if (firstImage != null) {
            id = ViewIds.secondImage;
            AppCompatImageView secondImage = (AppCompatImageView)ViewBindings.findChildViewById(root, id);
            if (secondImage != null) {
                id = ViewIds.imagesTitle;
                AppCompatTextView titleText = (AppCompatTextView)ViewBindings.findChildViewById(root, id);
                if (titleText != null) {
                    // Casting root requires the layout's root to be a ConstraintLayout.
                    return new TwoImageTextBinding((ConstraintLayout)root, firstImage, secondImage, titleText);
                }
            }
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
