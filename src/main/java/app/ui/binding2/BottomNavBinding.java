package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.g_2;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Base for the bottom-navigation layout. Subclasses supply every view positionally.
 */
public abstract class BottomNavBinding extends g_2 {


    @NonNull
    public final BottomNavigationView bottomNavigation;

    @NonNull
    public final FrameLayout frameFirst;

    @NonNull
    public final FrameLayout frameSecond;

    @NonNull
    public final View divider;

    /**
     * frameFirst and frameSecond share a type, so swapped arguments compile but bind the wrong
     * frames.
     */
    protected BottomNavBinding(Object bindingComponent, View root, int localFieldCount, BottomNavigationView bottomNavigation, FrameLayout frameFirst, FrameLayout frameSecond, View divider) {
        super(bindingComponent, root, localFieldCount);
        this.bottomNavigation = bottomNavigation;
        this.frameFirst = frameFirst;
        this.frameSecond = frameSecond;
        this.divider = divider;
    }
}
