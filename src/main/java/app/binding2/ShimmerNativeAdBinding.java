/*
 * Collects the views of a ShimmerFrameLayout-rooted ad card: texts, an icon inside a CardView, and
 * a call-to-action button. bind searches seven children by ID in a fixed order, casts the root as
 * the shimmer view partway through, and throws a NullPointerException naming the first ID it fails
 * to find. The fields take these IDs: headline holds name_text, body holds headline_text, price
 * holds body_text and store holds detail_text.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import app.R;

public final class ShimmerNativeAdBinding implements ViewBinding {

  private final ShimmerFrameLayout root;

  public final AppCompatButton callToAction;

  public final CardView cardView;

  public final TextView body;

  public final TextView headline;

  public final ImageView icon;

  public final TextView price;

  public final ShimmerFrameLayout shimmer;

  public final TextView store;

  private ShimmerNativeAdBinding(final ShimmerFrameLayout root,
      final TextView headline, final ImageView icon, final TextView body,
      final AppCompatButton callToAction, final TextView price,
      final CardView cardView, final ShimmerFrameLayout shimmer,
      final TextView store) {
    this.root = root;
    this.headline = headline;
    this.icon = icon;
    this.body = body;
    this.callToAction = callToAction;
    this.price = price;
    this.cardView = cardView;
    this.shimmer = shimmer;
    this.store = store;
  }

  @Override
  public ShimmerFrameLayout getRoot() {
    return root;
  }

  public static ShimmerNativeAdBinding bind(final View rootView) {
    int viewId = R.id.name_text;
    // viewId is set before each lookup and read only after a break, so the message always names
    // the view that stopped binding. For example, with name_text and icon_image present but
    // headline_text absent, the error names headline_text, and no later ID is checked.
    missingId: {
      final TextView headline = (TextView) ViewBindings.findChildViewById(rootView, viewId);
      if (headline == null) {
        break missingId;
      }
      viewId = R.id.icon_image;
      final ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, viewId);
      if (icon == null) {
        break missingId;
      }
      viewId = R.id.headline_text;
      final TextView body = (TextView) ViewBindings.findChildViewById(rootView, viewId);
      if (body == null) {
        break missingId;
      }
      viewId = R.id.call_to_action_button;
      final AppCompatButton callToAction = (AppCompatButton) ViewBindings.findChildViewById(rootView, viewId);
      if (callToAction == null) {
        break missingId;
      }
      viewId = R.id.body_text;
      final TextView price = (TextView) ViewBindings.findChildViewById(rootView, viewId);
      if (price == null) {
        break missingId;
      }
      viewId = R.id.icon_card;
      final CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, viewId);
      if (cardView == null) {
        break missingId;
      }
      // Root and shimmer are the same object. This cast runs after the CardView lookup, so a root
      // that is not a ShimmerFrameLayout throws ClassCastException before detail_text is checked.
      final ShimmerFrameLayout shimmer = (ShimmerFrameLayout) rootView;
      viewId = R.id.detail_text;
      final TextView store = (TextView) ViewBindings.findChildViewById(rootView, viewId);
      if (store == null) {
        break missingId;
      }
      return new ShimmerNativeAdBinding(shimmer, headline, icon, body, callToAction, price, cardView, shimmer, store);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
  }
}
