/*
 * Holds the public views of a pager screen: a container, a title, seven indicator views and a
 * custom pager. Each is stored unchanged from the constructor into a final field of the same name.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.elrino.artimindchatbox.widget.CustomViewPager;

public abstract class ViewPagerLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  /**
   * Indicators are typed as plain View, so only View methods, such as visibility and background,
   * are available through them.
   */
  @NonNull
  public final View indicator1;

  @NonNull
  public final View indicator2;

  @NonNull
  public final View indicator3;

  @NonNull
  public final View indicator4;

  @NonNull
  public final View indicator5;

  @NonNull
  public final View indicator6;

  @NonNull
  public final View indicator7;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final CustomViewPager viewPager2;

  /**
   * Subclasses pass the container and title first and the pager last, in this parameter order.
   */
  protected ViewPagerLayoutBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull ConstraintLayout container, @NonNull TextView tvTitle,
      @NonNull View indicator1, @NonNull View indicator2, @NonNull View indicator3,
      @NonNull View indicator4, @NonNull View indicator5, @NonNull View indicator6,
      @NonNull View indicator7, @NonNull CustomViewPager viewPager2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.tvTitle = tvTitle;
    this.indicator1 = indicator1;
    this.indicator2 = indicator2;
    this.indicator3 = indicator3;
    this.indicator4 = indicator4;
    this.indicator5 = indicator5;
    this.indicator6 = indicator6;
    this.indicator7 = indicator7;
    this.viewPager2 = viewPager2;
  }
}
