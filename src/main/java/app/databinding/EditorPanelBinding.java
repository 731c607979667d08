/*
 * Declares final references to fifteen views of an editor panel layout: six AppCompatImageViews,
 * two FrameLayouts, one ImageView, two TextViews and four plain Views. A subclass passes the views
 * it has found into the protected constructor. That constructor forwards the component, root and
 * field count to ViewDataBinding and stores each view in the field of the same name.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class EditorPanelBinding extends ViewDataBinding {

    public final AppCompatImageView backButton;
    public final AppCompatImageView saveButton;
    public final View dividerTop;
    public final FrameLayout canvasFrame;
    public final FrameLayout previewFrame;
    public final AppCompatImageView rotateButton;
    public final AppCompatImageView flipButton;
    public final ImageView overlayImage;
    public final AppCompatImageView zoomInButton;
    public final AppCompatImageView zoomOutButton;
    public final View selectionRing;
    public final TextView statusText;
    public final TextView hintText;
    public final View gridLine;
    public final View borderLine;

    /**
     * Values are stored as passed, null included. Because the fields are final, pointing a field
     * at a different view means building a new binding.
     */
    protected EditorPanelBinding(
        Object bindingComponent,
        View root,
        int localFieldCount,
        AppCompatImageView backButton,
        AppCompatImageView saveButton,
        View dividerTop,
        FrameLayout canvasFrame,
        FrameLayout previewFrame,
        AppCompatImageView rotateButton,
        AppCompatImageView flipButton,
        ImageView overlayImage,
        AppCompatImageView zoomInButton,
        AppCompatImageView zoomOutButton,
        View selectionRing,
        TextView statusText,
        TextView hintText,
        View gridLine,
        View borderLine
    ) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.saveButton = saveButton;
        this.dividerTop = dividerTop;
        this.canvasFrame = canvasFrame;
        this.previewFrame = previewFrame;
        this.rotateButton = rotateButton;
        this.flipButton = flipButton;
        this.overlayImage = overlayImage;
        this.zoomInButton = zoomInButton;
        this.zoomOutButton = zoomOutButton;
        this.selectionRing = selectionRing;
        this.statusText = statusText;
        this.hintText = hintText;
        this.gridLine = gridLine;
        this.borderLine = borderLine;
    }

}
