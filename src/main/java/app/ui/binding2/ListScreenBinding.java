/*
 * Holds seven view references of a list screen, each set once by the constructor and exposed as a
 * public final field. It has no inflate method, so an instance comes only from a subclass
 * constructor.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.veeyaar.supergradienttextview.GradientTextView;

public abstract class ListScreenBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final RecyclerView firstList;
    @NonNull
    public final RecyclerView secondList;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final GradientTextView gradientOne;
    @NonNull
    public final GradientTextView gradientTwo;

    /**
     * firstList and secondList share a type, as do gradientOne and gradientTwo, so a subclass that
     * swaps either pair compiles and stores the wrong view.
     */
    protected ListScreenBinding(Object bindingComponent, View root, int localFieldCount
            , ConstraintLayout rootLayout, ImageView imageView, RecyclerView firstList
            , RecyclerView secondList, AppCompatTextView titleText, GradientTextView gradientOne
            , GradientTextView gradientTwo) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.firstList = firstList;
        this.secondList = secondList;
        this.titleText = titleText;
        this.gradientOne = gradientOne;
        this.gradientTwo = gradientTwo;
    }

    
}
