/*
 * Abstract data-binding holder that exposes a bottom navigation bar, two frame layouts and a
 * divider as public final fields. A concrete subclass finds these views in an inflated layout and
 * hands them to the constructor, which passes the component, root and observed-field count to
 * ViewDataBinding before storing each view.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class BottomNavBinding extends ViewDataBinding {


    @NonNull
    public final BottomNavigationView bottomNavigation;

    @NonNull
    public final FrameLayout frameFirst;

    @NonNull
    public final FrameLayout frBanner;

    @NonNull
    public final View divider;

    /**
     * frameFirst and frBanner share a type, so swapped arguments compile but bind the wrong
     * frames.
     */
    protected BottomNavBinding(Object bindingComponent, View root, int localFieldCount, BottomNavigationView bottomNavigation, FrameLayout frameFirst, FrameLayout frBanner, View divider) {
        super(bindingComponent, root, localFieldCount);
        this.bottomNavigation = bottomNavigation;
        this.frameFirst = frameFirst;
        this.frBanner = frBanner;
        this.divider = divider;
    }
}
