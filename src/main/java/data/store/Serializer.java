/*
 * Contract for supplying a default value, reading a value from an input stream and writing one to
 * an output stream.
 */
package data.store;

import androidx.datastore.core.CorruptionException;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import yj.c_2;

public interface Serializer<T> {

    Object getDefaultValue();

    Object readFrom(InputStream input, c_2 continuation) throws CorruptionException;

    Object writeTo(T t, OutputStream output, c_2 continuation) throws IOException;
}
