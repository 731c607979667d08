/*
 * Abstract data binding type that holds seventeen child views of a panel layout: a frame
 * container, seven image icons, a Lottie animation view, two recycler views, three text views and
 * three plain views. It only stores what its constructor is given and offers no inflate or bind
 * methods of its own. A subclass must locate the views and pass them in.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LottieRecyclerBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;

    @NonNull
    public final AppCompatImageView brushIcon;

    @NonNull
    public final AppCompatImageView undoIcon;

    @NonNull
    public final AppCompatImageView redoIcon;

    @NonNull
    public final AppCompatImageView zoomIcon;

    @NonNull
    public final AppCompatImageView compareIcon;

    @NonNull
    public final AppCompatImageView maskIcon;

    @NonNull
    public final AppCompatImageView helpIcon;

    @NonNull
    public final LottieAnimationView loadingAnimation;

    @NonNull
    public final RecyclerView toolList;

    @NonNull
    public final RecyclerView colorList;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView hintText;

    @NonNull
    public final View topDivider;

    @NonNull
    public final View bottomDivider;

    @NonNull
    public final View overlay;

    /**
     * Parameters come in field declaration order and are assigned one to one. A subclass must pass
     * them in this exact order, because several share a type and a swap would still compile.
     */
    protected LottieRecyclerBinding(Object component, View root, int fieldsCount, FrameLayout container, AppCompatImageView brushIcon, AppCompatImageView undoIcon, AppCompatImageView redoIcon, AppCompatImageView zoomIcon, AppCompatImageView compareIcon, AppCompatImageView maskIcon, AppCompatImageView helpIcon, LottieAnimationView loadingAnimation, RecyclerView toolList, RecyclerView colorList, AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView hintText, View topDivider, View bottomDivider, View overlay) {
        // fieldsCount is forwarded as is; it sets how many observable field slots ViewDataBinding
        // reserves.
        super(component, root, fieldsCount);
        this.container = container;
        this.brushIcon = brushIcon;
        this.undoIcon = undoIcon;
        this.redoIcon = redoIcon;
        this.zoomIcon = zoomIcon;
        this.compareIcon = compareIcon;
        this.maskIcon = maskIcon;
        this.helpIcon = helpIcon;
        this.loadingAnimation = loadingAnimation;
        this.toolList = toolList;
        this.colorList = colorList;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.hintText = hintText;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.overlay = overlay;
    }

}
