/*
 * View binding for a shimmer placeholder item: a ShimmerFrameLayout root holding an image, two
 * texts and a LinearLayout. bind finds the four children by ID in a fixed order and builds the
 * binding only when all are present; otherwise it throws naming the first missing ID.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.shimmer.ShimmerFrameLayout;

import res.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ShimmerItemBinding implements ViewBinding {
    private final ShimmerFrameLayout rootView;
    public final ImageView imageView;
    public final TextView textA;
    public final TextView textB;
    public final LinearLayout linearLayout;

    private ShimmerItemBinding(ShimmerFrameLayout rootView, ImageView imageView, TextView textA, TextView textB, LinearLayout linearLayout) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.textA = textA;
        this.textB = textB;
        this.linearLayout = linearLayout;
    }

    @Override
    public ShimmerFrameLayout getRoot() {
        return rootView;
    }

    /**
     * viewId is updated before each lookup, so after a failure it names the view that was missing.
     * Example: if shimmerImage and shimmerTitle are found but shimmerSubtitle is not, the message
     * names shimmerSubtitle and shimmerLayout is never looked up.
     */
    public static ShimmerItemBinding bind(View root) {
        int viewId = ViewIds.shimmerImage;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(root, viewId);
        if (imageView != null) {
            viewId = ViewIds.shimmerTitle;
            TextView textA = (TextView) ViewBindings.findChildViewById(root, viewId);
            if (textA != null) {
                viewId = ViewIds.shimmerSubtitle;
                TextView textB = (TextView) ViewBindings.findChildViewById(root, viewId);
                if (textB != null) {
                    viewId = ViewIds.shimmerLayout;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(root, viewId);
                    if (linearLayout != null) {
                        // Reached only when all four lookups succeed; the cast throws
                        // ClassCastException unless root is a ShimmerFrameLayout.
                        return new ShimmerItemBinding((ShimmerFrameLayout) root, imageView, textA, textB, linearLayout);
                    }
                }
            }
        }
        // Any failed lookup ends here, so exactly one missing ID is reported even when more are
        // absent.
        String missingId = root.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
