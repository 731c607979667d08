/*
 * Wraps the layout_big_notification layout. inflate builds the view tree, then bind finds its two
 * images and one text by id and returns an object holding them along with the LinearLayout root.
 * If any id is missing, bind throws a NullPointerException naming it, so a caller gets either
 * every field filled or no binding at all.
 */
package com.elrino.artimindchatbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrino.artimindchatbox.R;

public final class LayoutBigNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgStyle;

  @NonNull
  public final ImageView imgUpload;

  @NonNull
  public final TextView txtTitle;

  private LayoutBigNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgStyle, @NonNull ImageView imgUpload, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.imgStyle = imgStyle;
    this.imgUpload = imgUpload;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBigNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBigNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; parent only supplies layout parameters. Attaching
    // happens through addView below when requested, so bind always receives the new layout's own
    // root rather than the parent.
    View root = inflater.inflate(R.layout.layout_big_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBigNotificationBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so after a break id still holds the view that was not
    // found. Checks run in order, so if several views are missing only the first is reported:
    // imgStyle, then imgUpload, then txtTitle.
    missingId: {
      id = R.id.imgStyle;
      ImageView imgStyle = ViewBindings.findChildViewById(rootView, id);
      if (imgStyle == null) {
        break missingId;
      }

      id = R.id.imgUpload;
      ImageView imgUpload = ViewBindings.findChildViewById(rootView, id);
      if (imgUpload == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root type throws ClassCastException
      // here.
      return new LayoutBigNotificationBinding((LinearLayout) rootView, imgStyle, imgUpload,
          txtTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form, which makes the
    // exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
