/*
 * Binds a ShimmerFrameLayout-rooted block holding a MediaView, two LinearLayouts and a detail
 * text. NativeAdLayoutBinding also uses it to bind such a block inside its own layout. bind looks
 * children up by ID in a fixed order, treats the root as the shimmer view, and throws a
 * NullPointerException naming the first missing ID.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.MediaView;

import app.R;

public final class ShimmerMediaBlockBinding implements ViewBinding {

  private final ShimmerFrameLayout root;

  public final TextView bodyText;

  public final LinearLayout layout;

  /**
   * Holds the view with ID text_layout, while layout holds media_layout.
   */
  public final LinearLayout layout1;

  public final MediaView media;

  public final ShimmerFrameLayout shimmer;

  private ShimmerMediaBlockBinding(final ShimmerFrameLayout root,
      final MediaView media, final LinearLayout layout,
      final LinearLayout layout1, final ShimmerFrameLayout shimmer,
      final TextView bodyText) {
    this.root = root;
    this.media = media;
    this.layout = layout;
    this.layout1 = layout1;
    this.shimmer = shimmer;
    this.bodyText = bodyText;
  }

  @Override
  public ShimmerFrameLayout getRoot() {
    return root;
  }

  public static ShimmerMediaBlockBinding bind(final View rootView) {
    int viewId = R.id.media_view;
    missingId: {
      final MediaView media = (MediaView) ViewBindings.findChildViewById(rootView, viewId);
      if (media == null) {
        break missingId;
      }
      viewId = R.id.media_layout;
      final LinearLayout layout = (LinearLayout) ViewBindings.findChildViewById(rootView, viewId);
      if (layout == null) {
        break missingId;
      }
      viewId = R.id.text_layout;
      final LinearLayout layout1 = (LinearLayout) ViewBindings.findChildViewById(rootView, viewId);
      if (layout1 == null) {
        break missingId;
      }
      // The root serves as both root and shimmer. Because it is cast before the detail_text
      // lookup, a root of the wrong type fails with ClassCastException even when detail_text is
      // missing.
      final ShimmerFrameLayout shimmer = (ShimmerFrameLayout) rootView;
      viewId = R.id.detail_text;
      final TextView bodyText = (TextView) ViewBindings.findChildViewById(rootView, viewId);
      if (bodyText == null) {
        break missingId;
      }
      return new ShimmerMediaBlockBinding(shimmer, media, layout, layout1, shimmer, bodyText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
  }
}
