/*
 * Holds the single placeholder FrameLayout of ai_layout_custom_shimmer_small under its
 * LinearLayout root. inflate inflates without attaching, optionally adds the root to the parent,
 * and passes it to bind, which finds fl_adplaceholder by id or throws a NullPointerException
 * naming that id.
 */
package com.main.coreai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.main.coreai.R;

public final class AiLayoutCustomShimmerSmallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flAdplaceholder;

  private AiLayoutCustomShimmerSmallBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flAdplaceholder) {
    this.rootView = rootView;
    this.flAdplaceholder = flAdplaceholder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiLayoutCustomShimmerSmallBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent overload leaves the root detached and without parent-provided layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiLayoutCustomShimmerSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    View root = inflater.inflate(R.layout.ai_layout_custom_shimmer_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiLayoutCustomShimmerSmallBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before the lookup, so the break leaves it pointing at fl_adplaceholder for
    // the error message.
    missingId: {
      id = R.id.fl_adplaceholder;
      FrameLayout flAdplaceholder = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flAdplaceholder == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another type fails here with
      // ClassCastException.
      return new AiLayoutCustomShimmerSmallBinding((LinearLayout) rootView, flAdplaceholder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
