/*
 * Returns the Resources of the Context read from the composer, wrapped in trace events only while
 * tracing is active.
 */
package app.ui.resources;

import android.content.Context;
import android.content.res.Resources;

import androidx.compose.ui.platform.K_2;

import runtime.Composer;
import runtime.ComposerKt;

public abstract class ResourcesKt {
    public static final Resources resources(Composer composer, int i) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1554054999, i, -1, "androidx.compose.ui.res.resources (Resources.android.kt:33)");
        }
        // The result of this first consume is not kept; only the second one, cast to Context,
        // supplies the Resources.
        composer.consume(K_2.f());
        Resources resources = ((Context) composer.consume(K_2.g())).getResources();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return resources;
    }
}
