package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;

import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.Objects;

/**
 * View binding for a layout that is a single {@link ShimmerFrameLayout}.
 */
public final class ShimmerRootBinding implements androidx.viewbinding.ViewBinding {

    /**
     * Backing root view for this binding.
     */
    @NonNull
    private final ShimmerFrameLayout rootView;

    private ShimmerRootBinding(@NonNull ShimmerFrameLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public ShimmerFrameLayout getRoot() {
        return rootView;
    }

    /**
     * Binds an inflated layout.
     *
     * @param rootView The root view of the layout.
     * @return the new instance of {@link ShimmerRootBinding}.
     */
    @NonNull
    public static ShimmerRootBinding bind(@NonNull View rootView) {
        // A null root fails here with a NullPointerException naming rootView, before the cast is
        // reached.
        Objects.requireNonNull(rootView, "rootView");
        // No children are looked up. A root that is not a ShimmerFrameLayout throws
        // ClassCastException here.
        return new ShimmerRootBinding((ShimmerFrameLayout) rootView);
    }
}
