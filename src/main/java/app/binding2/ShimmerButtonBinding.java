/*
 * Wraps a ShimmerFrameLayout root and four required children in one view binding object. bind
 * checks the children by ID in a fixed order and casts the root itself as the shimmer view. It
 * throws a NullPointerException naming the first ID it cannot find.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import app.R;

public final class ShimmerButtonBinding implements ViewBinding {

  private final ShimmerFrameLayout root;

  public final AppCompatButton button;

  public final TextView body;

  public final TextView headline;

  public final ShimmerFrameLayout shimmer;

  public final TextView price;

  private ShimmerButtonBinding(final ShimmerFrameLayout root,
      final TextView headline, final AppCompatButton button,
      final TextView body, final ShimmerFrameLayout shimmer,
      final TextView price) {
    this.root = root;
    this.headline = headline;
    this.button = button;
    this.body = body;
    this.shimmer = shimmer;
    this.price = price;
  }

  @Override
  public ShimmerFrameLayout getRoot() {
    return root;
  }

  public static ShimmerButtonBinding bind(final View rootView) {
    int viewId = R.id.headline_label;
    // viewId always holds the ID being searched, so a break sends that ID to the message below.
    // For example, a missing body_label is the one reported even if secondary_text is also absent.
    missingId: {
      final TextView headline = (TextView) ViewBindings.findChildViewById(rootView, viewId);
      if (headline == null) {
        break missingId;
      }
      viewId = R.id.action_button;
      final AppCompatButton button = (AppCompatButton) ViewBindings.findChildViewById(rootView, viewId);
      if (button == null) {
        break missingId;
      }
      viewId = R.id.body_label;
      final TextView body = (TextView) ViewBindings.findChildViewById(rootView, viewId);
      if (body == null) {
        break missingId;
      }
      // The root doubles as the shimmer field, so getRoot() and shimmer return the same object. A
      // root of any other type throws ClassCastException here, after the first three lookups have
      // passed.
      final ShimmerFrameLayout shimmer = (ShimmerFrameLayout) rootView;
      viewId = R.id.secondary_text;
      final TextView price = (TextView) ViewBindings.findChildViewById(rootView, viewId);
      if (price == null) {
        break missingId;
      }
      return new ShimmerButtonBinding(shimmer, headline, button, body, shimmer, price);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
  }
}
