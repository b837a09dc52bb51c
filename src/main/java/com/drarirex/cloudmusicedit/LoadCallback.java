package com.drarirex.cloudmusicedit;

/**
 * The outcome of AudioConverterLoader.load.
 */
public interface LoadCallback {

    void onSuccess();

    void onFail(Exception error);
}
