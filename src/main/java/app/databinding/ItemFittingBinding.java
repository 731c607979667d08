/*
 * A data-binding base for a list item that holds eight view references set through the protected
 * constructor. The constraintLayout field receives the layout's root from the subclass, not a
 * nested container.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class ItemFittingBinding extends androidx.databinding.ViewDataBinding
{
    public final AppCompatImageView imageView5;

    public final ConstraintLayout constraintLayout;

    public final ImageView imageView6;

    public final TextView textView8;

    public final TextView textView9;

    public final TextView textView10;

    public final TextView textView11;

    public final View view5;

    /**
     * Each parameter goes into the field of the same name, in order.
     */
    protected ItemFittingBinding(Object obj, View view, int i, AppCompatImageView imageView5, ConstraintLayout constraintLayout, ImageView imageView6, TextView textView8, TextView textView9, TextView textView10, TextView textView11, View view5)
    {
        super(obj, view, i);
        this.imageView5 = imageView5;
        this.constraintLayout = constraintLayout;
        this.imageView6 = imageView6;
        this.textView8 = textView8;
        this.textView9 = textView9;
        this.textView10 = textView10;
        this.textView11 = textView11;
        this.view5 = view5;
    }
}
