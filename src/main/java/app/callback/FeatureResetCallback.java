/*
 * Kotlin no-argument function that calls FeatureResetter.reset() when invoked and returns null.
 */
package app.callback;

import kotlin.jvm.functions.Function0;

public final class FeatureResetCallback implements Function0 {


    @Override
    public final Object invoke() {
        FeatureResetter.reset();
        return null;
    }
}
