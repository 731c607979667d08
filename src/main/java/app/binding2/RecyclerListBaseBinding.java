/*
 * Declares five public final views for a data binding subclass to supply: an image, a FrameLayout,
 * a RecyclerView, a ConstraintLayout and a title text. The protected constructor passes the root
 * and local field count to ViewDataBinding and then stores each view once, so the fields never
 * change after construction.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerListBaseBinding extends ViewDataBinding {

  public final AppCompatImageView imageView;

  public final FrameLayout frame;

  public final RecyclerView recyclerView;

  public final ConstraintLayout rootLayout;

  public final AppCompatTextView titleText;

  protected RecyclerListBaseBinding(final Object _bindingComponent, final View _root,
      final int _localFieldCount, final AppCompatImageView imageView, final FrameLayout frame,
      final RecyclerView recyclerView, final ConstraintLayout rootLayout,
      final AppCompatTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.frame = frame;
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
    this.titleText = titleText;
  }
}
