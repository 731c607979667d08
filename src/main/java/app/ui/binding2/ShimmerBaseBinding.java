/*
 * Abstract data-binding base for the shimmer layout that adds no fields and just forwards its
 * arguments to ViewDataBinding.
 */
package app.ui.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ShimmerBaseBinding extends ViewDataBinding {
    protected ShimmerBaseBinding(Object bindingComponent, View root, int sourceId) {
        super(bindingComponent, root, sourceId);
    }
}
