/*
 * Concrete binding for the card layout. The public constructor has mapBindings walk the inflated
 * tree into a nine-slot array, and the private constructor casts each slot into the
 * CardInfoBinding fields. The layout has no variables, so the dirty flag is the only state:
 * invalidateAll sets it and requests a rebind, and executeBindings just clears it.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import res.ViewIds;

public class CardItemBinding2 extends CardInfoBinding {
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
    // Slot 0 is the root ConstraintLayout, so the eight ids take slots 1 to 8.
    viewsWithIds.put(ViewIds.cardContainer, 1);
    viewsWithIds.put(ViewIds.cardImage, 2);
    viewsWithIds.put(ViewIds.cardTitle, 3);
    viewsWithIds.put(ViewIds.cardView, 4);
    viewsWithIds.put(ViewIds.cardIcon, 5);
    viewsWithIds.put(ViewIds.cardBody, 6);
    viewsWithIds.put(ViewIds.cardSubtitle, 7);
    viewsWithIds.put(ViewIds.cardHeader, 8);
  }

  public CardItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The size 9 covers the root slot plus the eight ids mapped above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includedLayouts, viewsWithIds));
  }

  private CardItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are passed in the superclass parameter order, not index order: header 8, container 1,
    // card 4, image 2, icon 5, title 3, subtitle 7, body 6.
    super(bindingComponent, root, 0
            , (LinearLayout) bindings[8]
            , (ConstraintLayout) bindings[1]
            , (CardView) bindings[4]
            , (ImageView) bindings[2]
            , (ImageView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
    );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // setRootTag records this binding on the root so the data-binding library can find it from the
    // view later.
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
