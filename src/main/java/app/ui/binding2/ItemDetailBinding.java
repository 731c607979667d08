/*
 * View binding for the item detail layout: a LinearLayout root holding a frame, an image, an icon,
 * a divider, an inner layout and four texts. bind looks up each required child by ID and builds
 * the binding only when all nine are found; otherwise it throws with the resource name of the
 * first missing ID. The inflate overloads inflate LayoutIds.itemDetail and then call bind on the
 * new root.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import res.LayoutIds;
import res.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemDetailBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final FrameLayout frameContainer;
    public final ImageView imageView;
    public final AppCompatImageView iconView;
    public final View divider;
    public final LinearLayout layoutContainer;
    public final TextView textA;
    public final TextView textB;
    public final TextView textC;
    public final TextView textD;

    private ItemDetailBinding(LinearLayout rootView, FrameLayout frameContainer, ImageView imageView, AppCompatImageView iconView, View divider, LinearLayout layoutContainer, TextView textA, TextView textB, TextView textC, TextView textD) {
        this.rootView = rootView;
        this.frameContainer = frameContainer;
        this.imageView = imageView;
        this.iconView = iconView;
        this.divider = divider;
        this.layoutContainer = layoutContainer;
        this.textA = textA;
        this.textB = textB;
        this.textC = textC;
        this.textD = textD;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Lookups run in a fixed order and each one sets viewId first, so when the chain stops, viewId
     * still holds the ID that failed. Example: if detailFrame and detailImage are found but
     * iconImage is not, the NullPointerException names iconImage and the later IDs are never
     * checked.
     */
    public static ItemDetailBinding bind(View root) {
        int viewId = ViewIds.detailFrame;
        FrameLayout frameContainer = (FrameLayout) ViewBindings.findChildViewById(root, viewId);
        if (frameContainer != null) {
            viewId = ViewIds.detailImage;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(root, viewId);
            if (imageView != null) {
                // iconImage is an ID that other layouts here use as well; the lookup only searches
                // this root's children.
                viewId = ViewIds.iconImage;
                AppCompatImageView iconView = (AppCompatImageView) ViewBindings.findChildViewById(root, viewId);
                if (iconView != null) {
                    viewId = ViewIds.detailDivider;
                    View divider = ViewBindings.findChildViewById(root, viewId);
                    if (divider != null) {
                        viewId = ViewIds.detailLayout;
                        LinearLayout layoutContainer = (LinearLayout) ViewBindings.findChildViewById(root, viewId);
                        if (layoutContainer != null) {
                            viewId = ViewIds.detailTitle;
                            TextView textA = (TextView) ViewBindings.findChildViewById(root, viewId);
                            if (textA != null) {
                                viewId = ViewIds.detailSubtitle;
                                TextView textB = (TextView) ViewBindings.findChildViewById(root, viewId);
                                if (textB != null) {
                                    viewId = ViewIds.detailCaption;
                                    TextView textC = (TextView) ViewBindings.findChildViewById(root, viewId);
                                    if (textC != null) {
                                        // noteText is a shared ID too; its match fills textD, the
                                        // last required view.
                                        viewId = ViewIds.noteText;
                                        TextView textD = (TextView) ViewBindings.findChildViewById(root, viewId);
                                        if (textD != null) {
                                            // Reached only when all nine lookups succeeded; root
                                            // must be a LinearLayout or this cast throws
                                            // ClassCastException.
                                            return new ItemDetailBinding((LinearLayout) root, frameContainer, imageView, iconView, divider, layoutContainer, textA, textB, textC, textD);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Falls through here from any failed lookup, so the message names exactly one missing view
        // even if several are absent.
        String missingId = root.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * With no parent and no attach, the root gets no layout params from a parent.
     */
    public static ItemDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false so that the returned view is the layout's own root;
        // inflating with attach true would return parent, and bind would search the wrong view.
        // The root is then added by hand, and addView needs a non-null parent whenever
        // attachToParent is true.
        View root = inflater.inflate(LayoutIds.itemDetail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
