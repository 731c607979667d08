/*
 * Holds typed references to a layout with a left and a right icon, a label, an item container and
 * a RecyclerView. A subclass resolves these views and passes them to the constructor, which stores
 * each in a final field once. The fields are typed to the AppCompat and AndroidX classes the
 * layout uses, so any cast mismatch shows up when the binding is built.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerLayoutBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatImageView leftIcon;

  @NonNull
  public final AppCompatImageView rightIcon;

  /**
   * The list view itself; its adapter and layout manager are not set here.
   */
  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final ConstraintLayout itemRoot;

  @NonNull
  public final AppCompatTextView itemLabel;

  protected RecyclerLayoutBinding(Object bindingComponent, View root, int localFieldCount,
      AppCompatImageView leftIcon, AppCompatImageView rightIcon, RecyclerView itemList,
      ConstraintLayout itemRoot, AppCompatTextView itemLabel) {
    super(bindingComponent, root, localFieldCount);
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.itemList = itemList;
    this.itemRoot = itemRoot;
    this.itemLabel = itemLabel;
  }

}
