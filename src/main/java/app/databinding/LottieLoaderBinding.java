/*
 * Holds final references to a LottieAnimationView, a ConstraintLayout panel and a TextView of a
 * loader layout, and inflates that layout. The one-argument inflate fetches the default component
 * and hands off to the two-argument one. That overload inflates LayoutIds.lottie_loader with no
 * parent, leaving the root unattached, and casts the result.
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

public abstract class LottieLoaderBinding extends ViewDataBinding {

    public final LottieAnimationView animationView;
    public final ConstraintLayout rootPanel;
    public final TextView messageText;

    protected LottieLoaderBinding(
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

    public static LottieLoaderBinding inflate(
        LayoutInflater inflater
    ) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static LottieLoaderBinding inflate(
        LayoutInflater inflater,
        Object bindingComponent
    ) {
        // The cast succeeds only when the binding built for lottie_loader is a
        // LottieLoaderBinding.
        return (LottieLoaderBinding) ViewDataBinding.inflateInternal(
            inflater,
            LayoutIds.lottie_loader,
            null,
            false,
            bindingComponent
        );
    }

}
