/*
 * Declares the public view fields of a before/after comparison screen: two cards, an after image,
 * a slider, a control row and several text labels. A concrete subclass finds each view in the
 * inflated layout and hands it to the constructor, which only stores it. After construction the
 * fields cannot change because they are final.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.main.coreai.widget.slide.BeforeAfterSlider;

public abstract class BeforeAfterBinding extends ViewDataBinding {
  @NonNull
  public final CardView afterCard;

  @NonNull
  public final ImageView afterImage;

  @NonNull
  public final CardView beforeCard;

  @NonNull
  public final TextView labelAfter;

  @NonNull
  public final TextView labelBefore;

  @NonNull
  public final TextView labelConfident;

  @NonNull
  public final TextView labelFlawless;

  @NonNull
  public final TextView labelIdeal;

  @NonNull
  public final LinearLayout layoutControls;

  @NonNull
  public final BeforeAfterSlider slider;

  @NonNull
  public final TextView tvTitle;

  /**
   * Subclasses must match this parameter order, which differs from the field order: the title
   * comes first, then the after card and the slider, and the five labels come last. Each argument
   * is stored unchanged in the field of the same name.
   */
  protected BeforeAfterBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull TextView tvTitle, @NonNull CardView afterCard,
      @NonNull BeforeAfterSlider slider, @NonNull ImageView afterImage,
      @NonNull CardView beforeCard, @NonNull LinearLayout layoutControls,
      @NonNull TextView labelAfter, @NonNull TextView labelBefore,
      @NonNull TextView labelConfident, @NonNull TextView labelFlawless,
      @NonNull TextView labelIdeal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
    this.afterCard = afterCard;
    this.slider = slider;
    this.afterImage = afterImage;
    this.beforeCard = beforeCard;
    this.layoutControls = layoutControls;
    this.labelAfter = labelAfter;
    this.labelBefore = labelBefore;
    this.labelConfident = labelConfident;
    this.labelFlawless = labelFlawless;
    this.labelIdeal = labelIdeal;
  }
}
