/*
 * Binds the captured-photo panel: bind looks up the preview image and the back and done labels
 * under the given root, and only then constructs the binding, so every constructed binding holds
 * all three views. Both inflate overloads inflate without attaching and end in bind. CameraBinding
 * also calls bind directly on the panel included in the camera page. A missing view ends binding
 * with an exception naming its id.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elrino.artimindchatbox.R;

/**
 * View binding of picker_camera_bar.xml, the review panel of a captured photo.
 */
public final class CameraBarBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView txtBack;

    @NonNull
    public final TextView txtDone;

    private CameraBarBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView, @NonNull TextView txtBack, @NonNull TextView txtDone) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.txtBack = txtBack;
        this.txtDone = txtDone;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CameraBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CameraBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false and adds the root by hand, so parent only supplies
        // LayoutParams. Passing attachToParent true with a null parent throws NullPointerException
        // at addView.
        View root = inflater.inflate(R.layout.picker_camera_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CameraBarBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores the id before the lookup, so breaking out of the block leaves the id of
        // the first missing view. Views are checked in field order, and later ones are not looked
        // up.
        missingId: {
            id = R.id.picker_captured_image;
            // ViewBindings.findChildViewById searches the root's children and their descendants,
            // not the root itself, and returns null when nothing has the id.
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.picker_capture_back;
            TextView txtBack = ViewBindings.findChildViewById(rootView, id);
            if (txtBack == null) {
                break missingId;
            }

            id = R.id.picker_capture_done;
            TextView txtDone = ViewBindings.findChildViewById(rootView, id);
            if (txtDone == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a LinearLayout, for instance
            // when bind is given a view from another layout.
            return new CameraBarBinding((LinearLayout) rootView, imageView, txtBack, txtDone);
        }
        // getResourceName gives the package-qualified name, such as pkg:id/picker_capture_done,
        // for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
