/*
 * Abstract data-binding holder for a toolbar: a root ConstraintLayout, an image and a
 * LinearLayout, each set once by a subclass constructor.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final ImageView imageView;
    public final LinearLayout linearLayout;

    protected ToolbarBinding(
            Object bindingComponent,
            View root,
            int sourceId,
            ConstraintLayout rootLayout,
            ImageView imageView,
            LinearLayout linearLayout
    ) {
        // Runs before the fields below are assigned, so they cannot be read during the superclass
        // constructor.
        super(bindingComponent, root, sourceId);
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.linearLayout = linearLayout;
    }
}
