/*
 * View binding, not data binding, for a LinearLayout root that wraps a single required
 * FrameLayout. bind looks that frame up by ID and either returns a binding holding both views or
 * throws if it is absent.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import res.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IncludeFrameBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final FrameLayout frameContainer;

    private IncludeFrameBinding(LinearLayout rootView, FrameLayout frameContainer) {
        this.rootView = rootView;
        this.frameContainer = frameContainer;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static IncludeFrameBinding bind(View root) {
        int viewId = ViewIds.frameContainer;
        // The lookup searches only the children of root, not root itself.
        FrameLayout frameContainer = (FrameLayout) ViewBindings.findChildViewById(root, viewId);
        if (frameContainer == null) {
            // Builds a readable message from the ID's resource name; casting root to LinearLayout
            // below throws ClassCastException for any other root type.
            String missingId = root.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new IncludeFrameBinding((LinearLayout) root, frameContainer);
    }

}
