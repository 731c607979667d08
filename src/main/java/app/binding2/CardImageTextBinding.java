/*
 * Binds a layout made of a ConstraintLayout root and four children with IDs (a layout, an image, a
 * text and an icon) into the view fields of BaseBinding. The public constructor has mapBindings
 * walk the view tree into a five-slot array. Slot 0 is the root, and slots 1 to 4 are filled where
 * sViewsWithIds places each ID. The private constructor then casts each slot to its view type. The
 * layout has no variables, so a rebind only clears the dirty flag.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.R;

public class CardImageTextBinding extends BaseBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.card_layout, 1);
    sViewsWithIds.put(R.id.card_image, 2);
    sViewsWithIds.put(R.id.card_text, 3);
    sViewsWithIds.put(R.id.card_icon, 4);
  }

  private final ConstraintLayout rootLayout;

  /**
   * Starts nonzero, and the constructor's invalidateAll then sets it to 1. So hasPendingBindings
   * reports true until the first executeBindings clears it.
   */
  private long mDirtyFlags = -1L;

  public CardImageTextBinding(final DataBindingComponent bindingComponent,
      final View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private CardImageTextBinding(final DataBindingComponent bindingComponent,
      final View root, final Object[] bindings) {
    super(bindingComponent, root, 0, (AppCompatImageView) bindings[4], (ConstraintLayout) bindings[1], (AppCompatImageView) bindings[2], (TextView) bindings[3]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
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
