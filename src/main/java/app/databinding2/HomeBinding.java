/*
 * Binds the picker's gallery page, picker_home, whose root is a ConstraintLayout with nine
 * required children: the close and folder-arrow images, the folder name and Next texts, the photo
 * and folder lists, the empty-state image and text, and an ad frame. inflate builds the view tree
 * and hands its root to bind. bind looks the children up one by one in a fixed order and builds
 * the binding only when all nine are found. The first missing child stops the lookup and throws a
 * NullPointerException naming that id's resource.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elrino.artimindchatbox.R;

/**
 * View binding of picker_home.xml, the picker's gallery page.
 */
public final class HomeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imgClose;

    @NonNull
    public final TextView tvFolderName;

    @NonNull
    public final ImageView imgArrow;

    @NonNull
    public final TextView txtNext;

    /**
     * Bound to picker_photo_list.
     */
    @NonNull
    public final RecyclerView secondListView;

    /**
     * This image and emptyText are bound to picker_empty_image and picker_empty_text.
     */
    @NonNull
    public final ImageView emptyImage;

    @NonNull
    public final TextView emptyText;

    /**
     * Bound to picker_folder_list.
     */
    @NonNull
    public final RecyclerView rcvListFolder;

    /**
     * Bound to picker_native_ad.
     */
    @NonNull
    public final FrameLayout flNativeAd;

    private HomeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgClose, @NonNull TextView tvFolderName, @NonNull ImageView imgArrow, @NonNull TextView txtNext, @NonNull RecyclerView secondListView, @NonNull ImageView emptyImage, @NonNull TextView emptyText, @NonNull RecyclerView rcvListFolder, @NonNull FrameLayout flNativeAd) {
        this.rootView = rootView;
        this.imgClose = imgClose;
        this.tvFolderName = tvFolderName;
        this.imgArrow = imgArrow;
        this.txtNext = txtNext;
        this.secondListView = secondListView;
        this.emptyImage = emptyImage;
        this.emptyText = emptyText;
        this.rcvListFolder = rcvListFolder;
        this.flNativeAd = flNativeAd;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Never attaches during inflation. The view is added to the parent only when asked, so
        // bind always gets the layout's own root; attachToParent true with a null parent throws
        // from addView.
        View root = inflater.inflate(R.layout.picker_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeBinding bind(@NonNull View rootView) {
        int id;
        // Before each lookup, id is set to the view being looked up, so a break leaves the missing
        // view's id in place. Example: if picker_next is absent, the lookups for close, folder
        // name and arrow succeed, and the message then names picker_next.
        missingId: {
            id = R.id.picker_close;
            ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
            if (imgClose == null) {
                break missingId;
            }

            id = R.id.picker_folder_name;
            TextView tvFolderName = ViewBindings.findChildViewById(rootView, id);
            if (tvFolderName == null) {
                break missingId;
            }

            id = R.id.picker_folder_arrow;
            ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
            if (imgArrow == null) {
                break missingId;
            }

            id = R.id.picker_next;
            TextView txtNext = ViewBindings.findChildViewById(rootView, id);
            if (txtNext == null) {
                break missingId;
            }

            id = R.id.picker_photo_list;
            RecyclerView secondListView = ViewBindings.findChildViewById(rootView, id);
            if (secondListView == null) {
                break missingId;
            }

            id = R.id.picker_empty_image;
            ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
            if (emptyImage == null) {
                break missingId;
            }

            id = R.id.picker_empty_text;
            TextView emptyText = ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }

            id = R.id.picker_folder_list;
            RecyclerView rcvListFolder = ViewBindings.findChildViewById(rootView, id);
            if (rcvListFolder == null) {
                break missingId;
            }

            id = R.id.picker_native_ad;
            FrameLayout flNativeAd = ViewBindings.findChildViewById(rootView, id);
            if (flNativeAd == null) {
                break missingId;
            }

            // Reached only when all nine lookups returned views. The cast requires the root to be
            // a ConstraintLayout.
            return new HomeBinding((ConstraintLayout) rootView, imgClose, tvFolderName, imgArrow, txtNext, secondListView, emptyImage, emptyText, rcvListFolder, flNativeAd);
        }
        // getResourceName turns the numeric id into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
