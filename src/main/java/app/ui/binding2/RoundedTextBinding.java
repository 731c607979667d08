package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

import res.ViewIds;

/**
 * Six slots: slot 0 is the root ConstraintLayout and slots 1 to 5 come from viewsWithIds.
 */
public class RoundedTextBinding extends RoundedItemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts;
  @Nullable
  private static final SparseIntArray viewsWithIds;
  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * -1 sets every bit, so hasPendingBindings() is true until executeBindings() runs.
   */
  private long dirtyFlags = -1;

  static {
    includedLayouts = null;
    // Binding index of each view that has an id.
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(ViewIds.itemSubtitle, 1);
    viewsWithIds.put(ViewIds.itemCaption, 2);
    viewsWithIds.put(ViewIds.roundedImage, 3);
    viewsWithIds.put(ViewIds.itemTitle, 4);
    viewsWithIds.put(ViewIds.avatarView, 5);
  }

  public RoundedTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 6 must stay above the highest slot, which is 5.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewsWithIds));
  }

  private RoundedTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots follow the map: avatar 5, roundedImage 3, title 4, subtitle 1, caption 2. The three
    // TextViews differ only by index.
    super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[5]
            , (RoundedImageView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
    );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.setRootTag(root);
    invalidateAll();
  }

  // Nothing to bind; only clears the dirty flags.
  @Override
  protected void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0;
    }
  }

  // Whether any flag is still dirty.
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }

  // Marks everything dirty and asks for a rebind.
  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1;
    }
    requestRebind();
  }

  // The layout declares no variables and observes no fields.
  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
