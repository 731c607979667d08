/*
 * Declares the view fields of the home screen layout and two static inflate methods for it. A
 * subclass such as MainScreenBinding maps the inflated tree into an array and passes each view
 * into the constructor. The constructor stores each view in a public final field that callers use
 * directly. Both inflate methods end in inflateInternal with LayoutIds.homeScreen, and the
 * one-argument form supplies the default component.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;
import com.veeyaar.supergradienttextview.GradientTextView;

import res.LayoutIds;

public abstract class HomeScreenBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton actionButton;
    @NonNull
    public final ConstraintLayout headerLayout;
    @NonNull
    public final ConstraintLayout bodyLayout;
    @NonNull
    public final ConstraintLayout footerLayout;
    /**
     * Filled from the topSection id (slot 3) in MainScreenBinding; iconTwo and titleText likewise
     * come from topIcon and topTitle.
     */
    @NonNull
    public final ConstraintLayout sectionOne;
    @NonNull
    public final ConstraintLayout sectionTwo;
    /**
     * MainScreenBinding passes its root, slot 0, here, so this field holds the whole screen's
     * top-level layout.
     */
    @NonNull
    public final ConstraintLayout sectionThree;
    /**
     * Filled from slot 1 by MainScreenBinding, a slot with no entry in its id table.
     */
    @NonNull
    public final FrameLayout frameTop;
    @NonNull
    public final FrameLayout frameBottom;
    @NonNull
    public final ImageView iconOne;
    @NonNull
    public final ImageView iconTwo;
    @NonNull
    public final ImageView iconThree;
    @NonNull
    public final ImageView iconFour;
    @NonNull
    public final ShapeableImageView avatarImage;
    @NonNull
    public final LinearLayout rowStart;
    @NonNull
    public final LinearLayout rowEnd;
    @NonNull
    public final ConstraintLayout panelOne;
    @NonNull
    public final ConstraintLayout panelTwo;
    @NonNull
    public final ConstraintLayout panelThree;
    @NonNull
    public final LottieAnimationView animationView;
    /**
     * Comes from the itemList id, slot 14, in MainScreenBinding.
     */
    @NonNull
    public final RecyclerView recyclerList;
    @NonNull
    public final GradientTextView gradientTitle;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final AppCompatTextView subtitleOne;
    @NonNull
    public final AppCompatTextView subtitleTwo;
    @NonNull
    public final TextView captionOne;
    @NonNull
    public final TextView captionTwo;
    @NonNull
    public final TextView captionThree;

    /**
     * Arguments are matched only by position, and several share a type, such as the nine
     * ConstraintLayout arguments or the three caption TextViews. A subclass must keep this order
     * exactly, or a view lands in the wrong field without any error.
     */
    protected HomeScreenBinding(Object bindingComponent, View root, int localFieldCount
            , AppCompatButton actionButton, ConstraintLayout headerLayout, ConstraintLayout bodyLayout
            , ConstraintLayout footerLayout, ConstraintLayout sectionOne, ConstraintLayout sectionTwo
            , ConstraintLayout sectionThree, FrameLayout frameTop, FrameLayout frameBottom
            , ImageView iconOne, ImageView iconTwo, ImageView iconThree, ImageView iconFour
            , ShapeableImageView avatarImage, LinearLayout rowStart, LinearLayout rowEnd
            , ConstraintLayout panelOne, ConstraintLayout panelTwo, ConstraintLayout panelThree
            , LottieAnimationView animationView, RecyclerView recyclerList
            , GradientTextView gradientTitle, TextView titleText, AppCompatTextView subtitleOne
            , AppCompatTextView subtitleTwo, TextView captionOne, TextView captionTwo
            , TextView captionThree) {
        // localFieldCount is 0 from MainScreenBinding, so no fields are observed.
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.headerLayout = headerLayout;
        this.bodyLayout = bodyLayout;
        this.footerLayout = footerLayout;
        this.sectionOne = sectionOne;
        this.sectionTwo = sectionTwo;
        this.sectionThree = sectionThree;
        this.frameTop = frameTop;
        this.frameBottom = frameBottom;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
        this.avatarImage = avatarImage;
        this.rowStart = rowStart;
        this.rowEnd = rowEnd;
        this.panelOne = panelOne;
        this.panelTwo = panelTwo;
        this.panelThree = panelThree;
        this.animationView = animationView;
        this.recyclerList = recyclerList;
        this.gradientTitle = gradientTitle;
        this.titleText = titleText;
        this.subtitleOne = subtitleOne;
        this.subtitleTwo = subtitleTwo;
        this.captionOne = captionOne;
        this.captionTwo = captionTwo;
        this.captionThree = captionThree;
    }

    @NonNull
    public static HomeScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomeScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent with attachToRoot false leaves the root unattached and its XML layout
        // parameters unresolved against any parent. The caller places the view, for example as an
        // activity's content.
        return ViewDataBinding.inflateInternal(inflater, LayoutIds.homeScreen, null, false, component);
    }

    
}
