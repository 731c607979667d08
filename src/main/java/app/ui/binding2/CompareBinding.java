/*
 * Abstract data-binding holder for a before/after comparison layout: it exposes the slider, a
 * preview image, three option rows, a list, a switch, two link texts and a divider as public final
 * fields. A subclass constructor finds each view in the inflated layout and passes it here in a
 * fixed parameter order. The base only stores the references, so the subclass decides which
 * inflated view ends up in which field.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.main.coreai.widget.slide.BeforeAfterSlider;

public abstract class CompareBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final ImageView imageView;
    public final BeforeAfterSlider beforeAfterSlider;
    public final LinearLayout layoutContinue;
    public final LinearLayout layoutB;
    public final LinearLayout layoutC;
    public final RecyclerView recyclerView;
    public final SwitchCompat switchView;
    public final TextView textA;
    public final TextView textPrivacyPolicy;
    public final TextView textTermsOfService;
    public final View divider;

    /**
     * Order is the contract here: three LinearLayouts and three TextViews share a type, so a
     * caller that swaps two of them still compiles but binds the wrong view to the field.
     */
    protected CompareBinding(
            Object bindingComponent,
            View root,
            int sourceId,
            ConstraintLayout rootLayout,
            ImageView imageView,
            BeforeAfterSlider beforeAfterSlider,
            LinearLayout layoutContinue,
            LinearLayout layoutB,
            LinearLayout layoutC,
            RecyclerView recyclerView,
            SwitchCompat switchView,
            TextView textA,
            TextView textPrivacyPolicy,
            TextView textTermsOfService,
            View divider
    ) {
        // The superclass constructor runs before any field below is set, so nothing may read these
        // fields during that call.
        super(bindingComponent, root, sourceId);
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.beforeAfterSlider = beforeAfterSlider;
        this.layoutContinue = layoutContinue;
        this.layoutB = layoutB;
        this.layoutC = layoutC;
        this.recyclerView = recyclerView;
        this.switchView = switchView;
        this.textA = textA;
        this.textPrivacyPolicy = textPrivacyPolicy;
        this.textTermsOfService = textTermsOfService;
        this.divider = divider;
    }
}
