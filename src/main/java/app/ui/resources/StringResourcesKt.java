/*
 * Resolves a string resource id to its text through ResourcesKt.resources, called with 0 as its
 * int argument. Trace events are emitted only while tracing is in progress.
 */
package app.ui.resources;

import runtime.Composer;
import runtime.ComposerKt;

public abstract class StringResourcesKt {
    public static final String stringResource(int resId, Composer composer, int i) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1223887937, i, -1, "androidx.compose.ui.res.stringResource (StringResources.android.kt:32)");
        }
        String string = ResourcesKt.resources(composer, 0).getString(resId);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return string;
    }
}
