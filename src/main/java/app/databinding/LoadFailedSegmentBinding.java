package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the banner shown when object detection fails: a preview of the image, the message and
 * a retry button.
 */
public abstract class LoadFailedSegmentBinding extends ViewDataBinding {
    @NonNull
    public final TextView applyButton;

    @NonNull
    public final ImageView containerFrame;

    /**
     * The message text.
     */
    @NonNull
    public final TextView rootLayout;

    protected LoadFailedSegmentBinding(Object component, View root, int fieldsCount, TextView applyButton, ImageView containerFrame, TextView rootLayout) {
        super(component, root, fieldsCount);
        this.applyButton = applyButton;
        this.containerFrame = containerFrame;
        this.rootLayout = rootLayout;
    }
}
