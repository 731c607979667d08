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
import androidx.databinding.e_2;
import androidx.databinding.g_2;

import res.ViewIds;

/**
 * Nine slots: slot 0 is the root ConstraintLayout and slots 1 to 8 come from viewsWithIds.
 */
public class CardItemBinding2 extends CardInfoBinding {
  @Nullable
  private static final g_2.i_2 includedLayouts;
  @Nullable
  private static final SparseIntArray viewsWithIds;
  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * -1 sets every bit, so n() is true until g() runs.
   */
  private long dirtyFlags = -1;

  static {
    includedLayouts = null;
    // Binding index of each view that has an id.
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(ViewIds.cardContainer, 1);
    viewsWithIds.put(ViewIds.cardImage, 2);
    viewsWithIds.put(ViewIds.cardTitle, 3);
    viewsWithIds.put(ViewIds.cardView, 4);
    viewsWithIds.put(ViewIds.cardIcon, 5);
    viewsWithIds.put(ViewIds.cardBody, 6);
    viewsWithIds.put(ViewIds.cardSubtitle, 7);
    viewsWithIds.put(ViewIds.cardHeader, 8);
  }

  public CardItemBinding2(@Nullable e_2 bindingComponent, @NonNull View root) {
    // 9 must stay above the highest slot, which is 8.
    this(bindingComponent, root, g_2.s(bindingComponent, root, 9, includedLayouts, viewsWithIds));
  }

  private CardItemBinding2(e_2 bindingComponent, View root, Object[] bindings) {
    // Slots follow the map: header 8, container 1, card 4, image 2, icon 5, title 3, subtitle 7,
    // body 6. Any change to the map must change these indices too.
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
    // Slot 0 is the root and is a separate view from constraintContainer in slot 1.
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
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
