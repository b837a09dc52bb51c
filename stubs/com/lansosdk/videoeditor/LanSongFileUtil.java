// Stand-in for the LanSo video SDK's LanSongFileUtil: plain, only the folder that edited files go to.
package com.lansosdk.videoeditor;

public class LanSongFileUtil {

    /** Folder the editor writes its results into; the app sets it at start. */
    public static String TMP_DIR = System.getProperty("java.io.tmpdir");
}
