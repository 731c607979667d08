/*
 * Abstract data-binding holder for a search screen: a gradient text, two ConstraintLayouts, an
 * input field, a frame, an image, a result list, a label and a divider, all public final fields. A
 * subclass constructor finds the inflated views and passes them here in one fixed order.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.veeyaar.supergradienttextview.GradientTextView;

public abstract class SearchBinding extends ViewDataBinding {
    public final GradientTextView gradientText;
    public final ConstraintLayout containerA;
    public final ConstraintLayout containerB;
    public final EditText editText;
    public final FrameLayout frameLayout;
    public final ImageView imageView;
    public final RecyclerView recyclerView;
    public final AppCompatTextView labelText;
    public final View divider;

    /**
     * containerA and containerB are both ConstraintLayouts, so only their position in this list
     * keeps them apart; the same holds for the two text views of different types less strictly.
     */
    protected SearchBinding(
            Object bindingComponent,
            View root,
            int sourceId,
            GradientTextView gradientText,
            ConstraintLayout containerA,
            ConstraintLayout containerB,
            EditText editText,
            FrameLayout frameLayout,
            ImageView imageView,
            RecyclerView recyclerView,
            AppCompatTextView labelText,
            View divider
    ) {
        // Runs before the fields are set, so nothing here is readable during the superclass
        // constructor.
        super(bindingComponent, root, sourceId);
        this.gradientText = gradientText;
        this.containerA = containerA;
        this.containerB = containerB;
        this.editText = editText;
        this.frameLayout = frameLayout;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.labelText = labelText;
        this.divider = divider;
    }
}
