/*
 * Wraps the dialog_limit_gen layout, whose RelativeLayout root holds a cancel button and a premium
 * button, both MaterialButton. inflate creates the tree and bind resolves the two buttons by id.
 * bind returns a binding only when both exist; otherwise it throws a NullPointerException carrying
 * the missing id's resource name.
 */
package com.main.coreai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.main.coreai.R;

public final class DialogLimitGenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnGetPremium;

  private DialogLimitGenBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnGetPremium) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnGetPremium = btnGetPremium;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLimitGenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLimitGenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given false every time, so it returns the dialog's own root and parent only
    // provides layout parameters. Attaching is done separately through addView when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.dialog_limit_gen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLimitGenBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so after a break id identifies the absent
    // button. btnCancel is checked before btnGetPremium, so it is the one reported if both are
    // missing.
    missingId: {
      id = R.id.btnCancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnGetPremium;
      MaterialButton btnGetPremium = ViewBindings.findChildViewById(rootView, id);
      if (btnGetPremium == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a RelativeLayout and throws otherwise.
      return new DialogLimitGenBinding((RelativeLayout) rootView, btnCancel, btnGetPremium);
    }
    // Resolves the id left by the break to its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
