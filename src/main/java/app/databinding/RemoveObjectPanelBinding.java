/*
 * Declares final references to seven views of the remove-object panel: two ConstraintLayouts, two
 * ImageViews, a RoundedCornerImageView preview and two TextViews. The protected constructor
 * forwards the component, root and field count to ViewDataBinding and stores each view as passed,
 * in parameter order.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.elrino.beauty_full.common.removeobject.internal.ui.widgets.RoundedCornerImageView;

public abstract class RemoveObjectPanelBinding extends ViewDataBinding {

    public final ConstraintLayout leftPanel;
    public final ConstraintLayout rightPanel;
    public final ImageView leftIcon;
    public final ImageView rightIcon;
    public final RoundedCornerImageView previewImage;
    public final TextView titleText;
    public final TextView subtitleText;

    /**
     * RemoveObjectPanelBindingImpl passes the layout's root as leftPanel, so leftPanel and the
     * root are one view.
     */
    protected RemoveObjectPanelBinding(
        Object bindingComponent,
        View root,
        int localFieldCount,
        ConstraintLayout leftPanel,
        ConstraintLayout rightPanel,
        ImageView leftIcon,
        ImageView rightIcon,
        RoundedCornerImageView previewImage,
        TextView titleText,
        TextView subtitleText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.previewImage = previewImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

}
