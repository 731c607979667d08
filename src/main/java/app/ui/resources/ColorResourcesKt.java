/*
 * Reads a color resource during composition. It takes the Context from the composer and resolves
 * the id through ColorResolver. Trace start and end events are emitted only while tracing is in
 * progress.
 */
package app.ui.resources;

import android.content.Context;

import androidx.compose.ui.platform.K_2;

import runtime.Composer;
import runtime.ComposerKt;

public abstract class ColorResourcesKt {
    public static final long colorResource(int resId, Composer composer, int i) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1777644873, i, -1, "androidx.compose.ui.res.colorResource (ColorResources.android.kt:36)");
        }
        // The consumed value is cast to Context, so it must hold one.
        Context context = (Context) composer.consume(K_2.g());
        long resolveColor = ColorResolver.instance.resolveColor(context, resId);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return resolveColor;
    }
}
