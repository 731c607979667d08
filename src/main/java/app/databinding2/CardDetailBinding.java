/*
 * Binds the camera tile: bind checks for the tile's label below the root and only then builds the
 * binding, and both inflate overloads funnel into bind after inflating. With a single required
 * view, the binding either holds that label or is never created, and getRoot returns the
 * FrameLayout root.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elrino.artimindchatbox.R;

/**
 * View binding of picker_item_camera.xml, the camera button tile.
 */
public final class CardDetailBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView labelText;

    private CardDetailBinding(@NonNull FrameLayout rootView, @NonNull TextView labelText) {
        this.rootView = rootView;
        this.labelText = labelText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CardDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached, with parent supplying LayoutParams. When attachToParent
        // is true the root is then added to parent, so parent must not be null in that case.
        View root = inflater.inflate(R.layout.picker_item_camera, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardDetailBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.picker_camera_label;
            // Only the root's descendants are searched, so the label must sit below the root
            // rather than be the root itself.
            TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            // The cast throws ClassCastException unless the layout's root is a FrameLayout.
            return new CardDetailBinding((FrameLayout) rootView, labelText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
