/*
 * Binds the camera page in one pass: bind finds the preview view, the top panel, the cancel label,
 * the capture and lens buttons, and the included capture bar. It then hands the bar's root to
 * CameraBarBinding.bind, so the nested binding is complete before this one is constructed. The
 * inflate overloads inflate detached and then call bind. If any required view is absent, binding
 * stops at the first one and throws with its resource name.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elrino.artimindchatbox.R;

/**
 * View binding of picker_camera.xml, the camera page.
 */
public final class CameraBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final PreviewView viewFinder;

    @NonNull
    public final LinearLayout topPanel;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final ImageView btnCapture;

    @NonNull
    public final ImageView btnSwitchLen;

    @NonNull
    public final CameraBarBinding includedBar;

    private CameraBinding(@NonNull FrameLayout rootView, @NonNull PreviewView viewFinder, @NonNull LinearLayout topPanel, @NonNull TextView tvCancel, @NonNull ImageView btnCapture, @NonNull ImageView btnSwitchLen, @NonNull CameraBarBinding includedBar) {
        this.rootView = rootView;
        this.viewFinder = viewFinder;
        this.topPanel = topPanel;
        this.tvCancel = tvCancel;
        this.btnCapture = btnCapture;
        this.btnSwitchLen = btnSwitchLen;
        this.includedBar = includedBar;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CameraBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CameraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false at inflation, and the root is added by hand afterwards, which
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.picker_camera, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CameraBinding bind(@NonNull View rootView) {
        int id;
        // The id is reassigned before every lookup so that a break reports the view that was
        // missing; lookups run in order and stop at the first gap.
        missingId: {
            id = R.id.picker_view_finder;
            // Each assignment casts the found view to the variable's type, so a view of another
            // class throws ClassCastException here instead of the missing-view exception.
            PreviewView viewFinder = ViewBindings.findChildViewById(rootView, id);
            if (viewFinder == null) {
                break missingId;
            }

            id = R.id.picker_camera_panel;
            LinearLayout topPanel = ViewBindings.findChildViewById(rootView, id);
            if (topPanel == null) {
                break missingId;
            }

            id = R.id.picker_camera_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.picker_capture;
            ImageView btnCapture = ViewBindings.findChildViewById(rootView, id);
            if (btnCapture == null) {
                break missingId;
            }

            id = R.id.picker_switch_lens;
            ImageView btnSwitchLen = ViewBindings.findChildViewById(rootView, id);
            if (btnSwitchLen == null) {
                break missingId;
            }

            id = R.id.picker_camera_bar;
            // The include is found by the id on its include tag, which replaces its layout root's
            // own id. The variable is typed as View, so any root class passes here, and
            // CameraBarBinding.bind later requires a LinearLayout.
            View includedBarView = ViewBindings.findChildViewById(rootView, id);
            if (includedBarView == null) {
                break missingId;
            }
            // This can throw the nested binding's own missing-view exception, which names an id
            // inside picker_camera_bar rather than one of this layout.
            CameraBarBinding includedBar = CameraBarBinding.bind(includedBarView);

            // The root must be a FrameLayout, or the cast throws ClassCastException.
            return new CameraBinding((FrameLayout) rootView, viewFinder, topPanel, tvCancel, btnCapture, btnSwitchLen, includedBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
