package com.drarirex.cloudmusicedit;

import java.io.IOException;

/**
 * Gives a value of type T.
 */
public interface Source<T> {

    T read() throws IOException;
}
