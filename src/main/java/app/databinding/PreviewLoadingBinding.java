/*
 * A data-binding base for a loading view that holds a Lottie animation and a text view, both set
 * through the protected constructor in the order given.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

public abstract class PreviewLoadingBinding extends androidx.databinding.ViewDataBinding
{
    public final LottieAnimationView lottieView;

    public final TextView textView7;

    protected PreviewLoadingBinding(Object obj, View view, int i, LottieAnimationView lottieView, TextView textView7)
    {
        super(obj, view, i);
        this.lottieView = lottieView;
        this.textView7 = textView7;
    }
}
