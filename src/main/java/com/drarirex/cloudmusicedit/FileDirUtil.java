package com.drarirex.cloudmusicedit;

import android.content.Context;

/**
 * Folder names kept as string resources.
 */
public class FileDirUtil {

    /**
     * The relative folder name the string resource holds.
     */
    public static String getDirPath(Context context, int stringRes) {
        return context.getString(stringRes);
    }
}
