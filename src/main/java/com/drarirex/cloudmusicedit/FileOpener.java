package com.drarirex.cloudmusicedit;

import android.content.Intent;
import android.webkit.MimeTypeMap;

import com.nil.sdk.ui.BaseUtils;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Tells a file's type by its extension and opens or shares it with another app.
 */
public class FileOpener {
    public static final int TYPE_VIDEO = 1;
    public static final int TYPE_AUDIO = 2;
    public static final int TYPE_OTHER = 3;

    private static final List<String> VIDEO = Arrays.asList("mp4", "3gp", "mkv", "mov", "avi", "flv", "webm", "m4v", "ts", "wmv");
    private static final List<String> AUDIO = Arrays.asList("mp3", "wav", "aac", "m4a", "flac", "ogg", "amr", "wma", "opus");

    /**
     * 1 video, 2 audio, 3 anything else.
     */
    public static int getFileType(File file) {
        String mime = getMimeType(file);
        if (mime.startsWith("video/")) {
            return TYPE_VIDEO;
        }
        if (mime.startsWith("audio/")) {
            return TYPE_AUDIO;
        }
        return TYPE_OTHER;
    }

    private static String getMimeType(File file) {
        String ext = FileOps.getExtension(file).toLowerCase(Locale.ROOT);
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        if (mime != null) {
            return mime;
        }
        // Common extensions the platform's table may lack.
        if (VIDEO.contains(ext)) {
            return "video/*";
        }
        if (AUDIO.contains(ext)) {
            return "audio/*";
        }
        return "*/*";
    }

    /**
     * Opens the file in an app that views its type.
     */
    public static void open(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(UriUtils.toUri(file), getMimeType(file));
        BaseUtils.startIntent(intent);
    }

    /**
     * Offers the file to the apps that take a shared file of its type.
     */
    public static void share(File file) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(getMimeType(file));
        intent.putExtra(Intent.EXTRA_STREAM, UriUtils.toUri(file));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        BaseUtils.startIntent(Intent.createChooser(intent, "分享"));
    }
}
