package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the language list's row (item_language_setting): the check mark, the row, the flag and the language's
 * name. Subclasses supply every view positionally.
 */
public abstract class BaseBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView checkImage;
    @NonNull
    public final ConstraintLayout containerLayout;
    @NonNull
    public final AppCompatImageView flagImage;
    @NonNull
    public final TextView nameText;

    protected BaseBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView checkImage,
                          ConstraintLayout containerLayout, AppCompatImageView flagImage, TextView nameText) {
        super(bindingComponent, root, localFieldCount);
        this.checkImage = checkImage;
        this.containerLayout = containerLayout;
        this.flagImage = flagImage;
        this.nameText = nameText;
    }
}
