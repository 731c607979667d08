/*
 * Holds the three typed views of a list layout: a root ConstraintLayout, a RecyclerView and an
 * empty-state TextView. The subclass constructor assigns each one once, and the fields are public
 * for direct access.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentListBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final TextView emptyText;
    @NonNull
    public final RecyclerView recyclerList;
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Parameter order (root, list, empty text) differs from field declaration order.
     * FragmentListBindingImpl passes slots 0, 2 and 1 to match.
     */
    protected FragmentListBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  ConstraintLayout rootLayout, RecyclerView recyclerList,
                                  TextView emptyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyText = emptyText;
        this.recyclerList = recyclerList;
        this.rootLayout = rootLayout;
    }
}
