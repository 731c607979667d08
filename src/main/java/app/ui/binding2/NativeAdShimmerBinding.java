package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.MediaView;

import res.ViewIds;

/**
 * View binding for a native ad layout with a {@link ShimmerFrameLayout} root.
 */
public final class NativeAdShimmerBinding implements androidx.viewbinding.ViewBinding {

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
     * The AppCompatButton instance bound to {@code ViewIds.adAction}.
     */
    @NonNull
    public final AppCompatButton actionButton;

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
     * The CardView instance bound to {@code ViewIds.adCard}.
     */
    @NonNull
    public final CardView cardView;

    /**
     * The LinearLayout instance bound to {@code ViewIds.adContentLayout}.
     */
    @NonNull
    public final LinearLayout contentLayout;

    /**
     * The RelativeLayout instance bound to {@code ViewIds.adHeader}.
     */
    @NonNull
    public final RelativeLayout headerLayout;

    /**
     * The root ShimmerFrameLayout.
     */
    @NonNull
    public final ShimmerFrameLayout shimmerView;

    /**
     * The TextView instance bound to {@code ViewIds.adLabel}.
     */
    @NonNull
    public final TextView advertiserView;

    /**
     * Private, so instances come only from bind. rootView and shimmerView hold the same object.
     * titleView, bodyView and advertiserView share a type, so swapped arguments compile but bind
     * the wrong views.
     */
    private NativeAdShimmerBinding(@NonNull ShimmerFrameLayout rootView, @NonNull ImageView imageView, @NonNull TextView titleView, @NonNull AppCompatButton actionButton, @NonNull TextView bodyView, @NonNull MediaView mediaView, @NonNull CardView cardView, @NonNull LinearLayout contentLayout, @NonNull RelativeLayout headerLayout, @NonNull ShimmerFrameLayout shimmerView, @NonNull TextView advertiserView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.titleView = titleView;
        this.actionButton = actionButton;
        this.bodyView = bodyView;
        this.mediaView = mediaView;
        this.cardView = cardView;
        this.contentLayout = contentLayout;
        this.headerLayout = headerLayout;
        this.shimmerView = shimmerView;
        this.advertiserView = advertiserView;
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
     * @return the new instance of {@link NativeAdShimmerBinding}.
     * @throws NullPointerException if a required view is missing.
     */
    @NonNull
    public static NativeAdShimmerBinding bind(@NonNull View rootView) {

        // Holds the id being looked up, so the exception after a break names the first missing
        // view.
        int id;
        // Lookups run in order, and the first null breaks out without checking the remaining ids.
        missingId: {
            id = ViewIds.adImage;
            // A view that exists with another class throws ClassCastException here. Only a null
            // reaches the missing-view path.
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
            AppCompatButton actionButton = (AppCompatButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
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
            id = ViewIds.adCard;
            CardView cardView = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }
            id = ViewIds.adContentLayout;
            LinearLayout contentLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }
            id = ViewIds.adHeader;
            RelativeLayout headerLayout = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            // This cast runs before the adLabel lookup. A root of the wrong class therefore throws
            // ClassCastException even when adLabel is also missing.
            ShimmerFrameLayout shimmerView = (ShimmerFrameLayout) rootView;

            id = ViewIds.adLabel;
            TextView advertiserView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (advertiserView == null) {
                break missingId;
            }

            // The root is cast a second time here and is the same object as shimmerView.
            return new NativeAdShimmerBinding((ShimmerFrameLayout) rootView, imageView, titleView, actionButton, bodyView, mediaView, cardView, contentLayout, headerLayout, shimmerView, advertiserView);
        }
        // A required view is missing.
        String name = rootView.getResources().getResourceName(id);
        // getResourceName throws Resources.NotFoundException for an id with no resource name,
        // replacing this exception.
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
