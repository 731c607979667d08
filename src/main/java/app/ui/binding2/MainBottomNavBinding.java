package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import res.ViewIds;

/**
 * Six slots: slot 0 is the root ConstraintLayout and slots 3 to 5 come from viewsWithIds. Slots 1
 * and 2 are read below without entries in the map.
 */
public class MainBottomNavBinding extends BottomNavBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts;
  @Nullable
  private static final SparseIntArray viewsWithIds;
  @NonNull
  private final ConstraintLayout mboundView0;
  // Binding of the included layout, if present.
  @Nullable
  private final com.ads.control.databinding.LayoutBannerControlBinding mboundView2;

  /**
   * -1 sets every bit, so hasPendingBindings() is true until executeBindings() runs.
   */
  private long dirtyFlags = -1;

  static {
    includedLayouts = null;
    // Binding index of each view that has an id.
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(ViewIds.frameFirst, 3);
    viewsWithIds.put(ViewIds.bottomNavigation, 4);
    viewsWithIds.put(ViewIds.divider, 5);
  }

  public MainBottomNavBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 6 must stay above the highest slot read, which is 5.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewsWithIds));
  }

  private MainBottomNavBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The positional order is bottomNavigation from slot 4, frameFirst from 3, frBanner from 1
    // and divider from 5.
    super(bindingComponent, root, 0
            , (BottomNavigationView) bindings[4]
            , (FrameLayout) bindings[3]
            , (FrameLayout) bindings[1]
            , (View) bindings[5]
    );
    this.frBanner.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Slot 2 may be null. In that case mboundView2 is null and must be checked before use.
    Object includeBinding = bindings[2];
    this.mboundView2 = includeBinding != null ? com.ads.control.databinding.LayoutBannerControlBinding.bind((View) includeBinding) : null;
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
