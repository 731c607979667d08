/*
 * Makes a possibly null Function1 safe to call. A null callback turns invoke into a no-op, and the
 * callback's own return value is discarded in favour of Unit.INSTANCE.
 */
package com.main.coreai;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NullableFunctionWrapperAlt implements Function1 {
    final Function1 callback;

    public NullableFunctionWrapperAlt(Function1 callback) {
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
