package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.e_2;
import androidx.databinding.g_2;

import res.ViewIds;

/**
 * Binding over three view slots. Slot 0 is the root, and slots 1 and 2 come from viewsWithIds.
 */
public class NativeAdBinding extends NativeAdBaseBinding {

    @Nullable
    private static final g_2.i_2 includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    /**
     * Starting at -1 sets every bit, so n() reports dirty until g() first runs.
     */
    private long dirtyFlags = -1;

    static {
        includedLayouts = null;
        // Binding index of each view that has an id.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ViewIds.nativeAdContainer, 1);
        viewsWithIds.put(ViewIds.nativeAdImage, 2);
    }

    public NativeAdBinding(@Nullable e_2 bindingComponent, @NonNull View root) {
        // The slot count 3 must stay above every index in viewsWithIds and every index the
        // constructor reads.
        this(bindingComponent, root, g_2.s(bindingComponent, root, 3, includedLayouts, viewsWithIds));
    }

    private NativeAdBinding(e_2 bindingComponent, View root, Object[] bindings) {
        // Each cast must match the real class of the view in that slot, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[1]
                , (ImageView) bindings[2]
                , (LinearLayout) bindings[0]
        );
        this.rootLayout.setTag(null);
        this.x(root);
        p();
    }

    // Nothing to bind; only clears the dirty flags.
    @Override
    protected void g() {
        // Held under the instance lock so n() on another thread sees the cleared value.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    // Whether any flag is still dirty.
    @Override
    public boolean n() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    // Marks everything dirty and asks for a rebind.
    @Override
    public void p() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        v();
    }
}
