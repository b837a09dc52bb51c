package com.drarirex.cloudmusicedit;

import android.content.Context;
import android.media.MediaScannerConnection;

/**
 * Tells the media library about a new or changed file.
 */
public class MediaScanner {
    public static void scanFile(Context context, String path) {
        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
    }
}
