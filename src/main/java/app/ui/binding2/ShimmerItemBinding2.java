package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.facebook.shimmer.ShimmerFrameLayout;

import res.ViewIds;

/**
 * View binding for a layout with a {@link ShimmerFrameLayout} root.
 */
public final class ShimmerItemBinding2 implements androidx.viewbinding.ViewBinding {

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
     * The TextView instance bound to {@code ViewIds.adBody}.
     */
    @NonNull
    public final TextView subtitleView;

    /**
     * The LinearLayout instance bound to {@code ViewIds.contentLayout}.
     */
    @NonNull
    public final LinearLayout contentLayout;

    /**
     * The root ShimmerFrameLayout.
     */
    @NonNull
    public final ShimmerFrameLayout shimmerView;

    /**
     * Private, so instances come only from bind. rootView and shimmerView are always the same
     * object.
     */
    private ShimmerItemBinding2(@NonNull ShimmerFrameLayout rootView, @NonNull ImageView imageView, @NonNull TextView titleView, @NonNull TextView subtitleView, @NonNull LinearLayout contentLayout, @NonNull ShimmerFrameLayout shimmerView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.contentLayout = contentLayout;
        this.shimmerView = shimmerView;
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
     * @return the new instance of {@link ShimmerItemBinding2}.
     * @throws NullPointerException if a required view is missing.
     */
    @NonNull
    public static ShimmerItemBinding2 bind(@NonNull View rootView) {

        // Holds the id being looked up, so after a break it names the first missing view.
        int id;
        // Lookups run in field order, and the first null leaves the block without checking the
        // rest. A view that exists but has another class throws ClassCastException instead.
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
            id = ViewIds.adBody;
            TextView subtitleView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }
            id = ViewIds.contentLayout;
            LinearLayout contentLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            // The root cast runs only after every child is found. A root that is not a
            // ShimmerFrameLayout therefore throws ClassCastException only when no child is
            // missing.
            return new ShimmerItemBinding2((ShimmerFrameLayout) rootView, imageView, titleView, subtitleView, contentLayout, (ShimmerFrameLayout) rootView);
        }
        // A required view is missing.
        String name = rootView.getResources().getResourceName(id);
        // getResourceName throws Resources.NotFoundException when the id has no resource name, and
        // that replaces this exception.
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
