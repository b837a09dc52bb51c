package com.drarirex.cloudmusicedit;

import java.io.IOException;

/**
 * Takes values of type T.
 */
public interface Sink<T> {

    void write(T value) throws IOException;
}
