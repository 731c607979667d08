/*
 * Resolves the collection screen's back button, pager, circle indicator and two ConstraintLayout
 * Groups by id into public final fields. Changing a Group's visibility changes every view it
 * references, so groupHasConnect and groupNoConnect each switch a whole set of views at once.
 * CircleIndicator3 is the indicator type that works with the ViewPager2 held in viewPager.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import com.elrino.artimindchatbox.R;

import me.relex.circleindicator.CircleIndicator3;

/**
 * Binding of vsl_fitting_activity_collection, the fitting collection screen, as the beauty_full mapper creates it.
 */
public class VslFittingActivityCollectionBinding extends LayoutBinding {
    public final View btnBack;
    public final ViewPager2 viewPager;
    public final CircleIndicator3 indicator;
    public final Group groupHasConnect;
    public final Group groupNoConnect;

    public VslFittingActivityCollectionBinding(@NonNull DataBindingComponent component, @NonNull View root) {
        super(component, root);
        btnBack = root.findViewById(R.id.btn_back);
        viewPager = root.findViewById(R.id.view_pager);
        indicator = root.findViewById(R.id.indicator);
        groupHasConnect = root.findViewById(R.id.group_has_connect);
        groupNoConnect = root.findViewById(R.id.group_no_connect);
    }
}
