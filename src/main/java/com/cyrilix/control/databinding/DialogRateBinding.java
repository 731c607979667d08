/*
 * Holds typed references to the six child views of the dialog_rate layout under a RelativeLayout
 * root: a content EditText, a header image, two LinearLayout groups, a RatingBar and a submit
 * text. Inflation goes through the three-argument inflate, which always ends in bind. bind finds
 * each view by id in a fixed order and throws at the first missing one, so a returned binding has
 * every field non-null.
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

public final class DialogRateBinding implements ViewBinding {
  /**
   * Exposed through getRoot. Its type matches the cast bind applies to the incoming root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edtContent;

  @NonNull
  public final ImageView header;

  @NonNull
  public final LinearLayout lnFeedback;

  @NonNull
  public final LinearLayout lnLater;

  @NonNull
  public final RatingBar rating;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Private, so construction happens only in bind, after all six views are found.
   */
  private DialogRateBinding(@NonNull RelativeLayout rootView, @NonNull EditText edtContent,
      @NonNull ImageView header, @NonNull LinearLayout lnFeedback, @NonNull LinearLayout lnLater,
      @NonNull RatingBar rating, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.edtContent = edtContent;
    this.header = header;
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
  public static DialogRateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching. The parent, when present, only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_rate, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id always names the lookup in progress. For example, a layout with no rating view clears
      // four checks and leaves with id set to R.id.rating.
      id = R.id.edt_content;
      EditText edtContent = rootView.findViewById(id);
      if (edtContent == null) {
        break missingId;
      }

      id = R.id.header;
      ImageView header = rootView.findViewById(id);
      if (header == null) {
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

      // Runs only after every lookup succeeded. If the root is not a RelativeLayout, the cast
      // throws ClassCastException.
      return new DialogRateBinding((RelativeLayout) rootView, edtContent, header, lnFeedback,
          lnLater, rating, tvSubmit);
    }
    // The failing id is converted into its resource name so the NullPointerException message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
