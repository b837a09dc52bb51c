package com.drarirex.cloudmusicedit;

import android.content.Context;

import com.drarirex.soundsrc.bean.SoundBean;

/**
 * Where the sound library's downloads go and where its sounds are served from.
 */
public class StorageDirs {

    /**
     * The download folder under external storage.
     */
    public static String getDownloadDir(Context context) {
        return StorageUtil.getRootDir() + "/" + context.getString(R.string.soundsrc_download_dir);
    }

    /**
     * The sound's address on the sound server the config names.
     */
    public static String getSoundUrl(SoundBean sound) {
        return AppConfig.getInstance(AppContextHolder.getContext()).getSoundServer() + "/" + sound.getUrl();
    }
}
