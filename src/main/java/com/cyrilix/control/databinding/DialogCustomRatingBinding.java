/*
 * Holds typed references to the views of the dialog_custom_rating layout. The root is a
 * RelativeLayout, and it contains three TextView choices, a feedback EditText, a header image,
 * four LinearLayout groups, a RatingBar and a submit text. Both inflate overloads end by handing
 * the inflated root to bind. bind looks up each child by id and either builds the binding or
 * throws, naming the first id it could not find. After that, callers read the public final fields
 * directly, and no view is looked up again.
 */
package com.cyrilix.control.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyrilix.control.R;
import com.ymb.ratingbar_lib.RatingBar;

public final class DialogCustomRatingBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. Its type is RelativeLayout because bind casts
   * the root it receives to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnNotWorking;

  @NonNull
  public final TextView btnOther;

  @NonNull
  public final TextView btnTooAds;

  @NonNull
  public final EditText edtFeedback;

  @NonNull
  public final ImageView header;

  @NonNull
  public final LinearLayout layoutActions;

  @NonNull
  public final LinearLayout layoutFeedback;

  @NonNull
  public final LinearLayout lnFeedback;

  @NonNull
  public final LinearLayout lnLater;

  @NonNull
  public final RatingBar rating;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Private, so every instance comes from bind, after each of the eleven child views has been
   * found non-null.
   */
  private DialogCustomRatingBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnNotWorking, @NonNull TextView btnOther, @NonNull TextView btnTooAds,
      @NonNull EditText edtFeedback, @NonNull ImageView header,
      @NonNull LinearLayout layoutActions, @NonNull LinearLayout layoutFeedback,
      @NonNull LinearLayout lnFeedback, @NonNull LinearLayout lnLater, @NonNull RatingBar rating,
      @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.btnNotWorking = btnNotWorking;
    this.btnOther = btnOther;
    this.btnTooAds = btnTooAds;
    this.edtFeedback = edtFeedback;
    this.header = header;
    this.layoutActions = layoutActions;
    this.layoutFeedback = layoutFeedback;
    this.lnFeedback = lnFeedback;
    this.lnLater = lnLater;
    this.rating = rating;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomRatingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater itself never attaches the root. A given parent only supplies
    // the root's layout params.
    View root = inflater.inflate(R.layout.dialog_custom_rating, parent, false);
    // Attaching by hand needs a non-null parent. With a null parent and attachToParent true, the
    // call to addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomRatingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each search, so on a break it still holds the id that failed. For
      // example, a layout lacking tv_submit passes the first ten checks and leaves the block with
      // id equal to R.id.tv_submit.
      id = R.id.btn_not_working;
      TextView btnNotWorking = rootView.findViewById(id);
      if (btnNotWorking == null) {
        break missingId;
      }

      id = R.id.btn_other;
      TextView btnOther = rootView.findViewById(id);
      if (btnOther == null) {
        break missingId;
      }

      id = R.id.btn_too_ads;
      TextView btnTooAds = rootView.findViewById(id);
      if (btnTooAds == null) {
        break missingId;
      }

      id = R.id.edtFeedback;
      EditText edtFeedback = rootView.findViewById(id);
      if (edtFeedback == null) {
        break missingId;
      }

      id = R.id.header;
      ImageView header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.layout_actions;
      LinearLayout layoutActions = rootView.findViewById(id);
      if (layoutActions == null) {
        break missingId;
      }

      id = R.id.layout_feedback;
      LinearLayout layoutFeedback = rootView.findViewById(id);
      if (layoutFeedback == null) {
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

      id = R.id.tv_submit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The cast throws ClassCastException if the
      // view given to bind is not a RelativeLayout.
      return new DialogCustomRatingBinding((RelativeLayout) rootView, btnNotWorking, btnOther,
          btnTooAds, edtFeedback, header, layoutActions, layoutFeedback, lnFeedback, lnLater,
          rating, tvSubmit);
    }
    // Converts the numeric id into its full resource name, so the exception message names the
    // missing view rather than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
