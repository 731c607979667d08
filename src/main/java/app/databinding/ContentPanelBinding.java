/*
 * Holds typed references to the ten child views of the content panel layout and its
 * ConstraintLayout root, using view binding rather than data binding. Callers either inflate the
 * layout through one of the inflate overloads or bind a view that is already inflated. Both paths
 * end in bind, which looks up every child by id in a fixed order and builds the binding only if
 * all of them are found. Otherwise bind throws a NullPointerException naming the first id it could
 * not find, so no instance ever holds a missing view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.beauty2.LayoutIds;
import app.beauty2.ViewIds;

public final class ContentPanelBinding implements ViewBinding {
    /**
     * Private root, exposed only through getRoot. bind casts the inflated view to ConstraintLayout
     * before storing it here, so a layout with another root type fails at that cast with a
     * ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView backButton;

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final AppCompatImageView shareButton;

    @NonNull
    public final AppCompatImageView saveButton;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final ImageView previewImage;

    @NonNull
    public final RecyclerView thumbnailList;

    /**
     * Looked up under ViewIds.contentTitle, not under an id named after this field, so renaming
     * either one means checking the other.
     */
    @NonNull
    public final TextView titleText;

    @NonNull
    public final View topDivider;

    @NonNull
    public final View bottomDivider;

    /**
     * Private, so the only way to build an instance is through bind, which passes a non-null view
     * for every parameter.
     */
    private ContentPanelBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView backButton, @NonNull FrameLayout contentFrame, @NonNull AppCompatImageView shareButton, @NonNull AppCompatImageView saveButton, @NonNull ImageView logoImage, @NonNull ImageView previewImage, @NonNull RecyclerView thumbnailList, @NonNull TextView titleText, @NonNull View topDivider, @NonNull View bottomDivider) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.contentFrame = contentFrame;
        this.shareButton = shareButton;
        this.saveButton = saveButton;
        this.logoImage = logoImage;
        this.previewImage = previewImage;
        this.thumbnailList = thumbnailList;
        this.titleText = titleText;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
    }

    @NonNull
    public static ContentPanelBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching, so the caller must add getRoot to a
        // view hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false and adds the view by hand below. Inflating with
        // attach true would return the parent instead of the layout's own root, and bind needs
        // that root.
        View root = inflater.inflate(LayoutIds.content_panel, parent, false);
        // When this flag is true, parent must be non-null; the single-argument inflate always
        // passes false.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentPanelBinding bind(@NonNull View root) {
        // id is reassigned before each lookup, so when any lookup returns null it still holds the
        // id that failed. For example, if logoImage is missing, the chain stops with id equal to
        // ViewIds.logoImage.
        int id = ViewIds.backButton;
        AppCompatImageView backButton = (AppCompatImageView)ViewBindings.findChildViewById(root, id);
        if (backButton != null) {
            id = ViewIds.contentFrame;
            FrameLayout contentFrame = (FrameLayout)ViewBindings.findChildViewById(root, id);
            if (contentFrame != null) {
                id = ViewIds.shareButton;
                AppCompatImageView shareButton = (AppCompatImageView)ViewBindings.findChildViewById(root, id);
                if (shareButton != null) {
                    id = ViewIds.saveButton;
                    AppCompatImageView saveButton = (AppCompatImageView)ViewBindings.findChildViewById(root, id);
                    if (saveButton != null) {
                        id = ViewIds.logoImage;
                        ImageView logoImage = (ImageView)ViewBindings.findChildViewById(root, id);
                        if (logoImage != null) {
                            id = ViewIds.previewImage;
                            ImageView previewImage = (ImageView)ViewBindings.findChildViewById(root, id);
                            if (previewImage != null) {
                                id = ViewIds.thumbnailList;
                                RecyclerView thumbnailList = (RecyclerView)ViewBindings.findChildViewById(root, id);
                                if (thumbnailList != null) {
                                    id = ViewIds.contentTitle;
                                    TextView titleText = (TextView)ViewBindings.findChildViewById(root, id);
                                    if (titleText != null) {
                                        id = ViewIds.topDivider;
                                        View topDivider = ViewBindings.findChildViewById(root, id);
                                        if (topDivider != null) {
                                            id = ViewIds.bottomDivider;
                                            View bottomDivider = ViewBindings.findChildViewById(root, id);
                                            if (bottomDivider != null) {
                                                return new ContentPanelBinding((ConstraintLayout)root, backButton, contentFrame, shareButton, saveButton, logoImage, previewImage, thumbnailList, titleText, topDivider, bottomDivider);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; the resource name of the failed id becomes
        // the exception message.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
