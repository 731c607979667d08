/*
 * Listener contract for a drawable's start, stop and finish events. The nested DrawableCallbacks
 * offers static variants that take the listener as the first argument; their bodies are empty, so
 * calling them does nothing.
 */
package app.drawable;

import android.graphics.drawable.Drawable;

public interface DrawableCallback {

    void onDrawableStart(Drawable drawable);

    void onDrawableStop(Drawable drawable);

    void onDrawableFinish(Drawable drawable);


    abstract class DrawableCallbacks {
        public static void onDrawableStart(DrawableCallback drawableContainer, Drawable drawable) {
        }
        public static void onDrawableStop(DrawableCallback drawableContainer, Drawable drawable) {
        }
        public static void onDrawableFinish(DrawableCallback drawableContainer, Drawable drawable) {
        }
    }
}
