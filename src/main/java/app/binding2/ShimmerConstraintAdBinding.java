/*
 * Gathers the views of a ShimmerFrameLayout-rooted ad layout into one object, including a
 * MediaView and a ConstraintLayout holding the content. bind looks up five children by ID, casts
 * the root as the shimmer view, and then looks up a sixth. The first failed lookup ends the search
 * and becomes a NullPointerException carrying that resource's name. Root and shimmer refer to the
 * same view.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.MediaView;

import app.R;

public final class ShimmerConstraintAdBinding implements ViewBinding {

  private final ShimmerFrameLayout root;

  public final Button button;

  public final TextView body;

  public final ConstraintLayout constraintLayout;

  public final TextView headline;

  public final MediaView media;

  public final ShimmerFrameLayout shimmer;

  public final TextView textView;

  private ShimmerConstraintAdBinding(final ShimmerFrameLayout root,
      final TextView headline, final Button button, final TextView body,
      final MediaView media, final ConstraintLayout constraintLayout,
      final ShimmerFrameLayout shimmer, final TextView textView) {
    this.root = root;
    this.headline = headline;
    this.button = button;
    this.body = body;
    this.media = media;
    this.constraintLayout = constraintLayout;
    this.shimmer = shimmer;
    this.textView = textView;
  }

  @Override
  public ShimmerFrameLayout getRoot() {
    return root;
  }

  public static ShimmerConstraintAdBinding bind(final View rootView) {
    int viewId = R.id.headline_text;
    // The labeled block is the single exit for every missing view. Each step sets viewId before
    // searching, so after a break the message names only the view that failed. For example, it
    // names call_to_action_button when the headline exists but the button does not.
    missingId: {
      final TextView headline = (TextView) ViewBindings.findChildViewById(rootView, viewId);
      if (headline == null) {
        break missingId;
      }
      viewId = R.id.call_to_action_button;
      final Button button = (Button) ViewBindings.findChildViewById(rootView, viewId);
      if (button == null) {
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
      viewId = R.id.ad_content_layout;
      final ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, viewId);
      if (constraintLayout == null) {
        break missingId;
      }
      // This cast is reached only after the first five views are found. A root of the wrong type
      // therefore throws ClassCastException instead of the NullPointerException below.
      final ShimmerFrameLayout shimmer = (ShimmerFrameLayout) rootView;
      viewId = R.id.secondary_text;
      final TextView textView = (TextView) ViewBindings.findChildViewById(rootView, viewId);
      if (textView == null) {
        break missingId;
      }
      return new ShimmerConstraintAdBinding(shimmer, headline, button, body, media, constraintLayout, shimmer, textView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
  }
}
