/*
 * Abstract data-binding holder for the crop screen that exposes its crop view, list, image, label,
 * two gradient text views and root layout as public final fields. The static inflate overloads
 * build the layout through ViewDataBinding.inflateInternal, which returns the concrete subclass
 * that fills these fields through the protected constructor.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.main.coreai.cropper.AICropImageView;
import com.veeyaar.supergradienttextview.GradientTextView;

import res.LayoutIds;

public abstract class CropBinding extends ViewDataBinding {


  @NonNull
  public final AICropImageView cropView;

  @NonNull
  public final GradientTextView gradientSubtitle;

  @NonNull
  public final GradientTextView gradientTitle;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final AppCompatTextView labelView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Fields are assigned in parameter order rather than declaration order, and gradientTitle and
   * gradientSubtitle share a type, so swapping them compiles.
   */
  protected CropBinding(Object bindingComponent, View root, int localFieldCount, AICropImageView cropView, ConstraintLayout rootLayout, ImageView imageView, RecyclerView recyclerView, AppCompatTextView labelView, GradientTextView gradientTitle, GradientTextView gradientSubtitle) {
    super(bindingComponent, root, localFieldCount);
    this.cropView = cropView;
    this.rootLayout = rootLayout;
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.labelView = labelView;
    this.gradientTitle = gradientTitle;
    this.gradientSubtitle = gradientSubtitle;
  }

  //region INFLATE
  @NonNull
  public static CropBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Calls DataBindingUtil.getDefaultComponent() before delegating. The two-argument overload skips that call.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout, with an optional component to support Data Binding.
   */
  @NonNull
  public static CropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated root is returned unattached. The
    // cast assumes LayoutIds.crop inflates to a CropBinding subclass.
    return (CropBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.crop,
        null, false, component);
  }
  //endregion
}
