/*
 * Wraps the layout_small_notification layout, which holds one image and one title text under a
 * LinearLayout root. inflate creates the tree and passes it to bind. bind looks up both views by
 * id and either returns a binding holding them or throws a NullPointerException that names the
 * absent id.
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

public final class LayoutSmallNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgStyle;

  @NonNull
  public final TextView txtTitle;

  private LayoutSmallNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgStyle, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.imgStyle = imgStyle;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSmallNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSmallNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; parent only lends layout parameters. When attachToParent
    // is true the root is added afterwards, which keeps root pointing at the inflated layout
    // itself.
    View root = inflater.inflate(R.layout.layout_small_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSmallNotificationBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup so that a break leaves it naming the missing view. If both
    // views are absent, imgStyle is reported because it is checked first.
    missingId: {
      id = R.id.imgStyle;
      ImageView imgStyle = ViewBindings.findChildViewById(rootView, id);
      if (imgStyle == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded. The cast throws if the root is not a
      // LinearLayout.
      return new LayoutSmallNotificationBinding((LinearLayout) rootView, imgStyle, txtTitle);
    }
    // Converts the id held at the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
