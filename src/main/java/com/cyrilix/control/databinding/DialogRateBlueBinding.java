/*
 * Holds typed references to the six child views of the dialog_rate_blue layout, whose root is a
 * RelativeLayout: a content EditText, a header image, two LinearLayout groups, a RatingBar and a
 * submit text. Both inflate overloads finish in bind. bind resolves each view by id in a fixed
 * order and builds the binding only when none is missing; otherwise it throws, naming the first
 * absent id.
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

public final class DialogRateBlueBinding implements ViewBinding {
  /**
   * Private and handed out through getRoot. bind casts the supplied root to RelativeLayout before
   * storing it here.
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
   * Reached only from bind, once each of the six views has been found non-null.
   */
  private DialogRateBlueBinding(@NonNull RelativeLayout rootView, @NonNull EditText edtContent,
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
  public static DialogRateBlueBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root stays detached and gets no parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRateBlueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the parent only shapes the root's layout params, and
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.dialog_rate_blue, parent, false);
    // When this is true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRateBlueBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Setting id first keeps it equal to the lookup that failed. For instance, if ln_later is
      // missing, three checks pass and id ends as R.id.ln_later.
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

      // Executes only when all six views exist. A root of any type other than RelativeLayout makes
      // the cast throw ClassCastException.
      return new DialogRateBlueBinding((RelativeLayout) rootView, edtContent, header, lnFeedback,
          lnLater, rating, tvSubmit);
    }
    // The numeric id is mapped to its resource name so the error message identifies the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
