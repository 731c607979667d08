/*
 * View binding for a RelativeLayout split into two FrameLayouts, created only through bind. bind
 * looks up the top frame and then the bottom frame below rootView, and on success wraps both
 * together with the root. The root is stored twice: as rootView for getRoot and as contentLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import app.beauty2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SplitLayoutBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final FrameLayout topFrame;
    public final FrameLayout bottomFrame;

    public final RelativeLayout contentLayout;

    private SplitLayoutBinding(RelativeLayout rootView, FrameLayout topFrame, FrameLayout bottomFrame, RelativeLayout contentLayout) {
        this.rootView = rootView;
        this.topFrame = topFrame;
        this.bottomFrame = bottomFrame;
        this.contentLayout = contentLayout;
    }

    public static SplitLayoutBinding bind(View rootView) {
        int id = ViewIds.top_frame;
        FrameLayout topFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (topFrame != null) {
            id = ViewIds.bottom_frame;
            FrameLayout bottomFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (bottomFrame != null) {
                // The cast throws ClassCastException unless the root passed in is a
                // RelativeLayout.
                RelativeLayout relativeLayout = (RelativeLayout) rootView;
                return new SplitLayoutBinding(relativeLayout, topFrame, bottomFrame, relativeLayout);
            }
        }
        // id still names the first frame that was not found. If the top frame exists but the
        // bottom does not, id is bottom_frame, and the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
