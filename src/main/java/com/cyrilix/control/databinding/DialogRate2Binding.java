/*
 * Holds typed references to the seven child views of the dialog_rate2 layout under a
 * RelativeLayout root: a content EditText, two LinearLayout groups, a RatingBar and three
 * TextViews for cancel, rate and submit. The inflate overloads inflate the layout and pass the
 * root to bind. bind finds each child by id in a fixed order and stops at the first one that is
 * absent. An instance exists only once all seven views are found, so callers can use the fields
 * without null checks.
 */
package com.cyrilix.control.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyrilix.control.R;
import com.ymb.ratingbar_lib.RatingBar;

public final class DialogRate2Binding implements ViewBinding {
  /**
   * Private and returned by getRoot. Its type matches the RelativeLayout cast that bind applies to
   * the root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edtContent;

  @NonNull
  public final LinearLayout lnFeedback;

  @NonNull
  public final LinearLayout lnLater;

  @NonNull
  public final RatingBar rating;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Only bind calls this, after each lookup has returned a non-null view.
   */
  private DialogRate2Binding(@NonNull RelativeLayout rootView, @NonNull EditText edtContent,
      @NonNull LinearLayout lnFeedback, @NonNull LinearLayout lnLater, @NonNull RatingBar rating,
      @NonNull TextView tvCancel, @NonNull TextView tvRate, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.edtContent = edtContent;
    this.lnFeedback = lnFeedback;
    this.lnLater = lnLater;
    this.rating = rating;
    this.tvCancel = tvCancel;
    this.tvRate = tvRate;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRate2Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no parent-derived layout params and leaves it detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRate2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. A given parent is used only to build the root's layout
    // params.
    View root = inflater.inflate(R.layout.dialog_rate2, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRate2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Assigning id before the search keeps it pointing at the failed lookup. For example, if
      // tv_rate is absent, the first five checks pass and the break leaves id as R.id.tv_rate.
      id = R.id.edt_content;
      EditText edtContent = rootView.findViewById(id);
      if (edtContent == null) {
        break missingId;
      }

      id = R.id.ln_feedback;
      LinearLayout lnFeedback = rootView.findViewById(id);
      if (lnFeedback == null) {
        break missingId;
      }

      id = R.id.ln_later;
      LinearLayout lnLater = rootView.findViewById(id);
      if (lnLater == null) {
        break missingId;
      }

      id = R.id.rating;
      RatingBar rating = rootView.findViewById(id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_rate;
      TextView tvRate = rootView.findViewById(id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      // Reached only when all seven views were found. A root that is not a RelativeLayout makes
      // this cast throw ClassCastException.
      return new DialogRate2Binding((RelativeLayout) rootView, edtContent, lnFeedback, lnLater,
          rating, tvCancel, tvRate, tvSubmit);
    }
    // The resource name turns the failing id into a readable identifier for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
