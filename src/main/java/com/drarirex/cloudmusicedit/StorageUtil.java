/*
 * Gives the primary external storage's absolute path, which StorageDirs uses as the download
 * folder's base.
 */
package com.drarirex.cloudmusicedit;

import android.os.Environment;

/**
 * The external storage root.
 */
public class StorageUtil {

    public static String getRootDir() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }
}
