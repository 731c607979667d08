package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.e_2;
import androidx.databinding.g_2;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import res.ViewIds;

/**
 * Six slots: slot 0 is the root ConstraintLayout and slots 3 to 5 come from viewsWithIds. Slots 1
 * and 2 are read below without entries in the map.
 */
public class MainBottomNavBinding extends BottomNavBinding {
  @Nullable
  private static final g_2.i_2 includedLayouts;
  @Nullable
  private static final SparseIntArray viewsWithIds;
  @NonNull
  private final ConstraintLayout mboundView0;
  // Binding of the included layout, if present.
  @Nullable
  private final shared.IncludeBinding mboundView2;

  /**
   * -1 sets every bit, so n() is true until g() runs.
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

  public MainBottomNavBinding(@Nullable e_2 bindingComponent, @NonNull View root) {
    // 6 must stay above the highest slot read, which is 5.
    this(bindingComponent, root, g_2.s(bindingComponent, root, 6, includedLayouts, viewsWithIds));
  }

  private MainBottomNavBinding(e_2 bindingComponent, View root, Object[] bindings) {
    // The positional order is bottomNavigation from slot 4, frameFirst from 3, frameSecond from 1
    // and divider from 5.
    super(bindingComponent, root, 0
            , (BottomNavigationView) bindings[4]
            , (FrameLayout) bindings[3]
            , (FrameLayout) bindings[1]
            , (View) bindings[5]
    );
    this.frameSecond.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Slot 2 may be null. In that case mboundView2 is null and must be checked before use.
    Object includeBinding = bindings[2];
    this.mboundView2 = includeBinding != null ? shared.IncludeBinding.bind((View) includeBinding) : null;
    this.x(root);
    p();
  }

  // Nothing to bind; only clears the dirty flags.
  @Override
  protected void g() {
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
