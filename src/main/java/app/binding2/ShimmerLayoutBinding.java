/*
 * Wraps an inflated shimmer layout in a view binding. bind checks that the root holds the content
 * child, casts the root, and returns an object exposing both. The private constructor means
 * instances come only from bind.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import app.R;

/**
 * ViewBinding implementation for ShimmerFrame layout.
 */
public final class ShimmerLayoutBinding implements ViewBinding {
    @NonNull
    private final ShimmerFrameLayout rootLayout;

    @NonNull
    public final LinearLayout layoutContent;
    /**
     * The same object as the root, so getRoot and this field return one instance.
     */
    @NonNull
    public final ShimmerFrameLayout shimmerFrameLayout;

    private ShimmerLayoutBinding(@NonNull ShimmerFrameLayout rootLayout,
                                 @NonNull LinearLayout layoutContent,
                                 @NonNull ShimmerFrameLayout shimmerFrameLayout) {
        this.rootLayout = rootLayout;
        this.layoutContent = layoutContent;
        this.shimmerFrameLayout = shimmerFrameLayout;
    }

    @Override
    @NonNull
    public ShimmerFrameLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ShimmerLayoutBinding bind(@NonNull View rootView) {
        int contentId = R.id.layout_content;
        // findChildViewById searches the root's subtree for the id; a null result means the layout
        // lacks the content view.
        LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, contentId);
        if (layoutContent == null) {
            // The message carries the resource name from getResourceName, so the missing id reads
            // clearly in the stack trace.
            throw new NullPointerException("Missing required view with ID: "
                                                   + rootView.getResources().getResourceName(contentId));
        }

        // The cast fails with ClassCastException if the root is not a ShimmerFrameLayout.
        ShimmerFrameLayout rootLayout = (ShimmerFrameLayout) rootView;
        return new ShimmerLayoutBinding(rootLayout,
                                        layoutContent,
                                        rootLayout);
    }
}
