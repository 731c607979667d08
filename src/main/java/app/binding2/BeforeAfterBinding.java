package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.main.coreai.widget.slide.BeforeAfterSlider;

/**
 * Holds the before/after comparison views, already cast by the subclass. Every field is final and
 * is set only here.
 */
public abstract class BeforeAfterBinding extends ViewDataBinding {
  @NonNull
  public final CardView afterCard;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final CardView beforeCard;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final TextView labelFour;

  @NonNull
  public final TextView labelFive;

  @NonNull
  public final LinearLayout btnTryNow;

  @NonNull
  public final BeforeAfterSlider slider;

  @NonNull
  public final TextView tvTitle;

  /**
   * Views are assigned by position in this order, which differs from the field order. Several
   * adjacent parameters share a type (TextView, CardView), so a swapped argument still compiles
   * and binds the wrong view.
   */
  protected BeforeAfterBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull TextView tvTitle, @NonNull CardView afterCard,
      @NonNull BeforeAfterSlider slider, @NonNull ImageView imgClose,
      @NonNull CardView beforeCard, @NonNull LinearLayout btnTryNow,
      @NonNull TextView labelOne, @NonNull TextView labelTwo,
      @NonNull TextView labelThree, @NonNull TextView labelFour,
      @NonNull TextView labelFive) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
    this.afterCard = afterCard;
    this.slider = slider;
    this.imgClose = imgClose;
    this.beforeCard = beforeCard;
    this.btnTryNow = btnTryNow;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
  }
}
