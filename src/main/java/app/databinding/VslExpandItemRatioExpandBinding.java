/*
 * Supplies the views of one ratio row: the static inflate creates the row through data binding,
 * and the constructor resolves its image, container and label by id into public final fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrino.artimindchatbox.R;

/**
 * Binding of vsl_expand_item_ratio_expand, one ratio of the expand screen's ratio list, as the beauty_full mapper
 * creates it.
 */
public class VslExpandItemRatioExpandBinding extends LayoutBinding {
    public final ImageView ivRatio;
    public final View layoutRatio;
    public final TextView tvRatio;

    public VslExpandItemRatioExpandBinding(@NonNull DataBindingComponent component, @NonNull View root) {
        super(component, root);
        ivRatio = root.findViewById(R.id.iv_ratio);
        layoutRatio = root.findViewById(R.id.layout_ratio);
        tvRatio = root.findViewById(R.id.tv_ratio);
    }

    /**
     * Forwards parent and attach to data binding unchanged. Passing a parent with attach false
     * gives the row that parent's LayoutParams without adding it to the parent. The cast relies on
     * data binding returning this class for the layout.
     */
    public static VslExpandItemRatioExpandBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attach) {
        return (VslExpandItemRatioExpandBinding) ViewDataBinding.inflateInternal(
            inflater, R.layout.vsl_expand_item_ratio_expand, parent, attach, null);
    }
}
