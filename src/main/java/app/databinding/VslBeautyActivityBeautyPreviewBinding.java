/*
 * Holds the beautify preview layout's views as a view binding. inflate inflates the layout
 * detached, adds it to the parent only when asked, and hands it to bind, which treats the view
 * itself as the ConstraintLayout root. The constructor looks up each view by id through find, so a
 * layout missing any of them fails when it is bound, not later when the view is used.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.beauty2.LayoutIds;
import app.beauty2.ViewIds;

/**
 * Binding of the beautify preview (vsl_beauty_activity_beauty_preview): the result, the original under it, the
 * compare button, the tools list, home, save and share, and the banner container.
 */
public final class VslBeautyActivityBeautyPreviewBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final AppCompatImageView imgHome;
    public final AppCompatImageView btnSave;
    public final AppCompatTextView txtShare;
    public final AppCompatImageView imgPreview;
    public final AppCompatImageView imgPreviewOrigin;
    public final AppCompatImageView imgCompareOrigin;
    public final RecyclerView rvTools;
    public final FrameLayout flBannerAds;

    /**
     * rootView and view are the same object here: the root is kept for getRoot, and the view is
     * the tree that gets searched.
     */
    private VslBeautyActivityBeautyPreviewBinding(ConstraintLayout rootView, View view) {
        this.rootView = rootView;
        imgHome = find(view, ViewIds.imgHome);
        btnSave = find(view, ViewIds.btnSave);
        txtShare = find(view, ViewIds.txtShare);
        imgPreview = find(view, ViewIds.imgPreview);
        imgPreviewOrigin = find(view, ViewIds.imgPreviewOrigin);
        imgCompareOrigin = find(view, ViewIds.imgCompareOrigin);
        rvTools = find(view, ViewIds.rvTools);
        flBannerAds = find(view, ViewIds.flBannerAds);
    }

    /** Every view is required: a missing one throws, naming its id. */
    private static <T extends View> T find(View root, int id) {
        T found = ViewBindings.findChildViewById(root, id);
        if (found == null) {
            // getResourceName turns the numeric id into its package:type/name form, so the message
            // names the missing view.
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return found;
    }

    public static VslBeautyActivityBeautyPreviewBinding bind(View view) {
        // The cast throws a ClassCastException if the given view is not a ConstraintLayout.
        return new VslBeautyActivityBeautyPreviewBinding((ConstraintLayout) view, view);
    }

    public static VslBeautyActivityBeautyPreviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static VslBeautyActivityBeautyPreviewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // Inflating with attach false still uses parent to build the root's layout params, and
        // adding the root afterwards is decided here. With attach true, parent must not be null,
        // or addView throws.
        View root = inflater.inflate(LayoutIds.vsl_beauty_activity_beauty_preview, parent, false);
        if (attach) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
