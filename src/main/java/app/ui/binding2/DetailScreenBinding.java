/*
 * Declares the view fields of the detail screen layout and static inflate methods that create its
 * binding. A subclass, DetailContentBinding, maps the inflated tree into an array, casts each slot
 * and passes it to the constructor. The constructor stores every view in a public final field;
 * nothing here reads or changes the views. Both inflate methods end in inflateInternal with
 * LayoutIds.detailScreen and no parent, and the one-argument form supplies the default component.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.veeyaar.supergradienttextview.GradientTextView;

import eightbitlab.com.blurview.BlurView;

import res.LayoutIds;

public abstract class DetailScreenBinding extends ViewDataBinding {

    @NonNull
    public final BlurView blurView;
    @NonNull
    public final AppCompatButton primaryButton;
    @NonNull
    public final AppCompatButton secondaryButton;
    @NonNull
    public final ConstraintLayout containerOne;
    @NonNull
    public final ConstraintLayout containerTwo;
    @NonNull
    public final ConstraintLayout containerThree;
    @NonNull
    public final ConstraintLayout containerFour;
    @NonNull
    public final ConstraintLayout containerFive;
    @NonNull
    public final ConstraintLayout containerSix;
    @NonNull
    public final ConstraintLayout containerSeven;
    @NonNull
    public final ConstraintLayout containerEight;
    @NonNull
    public final ConstraintLayout containerNine;
    @NonNull
    public final MaterialCardView cardOne;
    @NonNull
    public final MaterialCardView cardTwo;
    /**
     * Filled from slot 1 of DetailContentBinding, which has no id entry; that class clears its tag
     * after construction.
     */
    @NonNull
    public final FrameLayout frBanner;
    /**
     * Receives slot 38, the gradientHeader id, in DetailContentBinding.
     */
    @NonNull
    public final GradientTextView gradientHeader;
    /**
     * Receives slot 6, the imageOne id; icSubDone below receives slot 37, the imageTwo id.
     */
    @NonNull
    public final ImageView icSub;
    @NonNull
    public final ImageView icSubDone;
    @NonNull
    public final ImageView imageImage;
    @NonNull
    public final ImageView imageFour;
    /**
     * Receives slot 27, the imageFive id; buttonReGenerate receives slot 28, the imageEleven id.
     */
    @NonNull
    public final ImageView buttonThree;
    @NonNull
    public final ImageView imageSix;
    @NonNull
    public final TextView textOne;
    @NonNull
    public final ShapeableImageView shapeImageOne;
    @NonNull
    public final ShapeableImageView shapeImageTwo;
    @NonNull
    public final ImageView imageSeven;
    @NonNull
    public final ImageView imageEight;
    @NonNull
    public final ImageView imageNine;
    @NonNull
    public final ImageView imageTen;
    @NonNull
    public final ImageView buttonReGenerate;
    @NonNull
    public final NestedScrollView scrollView;
    /**
     * Receives slot 20, the itemList id, in DetailContentBinding.
     */
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * DetailContentBinding passes its root, slot 0, here, so this field holds the layout's
     * top-level view.
     */
    @NonNull
    public final ConstraintLayout footerContainer;
    @NonNull
    public final TextView textTwo;
    @NonNull
    public final TextView textThree;
    @NonNull
    public final TextView textFour;
    @NonNull
    public final AppCompatTextView appTextView;
    @NonNull
    public final TextView textFive;
    @NonNull
    public final GradientTextView gradientOne;
    @NonNull
    public final GradientTextView gradientTwo;
    @NonNull
    public final TextView textSix;
    @NonNull
    public final TextView textSeven;
    @NonNull
    public final View dividerOne;
    @NonNull
    public final View dividerTwo;

    /**
     * The 44 view arguments are matched only by position, and many share a type, such as the ten
     * ConstraintLayout arguments. A subclass that misorders them still compiles but stores views
     * in the wrong fields.
     */
    protected DetailScreenBinding(Object bindingComponent, View root, int localFieldCount
            , BlurView blurView, AppCompatButton primaryButton, AppCompatButton secondaryButton
            , ConstraintLayout containerOne, ConstraintLayout containerTwo
            , ConstraintLayout containerThree, ConstraintLayout containerFour
            , ConstraintLayout containerFive, ConstraintLayout containerSix
            , ConstraintLayout containerSeven, ConstraintLayout containerEight
            , ConstraintLayout containerNine, MaterialCardView cardOne, MaterialCardView cardTwo
            , FrameLayout frBanner, GradientTextView gradientHeader, ImageView icSub
            , ImageView icSubDone, ImageView imageImage, ImageView imageFour, ImageView buttonThree
            , ImageView imageSix, TextView textOne, ShapeableImageView shapeImageOne
            , ShapeableImageView shapeImageTwo, ImageView imageSeven, ImageView imageEight
            , ImageView imageNine, ImageView imageTen, ImageView buttonReGenerate
            , NestedScrollView scrollView, RecyclerView recyclerView
            , ConstraintLayout footerContainer, TextView textTwo, TextView textThree
            , TextView textFour, AppCompatTextView appTextView, TextView textFive
            , GradientTextView gradientOne, GradientTextView gradientTwo, TextView textSix
            , TextView textSeven, View dividerOne, View dividerTwo) {
        // localFieldCount is 0 when called from DetailContentBinding, so no fields are observed.
        super(bindingComponent, root, localFieldCount);
        this.blurView = blurView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.containerOne = containerOne;
        this.containerTwo = containerTwo;
        this.containerThree = containerThree;
        this.containerFour = containerFour;
        this.containerFive = containerFive;
        this.containerSix = containerSix;
        this.containerSeven = containerSeven;
        this.containerEight = containerEight;
        this.containerNine = containerNine;
        this.cardOne = cardOne;
        this.cardTwo = cardTwo;
        this.frBanner = frBanner;
        this.gradientHeader = gradientHeader;
        this.icSub = icSub;
        this.icSubDone = icSubDone;
        this.imageImage = imageImage;
        this.imageFour = imageFour;
        this.buttonThree = buttonThree;
        this.imageSix = imageSix;
        this.textOne = textOne;
        this.shapeImageOne = shapeImageOne;
        this.shapeImageTwo = shapeImageTwo;
        this.imageSeven = imageSeven;
        this.imageEight = imageEight;
        this.imageNine = imageNine;
        this.imageTen = imageTen;
        this.buttonReGenerate = buttonReGenerate;
        this.scrollView = scrollView;
        this.recyclerView = recyclerView;
        this.footerContainer = footerContainer;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.appTextView = appTextView;
        this.textFive = textFive;
        this.gradientOne = gradientOne;
        this.gradientTwo = gradientTwo;
        this.textSix = textSix;
        this.textSeven = textSeven;
        this.dividerOne = dividerOne;
        this.dividerTwo = dividerTwo;
    }

    @NonNull
    public static DetailScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // the default component is looked up and the layout is inflated with it
        // This delegates with the default component to the two-argument overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * component may be null and is handed on to inflateInternal, which builds the concrete binding
     * for the layout.
     */
    @NonNull
    public static DetailScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent with attachToRoot false means the root is not attached and its XML layout
        // parameters are not resolved against a parent; the caller must attach the view itself.
        return ViewDataBinding.inflateInternal(inflater, LayoutIds.detailScreen, null, false, component);
    }

    
}
