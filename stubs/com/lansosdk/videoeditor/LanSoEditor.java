// Stand-in for the LanSo video SDK's LanSoEditor: plain; the media work is handed to Debian's
// ffmpeg/ffprobe (see VideoEditor), so there is no engine to load and no key to check.
package com.lansosdk.videoeditor;

import android.content.Context;

public class LanSoEditor {

    /**
     * Takes the key file name and ignores it: nothing is read and nothing is checked.
     */
    public static void initSDK(Context context, String keyFile) {
    }
}
