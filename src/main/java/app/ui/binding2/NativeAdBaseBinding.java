/*
 * Holds three views shared by subclasses as public final fields, filled from constructor arguments
 * rather than found by id. A subclass passes views it has already located. localFieldCount goes
 * straight to ViewDataBinding as the number of observable fields the subclass tracks.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the load-done screen's binding: the native-ad container, its image and the root. Subclasses supply
 * every view positionally.
 */
public abstract class NativeAdBaseBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout nativeAdContainer;
    @NonNull
    public final ImageView nativeAdImage;
    @NonNull
    public final LinearLayout rootLayout;

    protected NativeAdBaseBinding(Object bindingComponent, View root, int localFieldCount,
                                  ConstraintLayout nativeAdContainer, ImageView nativeAdImage, LinearLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.nativeAdContainer = nativeAdContainer;
        this.nativeAdImage = nativeAdImage;
        this.rootLayout = rootLayout;
    }
}
