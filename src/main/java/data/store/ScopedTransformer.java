/*
 * Single-method contract that applies a two-argument block, with a continuation parameter.
 */
package data.store;

import kotlin.jvm.functions.Function2;

import yj.c_2;

public interface ScopedTransformer<T> {

    Object transform(Function2 block, c_2 continuation);
}
