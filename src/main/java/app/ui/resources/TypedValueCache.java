/*
 * Caches TypedValue objects by resource id; lookup, fill and clear all run under the instance
 * lock.
 */
package app.ui.resources;

import android.content.res.Resources;
import android.util.TypedValue;

import androidx.collection.B_2;

import kotlin.Unit;

public final class TypedValueCache {
    private final B_2 cache = new B_2(0, 1, null);

    public final void clear() {
        synchronized (this) {
            this.cache.i();
            Unit unit = Unit.INSTANCE;
        }
    }

    /**
     * On a null lookup, a new TypedValue is filled by Resources.getValue with reference resolution
     * on and passed to cache.p under the same resId. Lookup and put share one synchronized block,
     * so no other call on this cache runs between them. If getValue throws, nothing is passed to
     * the cache.
     */
    public final TypedValue getTypedValue(Resources resources, int resId) {
        TypedValue typedValue;
        synchronized (this) {
            typedValue = (TypedValue) this.cache.c(resId);
            if (typedValue == null) {
                typedValue = new TypedValue();
                resources.getValue(resId, typedValue, true);
                this.cache.p(resId, typedValue);
            }
        }
        return typedValue;
    }
}
