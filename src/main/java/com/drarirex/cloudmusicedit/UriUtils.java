package com.drarirex.cloudmusicedit;

import android.net.Uri;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * Content Uris for files, through the FileProvider the manifest declares.
 */
public class UriUtils {
    public static final String AUTHORITY = "com.drarirex.cloudmusicedit.fileprovider";

    public static Uri toUri(File file) {
        return FileProvider.getUriForFile(AppContextHolder.getContext(), AUTHORITY, file);
    }
}
