/*
 * Empty subtype of LoaderBase, kept from removal during code shrinking by Keep.
 */
package com.drarirex.cloudmusicedit;

import android.support.annotation.Keep;

@Keep
public interface UriLoaderAlias extends LoaderBase {

}
