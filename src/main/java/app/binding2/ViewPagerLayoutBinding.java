package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.elrino.artimindchatbox.widget.CustomViewPager;

/**
 * Holds the pager, its title and seven indicator views. Every field is final and is set once here.
 */
public abstract class ViewPagerLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View buttonOne;

  @NonNull
  public final View buttonTwo;

  @NonNull
  public final View buttonThree;

  @NonNull
  public final View spacer;

  @NonNull
  public final View overlay;

  @NonNull
  public final View indicator;

  @NonNull
  public final View indicator7;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final CustomViewPager viewPager;

  /**
   * Positional order is container, titleText, buttonOne to indicator7, then viewPager. The
   * indicators all share type View, so misordered arguments compile and swap indicators.
   */
  protected ViewPagerLayoutBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull ConstraintLayout container, @NonNull TextView titleText,
      @NonNull View buttonOne, @NonNull View buttonTwo, @NonNull View buttonThree,
      @NonNull View spacer, @NonNull View overlay, @NonNull View indicator,
      @NonNull View indicator7, @NonNull CustomViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.titleText = titleText;
    this.buttonOne = buttonOne;
    this.buttonTwo = buttonTwo;
    this.buttonThree = buttonThree;
    this.spacer = spacer;
    this.overlay = overlay;
    this.indicator = indicator;
    this.indicator7 = indicator7;
    this.viewPager = viewPager;
  }
}
