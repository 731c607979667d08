/*
 * A migration contract whose three methods each take a trailing continuation argument.
 */
package data.store;

import yj.c_2;

public interface DataMigration<T> {

    Object cleanUp(c_2 continuation);

    Object migrate(T t, c_2 continuation);

    Object shouldMigrate(T t, c_2 continuation);
}
