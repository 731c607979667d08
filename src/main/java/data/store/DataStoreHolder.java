/*
 * Exposes a data source and an update that takes a transform function.
 */
package data.store;

import kotlin.jvm.functions.Function2;

import Uj.h_2;

import yj.c_2;

public interface DataStoreHolder<T> {

    h_2 getData();

    Object update(Function2 transform, c_2 continuation);
}
