package com.drarirex.cloudmusicedit;

/**
 * The common name of loader types; it declares no members.
 */
public interface LoaderBase {
}
