/*
 * Holds typed references to the views of a native ad layout with a LinearLayout root, using view
 * binding instead of data binding. inflate and inflateWithParent inflate the layout and hand the
 * root to bind. bind looks up each required child by ID in a fixed order and fails on the first
 * one missing. The view under shimmer_placeholder is itself bound through
 * ShimmerMediaBlockBinding, so a missing child inside it also makes binding fail here. Once built,
 * the object only exposes the views it found and keeps no other state.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class NativeAdLayoutBinding implements ViewBinding {

  private final LinearLayout rootLayout;

  public final TextView advertiserText;

  public final TextView body;

  public final LinearLayout bodyLayout;

  public final TextView callToAction;

  public final FrameLayout frame;

  public final TextView headline;

  public final ImageView imageView;

  public final AppCompatImageView badgeView;

  public final ShimmerMediaBlockBinding includedAd;

  private NativeAdLayoutBinding(final LinearLayout rootLayout,
      final FrameLayout frame, final ImageView imageView,
      final AppCompatImageView badgeView, final ShimmerMediaBlockBinding includedAd,
      final LinearLayout bodyLayout, final TextView headline,
      final TextView body, final TextView callToAction,
      final TextView advertiserText) {
    this.rootLayout = rootLayout;
    this.frame = frame;
    this.imageView = imageView;
    this.badgeView = badgeView;
    this.includedAd = includedAd;
    this.bodyLayout = bodyLayout;
    this.headline = headline;
    this.body = body;
    this.callToAction = callToAction;
    this.advertiserText = advertiserText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootLayout;
  }

  public static NativeAdLayoutBinding inflate(final LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null. Inflating with attachToRoot set to false
   * and adding the view afterwards still lets a non-null parent supply the layout parameters.
   */
  public static NativeAdLayoutBinding inflateWithParent(final LayoutInflater inflater,
      ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.LayoutIds.native_ad_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static NativeAdLayoutBinding bind(final View rootView) {
    int viewId = R.Id.ad_frame;
    // Each lookup stores its ID in viewId before searching, so breaking out of this block leaves
    // viewId naming the first missing view. For example, if ad_frame and preview_image are found
    // but badge_image is not, the exception names badge_image, and the later IDs are never
    // checked.
    missingId: {
      final FrameLayout frame = (FrameLayout) ViewBindings.findChildViewById(rootView, viewId);
      if (frame == null) {
        break missingId;
      }
      viewId = R.Id.preview_image;
      final ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, viewId);
      if (imageView == null) {
        break missingId;
      }
      viewId = R.Id.badge_image;
      final AppCompatImageView badgeView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, viewId);
      if (badgeView == null) {
        break missingId;
      }
      viewId = R.Id.shimmer_placeholder;
      final View includedAd = ViewBindings.findChildViewById(rootView, viewId);
      if (includedAd == null) {
        break missingId;
      }
      // Binding the included view can throw its own NullPointerException naming a child ID from
      // that layout. This happens before the remaining views here are checked.
      final ShimmerMediaBlockBinding binding_includedAd = ShimmerMediaBlockBinding.bind(includedAd);
      viewId = R.Id.text_container;
      final LinearLayout bodyLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, viewId);
      if (bodyLayout == null) {
        break missingId;
      }
      viewId = R.Id.title_label;
      final TextView headline = (TextView) ViewBindings.findChildViewById(rootView, viewId);
      if (headline == null) {
        break missingId;
      }
      viewId = R.Id.subtitle_label;
      final TextView body = (TextView) ViewBindings.findChildViewById(rootView, viewId);
      if (body == null) {
        break missingId;
      }
      viewId = R.Id.action_label;
      final TextView callToAction = (TextView) ViewBindings.findChildViewById(rootView, viewId);
      if (callToAction == null) {
        break missingId;
      }
      viewId = R.Id.caption_label;
      final TextView advertiserText = (TextView) ViewBindings.findChildViewById(rootView, viewId);
      if (advertiserText == null) {
        break missingId;
      }
      // The root is cast to LinearLayout, so binding a view of another type throws
      // ClassCastException.
      return new NativeAdLayoutBinding((LinearLayout) rootView, frame, imageView, badgeView, binding_includedAd, bodyLayout, headline, body, callToAction, advertiserText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
  }
}
