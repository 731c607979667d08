package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.MediaView;

import res.ViewIds;

/**
 * View binding for a native ad layout with a {@link ShimmerFrameLayout} root.
 */
public final class NativeAdSmallBinding implements androidx.viewbinding.ViewBinding {

    /**
     * Backing root view for this binding.
     */
    @NonNull
    private final ShimmerFrameLayout rootView;

    /**
     * The ImageView instance bound to {@code ViewIds.adImage}.
     */
    @NonNull
    public final ImageView imageView;

    /**
     * The TextView instance bound to {@code ViewIds.adTitle}.
     */
    @NonNull
    public final TextView titleView;

    /**
     * The TextView instance bound to {@code ViewIds.adAction}.
     */
    @NonNull
    public final TextView subtitleView;

    /**
     * The TextView instance bound to {@code ViewIds.adBody}.
     */
    @NonNull
    public final TextView bodyView;

    /**
     * The MediaView instance bound to {@code ViewIds.adMedia}.
     */
    @NonNull
    public final MediaView mediaView;

    /**
     * The LinearLayout instance bound to {@code ViewIds.adSmallContentLayout}.
     */
    @NonNull
    public final LinearLayout contentLayout;

    /**
     * The root ShimmerFrameLayout.
     */
    @NonNull
    public final ShimmerFrameLayout shimmerView;

    /**
     * The TextView instance bound to {@code ViewIds.adLabel}.
     */
    @NonNull
    public final TextView actionView;

    /**
     * Private, so instances come only from bind. rootView and shimmerView are the same object.
     * Five TextView parameters share a type, so argument order must match this list exactly.
     */
    private NativeAdSmallBinding(@NonNull ShimmerFrameLayout rootView, @NonNull ImageView imageView, @NonNull TextView titleView, @NonNull TextView subtitleView, @NonNull TextView bodyView, @NonNull MediaView mediaView, @NonNull LinearLayout contentLayout, @NonNull ShimmerFrameLayout shimmerView, @NonNull TextView actionView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.bodyView = bodyView;
        this.mediaView = mediaView;
        this.contentLayout = contentLayout;
        this.shimmerView = shimmerView;
        this.actionView = actionView;
    }

    @NonNull
    @Override
    public ShimmerFrameLayout getRoot() {
        return rootView;
    }

    /**
     * Binds the views of an inflated layout.
     *
     * @param rootView The root view of the layout.
     * @return the new instance of {@link NativeAdSmallBinding}.
     * @throws NullPointerException if a required view is missing.
     */
    @NonNull
    public static NativeAdSmallBinding bind(@NonNull View rootView) {

        // Holds the id being looked up, so the exception after a break names the first missing
        // view.
        int id;
        // Lookups run in order, and the first null breaks out without checking later ids. A
        // present view of another class throws ClassCastException instead.
        missingId: {
            id = ViewIds.adImage;
            ImageView imageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }
            id = ViewIds.adTitle;
            TextView titleView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }
            id = ViewIds.adAction;
            TextView subtitleView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }
            id = ViewIds.adBody;
            TextView bodyView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (bodyView == null) {
                break missingId;
            }
            id = ViewIds.adMedia;
            MediaView mediaView = (MediaView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (mediaView == null) {
                break missingId;
            }
            id = ViewIds.adSmallContentLayout;
            LinearLayout contentLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            // This cast runs before the adLabel lookup, so a root of the wrong class fails with
            // ClassCastException even when adLabel is missing too.
            ShimmerFrameLayout shimmerView = (ShimmerFrameLayout) rootView;

            id = ViewIds.adLabel;
            TextView actionView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (actionView == null) {
                break missingId;
            }

            // The root is cast again here and is the same object as shimmerView.
            return new NativeAdSmallBinding((ShimmerFrameLayout) rootView, imageView, titleView, subtitleView, bodyView, mediaView, contentLayout, shimmerView, actionView);
        }
        // A required view is missing.
        String name = rootView.getResources().getResourceName(id);
        // getResourceName throws Resources.NotFoundException for an id with no resource name,
        // replacing this exception.
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
