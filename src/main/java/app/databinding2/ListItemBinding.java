/*
 * Binds one folder row, picker_item_folder, whose root LinearLayout must hold a cover image and
 * two texts: the folder's title and its count. inflate builds the row and passes its root to bind.
 * bind finds the three children in order and wraps them, and the first one missing throws a
 * NullPointerException naming its id.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elrino.artimindchatbox.R;

/**
 * View binding of picker_item_folder.xml, a folder row.
 */
public final class ListItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    /**
     * Private, so instances come only from bind, once all three children are found.
     */
    private ListItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconImage, @NonNull TextView titleText, @NonNull TextView subtitleText) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the row gets no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach the row; it is added by hand when asked, so bind
        // receives the row's root. A null parent with attachToParent true throws from addView.
        View root = inflater.inflate(R.layout.picker_item_folder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemBinding bind(@NonNull View rootView) {
        int id;
        // On a failed lookup, the break out of this block keeps the missing view's id in id for
        // the message below.
        missingId: {
            id = R.id.picker_folder_cover;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.picker_folder_title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.picker_folder_count;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            // The cast requires the row's root to be a LinearLayout.
            return new ListItemBinding((LinearLayout) rootView, iconImage, titleText, subtitleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
