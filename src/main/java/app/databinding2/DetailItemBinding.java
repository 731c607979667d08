/*
 * Binds a photo tile: bind resolves the photo, the selection overlay, the check mark and the GIF
 * label below the root, in that order. It constructs the binding only when all four are found.
 * Both inflate overloads inflate detached and end in bind, so every path yields a complete binding
 * or an exception.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elrino.artimindchatbox.R;

/**
 * View binding of picker_item_photo.xml, a photo tile.
 */
public final class DetailItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView imgPhoto;

    /**
     * Typed as plain View, so any view class under picker_photo_selection is accepted.
     */
    @NonNull
    public final View selectionView;

    @NonNull
    public final ImageView viewSelected;

    @NonNull
    public final TextView gifMarkerLabel;

    private DetailItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgPhoto, @NonNull View selectionView, @NonNull ImageView viewSelected, @NonNull TextView gifMarkerLabel) {
        this.rootView = rootView;
        this.imgPhoto = imgPhoto;
        this.selectionView = selectionView;
        this.viewSelected = viewSelected;
        this.gifMarkerLabel = gifMarkerLabel;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DetailItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DetailItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing a parent with attachToParent false gives the root that parent's LayoutParams
        // without adding it. Passing true also adds it, and then parent must be non-null.
        View root = inflater.inflate(R.layout.picker_item_photo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DetailItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.picker_photo;
            // findChildViewById returns null when no descendant has the id. When one has it but is
            // not an ImageView, the cast at this call site throws ClassCastException.
            ImageView imgPhoto = ViewBindings.findChildViewById(rootView, id);
            if (imgPhoto == null) {
                break missingId;
            }

            id = R.id.picker_photo_selection;
            View selectionView = ViewBindings.findChildViewById(rootView, id);
            if (selectionView == null) {
                break missingId;
            }

            id = R.id.picker_photo_check;
            ImageView viewSelected = ViewBindings.findChildViewById(rootView, id);
            if (viewSelected == null) {
                break missingId;
            }

            id = R.id.picker_photo_gif;
            TextView gifMarkerLabel = ViewBindings.findChildViewById(rootView, id);
            if (gifMarkerLabel == null) {
                break missingId;
            }

            return new DetailItemBinding((FrameLayout) rootView, imgPhoto, selectionView, viewSelected, gifMarkerLabel);
        }
        // Reached only by a break. For example, with the check mark absent, id is
        // picker_photo_check and the GIF label is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
