/*
 * Abstract data-binding holder for a result card: an outer LinearLayout, a ConstraintLayout, a
 * CardView, two images, four texts and a SliderView, all public final fields. A subclass
 * constructor resolves the inflated views and passes them here once; the class itself only stores
 * them.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.main.coreai.widget.SliderView;

public abstract class ResultCardBinding extends ViewDataBinding {
    public final LinearLayout container;
    public final ConstraintLayout rootLayout;
    public final CardView cardView;
    public final ImageView imageStart;
    public final ImageView imageEnd;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView valueText;
    public final TextView noteText;
    public final SliderView sliderView;

    /**
     * Two ImageViews and four TextViews share types, so the parameter order alone decides which
     * view lands in which field; a swapped argument compiles and binds the wrong view.
     */
    protected ResultCardBinding(
            Object bindingComponent,
            View root,
            int sourceId,
            LinearLayout container,
            ConstraintLayout rootLayout,
            CardView cardView,
            ImageView imageStart,
            ImageView imageEnd,
            TextView titleText,
            TextView subtitleText,
            TextView valueText,
            TextView noteText,
            SliderView sliderView
    ) {
        // The superclass constructor runs first, so the fields below are still unset during that
        // call.
        super(bindingComponent, root, sourceId);
        this.container = container;
        this.rootLayout = rootLayout;
        this.cardView = cardView;
        this.imageStart = imageStart;
        this.imageEnd = imageEnd;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.noteText = noteText;
        this.sliderView = sliderView;
    }
}
