/*
 * Declares one method that receives a CorruptionException plus a continuation argument.
 */
package data.store;

import androidx.datastore.core.CorruptionException;

import yj.c_2;

public interface CorruptionHandler {

    Object handleCorruption(CorruptionException exception, c_2 continuation);

}
