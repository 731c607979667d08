/*
 * Exposes a LottieAnimationView, a ConstraintLayout panel and a TextView of the status layout, and
 * inflates LayoutIds.lottie_status into a binding. The two-argument inflate passes a null parent
 * and false to ViewDataBinding and casts the result. Because nothing is attached, the caller must
 * place the root in a hierarchy.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import app.beauty2.LayoutIds;

public abstract class LottieStatusBinding extends ViewDataBinding {

    public final LottieAnimationView animationView;
    public final ConstraintLayout rootPanel;
    public final TextView messageText;

    /**
     * LottieStatusBindingImpl fills these three parameters from slots 2, 1 and 3 of its mapped
     * array, in that order.
     */
    protected LottieStatusBinding(
        Object bindingComponent,
        View root,
        int localFieldCount,
        LottieAnimationView animationView,
        ConstraintLayout rootPanel,
        TextView messageText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.animationView = animationView;
        this.rootPanel = rootPanel;
        this.messageText = messageText;
    }

    public static LottieStatusBinding inflate(
        LayoutInflater inflater
    ) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static LottieStatusBinding inflate(
        LayoutInflater inflater,
        Object bindingComponent
    ) {
        return (LottieStatusBinding) ViewDataBinding.inflateInternal(
            inflater,
            LayoutIds.lottie_status,
            null,
            false,
            bindingComponent
        );
    }

}
