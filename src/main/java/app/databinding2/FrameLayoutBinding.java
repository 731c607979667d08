/*
 * Binds the picker screen's frame, picker_activity, whose root FrameLayout must hold one required
 * child, picker_container. inflate builds the view tree and passes its root to bind. bind looks up
 * the child and wraps both views, or throws a NullPointerException that names the missing id's
 * resource.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elrino.artimindchatbox.R;

/**
 * View binding of picker_activity.xml, the picker screen's frame.
 */
public final class FrameLayoutBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout container;

    /**
     * Private, so bind is the only place an instance is made, and only after the lookup succeeded.
     */
    private FrameLayoutBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container) {
        this.rootView = rootView;
        this.container = container;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FrameLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a parent and is attached nowhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FrameLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach. The view is added by hand instead, so the
        // returned root is the layout's own root and not the parent. When attachToParent is true,
        // parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.picker_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FrameLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block with id still set to the view that
        // was missing, and the code after the block builds the message from it.
        missingId: {
            id = R.id.picker_container;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a FrameLayout; any other root throws
            // ClassCastException.
            return new FrameLayoutBinding((FrameLayout) rootView, container);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
