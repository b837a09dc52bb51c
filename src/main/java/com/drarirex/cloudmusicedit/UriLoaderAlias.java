package com.drarirex.cloudmusicedit;

/**
 * Declares no members; it only adds this name to LoaderBase.
 */
@Keep
public interface UriLoaderAlias extends LoaderBase {

}
