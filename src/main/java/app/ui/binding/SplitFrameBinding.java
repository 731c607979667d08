/*
 * Binds a RelativeLayout that must contain two FrameLayout children, looking each one up by id and
 * failing at once if either is missing. bind checks the first frame, then the second. The private
 * constructor stores the root twice, as rootView and as container.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import K2.ViewBinding;
import K2.ViewBindings;
import sdk.init.ViewIds;

public final class SplitFrameBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout firstFrame;

    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final FrameLayout secondFrame;

    /**
     * bind passes the same RelativeLayout as both container and myLayout, so getRoot and the
     * container field refer to one view.
     */
    private SplitFrameBinding(@NonNull RelativeLayout container, @NonNull FrameLayout firstFrame, @NonNull FrameLayout secondFrame, @NonNull RelativeLayout myLayout) {
        this.rootView = container;
        this.firstFrame = firstFrame;
        this.container = myLayout;
        this.secondFrame = secondFrame;
    }

    @Override // K2.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static SplitFrameBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup so the error message names the view that was not
        // found; if firstFrame is missing, secondFrame is never looked up.
        int id = ViewIds.firstFrame;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (frameLayout != null) {
            id = ViewIds.secondFrame;
            FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (frameLayout2 != null) {
                // The root itself is cast, so a root that is not a RelativeLayout throws
                // ClassCastException instead of the missing-view error.
                RelativeLayout relativeLayout = (RelativeLayout) rootView;
                return new SplitFrameBinding(relativeLayout, frameLayout, frameLayout2, relativeLayout);
            }
        }
        // Reached only when a lookup returns null; getResourceName turns the failing id into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
