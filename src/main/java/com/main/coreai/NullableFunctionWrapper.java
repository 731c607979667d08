/*
 * Wraps a Function1 that may be null so callers always hold a non-null one. invoke forwards its
 * argument only when a callback is present, and always returns Unit.INSTANCE, dropping whatever
 * the callback returned.
 */
package com.main.coreai;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NullableFunctionWrapper implements Function1 {
    final Function1 callback;

    public NullableFunctionWrapper(Function1 callback) {
        this.callback = callback;
    }

    public final void invokeCallback(Object obj) {
        Function1 callback = this.callback;
        if (callback != null) {
            callback.invoke(obj);
        }
    }

    @Override
    public Object invoke(Object obj) {
        invokeCallback(obj);
        return Unit.INSTANCE;
    }
}
