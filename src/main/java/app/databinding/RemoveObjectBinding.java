/*
 * Abstract data binding type for the remove-object screen. It holds a button, a frame, a
 * constraint section, a group, images, a toolbar, an option list, texts, an EraseView, plain views
 * and the binding of an included load-failed layout. It has no inflate helpers; a subclass finds
 * the views and passes them all to the constructor, which stores each in a public final field.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elrino.beauty_full.common.removeobject.internal.ui.widgets.EraseView;

public abstract class RemoveObjectBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton applyButton;

    @NonNull
    public final FrameLayout containerFrame;

    /**
     * A ConstraintLayout child section, which the subclass takes from slot 7 (removeContent); it
     * is not the binding's root.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final Group toolGroup;

    @NonNull
    public final ImageView overlayImage;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView toolIcon;

    /**
     * A nested binding object rather than a view; the subclass registers it as contained and runs
     * its bindings along with its own.
     */
    @NonNull
    public final LoadFailedSegmentBinding loadFailedSegment;

    @NonNull
    public final LinearLayout toolbar;

    @NonNull
    public final RecyclerView optionList;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final View divider;

    @NonNull
    public final EraseView eraseView;

    @NonNull
    public final View maskView;

    @NonNull
    public final View footerDivider;

    /**
     * Takes sixteen values in declaration order after fieldsCount. TextView and View parameters
     * repeat, so a swapped argument would still compile.
     */
    protected RemoveObjectBinding(Object component, View root, int fieldsCount, androidx.appcompat.widget.AppCompatButton applyButton, FrameLayout containerFrame, ConstraintLayout rootLayout, Group toolGroup, ImageView overlayImage, androidx.appcompat.widget.AppCompatImageView toolIcon, LoadFailedSegmentBinding loadFailedSegment, LinearLayout toolbar, RecyclerView optionList, TextView titleText, TextView hintText, TextView statusText, View divider, EraseView eraseView, View maskView, View footerDivider) {
        super(component, root, fieldsCount);
        this.applyButton = applyButton;
        this.containerFrame = containerFrame;
        this.rootLayout = rootLayout;
        this.toolGroup = toolGroup;
        this.overlayImage = overlayImage;
        this.toolIcon = toolIcon;
        this.loadFailedSegment = loadFailedSegment;
        this.toolbar = toolbar;
        this.optionList = optionList;
        this.titleText = titleText;
        this.hintText = hintText;
        this.statusText = statusText;
        this.divider = divider;
        this.eraseView = eraseView;
        this.maskView = maskView;
        this.footerDivider = footerDivider;
    }


}
