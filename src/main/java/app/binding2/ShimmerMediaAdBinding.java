/*
 * Binds a ShimmerFrameLayout-rooted ad layout with a headline, a call-to-action button, a body
 * text and a MediaView. bind checks the four children in that order and stops at the first missing
 * one, throwing a NullPointerException whose message names its resource. Only when all four exist
 * does it build the object, passing the root both as root and as shimmer.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.MediaView;

import app.R;

public final class ShimmerMediaAdBinding implements ViewBinding {

  private final ShimmerFrameLayout root;

  public final AppCompatButton callToAction;

  public final TextView body;

  public final TextView headline;

  public final MediaView media;

  public final ShimmerFrameLayout shimmer;

  private ShimmerMediaAdBinding(final ShimmerFrameLayout root,
      final TextView headline, final AppCompatButton callToAction,
      final TextView body, final MediaView media,
      final ShimmerFrameLayout shimmer) {
    this.root = root;
    this.headline = headline;
    this.callToAction = callToAction;
    this.body = body;
    this.media = media;
    this.shimmer = shimmer;
  }

  @Override
  public ShimmerFrameLayout getRoot() {
    return root;
  }

  public static ShimmerMediaAdBinding bind(final View rootView) {
    int viewId = R.id.headline_text;
    // Because viewId is updated before each lookup, the exception reports exactly one ID. For
    // example, if body_text is missing, media_view is not looked up at all.
    missingId: {
      final TextView headline = (TextView) ViewBindings.findChildViewById(rootView, viewId);
      if (headline == null) {
        break missingId;
      }
      viewId = R.id.call_to_action_button;
      final AppCompatButton callToAction = (AppCompatButton) ViewBindings.findChildViewById(rootView, viewId);
      if (callToAction == null) {
        break missingId;
      }
      viewId = R.id.body_text;
      final TextView body = (TextView) ViewBindings.findChildViewById(rootView, viewId);
      if (body == null) {
        break missingId;
      }
      viewId = R.id.media_view;
      final MediaView media = (MediaView) ViewBindings.findChildViewById(rootView, viewId);
      if (media == null) {
        break missingId;
      }
      // The root is cast to ShimmerFrameLayout twice. A root of another type throws
      // ClassCastException only after all four children were found.
      return new ShimmerMediaAdBinding((ShimmerFrameLayout) rootView, headline, callToAction, body, media, (ShimmerFrameLayout) rootView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
  }
}
