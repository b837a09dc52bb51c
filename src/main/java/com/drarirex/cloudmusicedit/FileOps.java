package com.drarirex.cloudmusicedit;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * File helpers of the file lists: folders, names, sizes, listing, renaming and the export copy.
 */
public class FileOps {

    /**
     * Told when {@link #processVideo} has finished.
     */
    public interface OnProcessListener {
        void onFinish(boolean success, String dst);
    }

    /**
     * Creates the folder and its parents; true when it exists afterwards.
     */
    public static boolean createDir(String dir) {
        File file = new File(dir);
        return file.isDirectory() || file.mkdirs();
    }

    /**
     * Deletes a file, or a folder with everything in it.
     */
    public static boolean delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        return file.delete();
    }

    /**
     * The file's length in B, KB, MB or GB, e.g. 1536 bytes gives "1.50KB".
     */
    public static String formatSize(File file) {
        long size = file.length();
        DecimalFormat df = new DecimalFormat("0.00");
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024L * 1024) {
            return df.format(size / 1024.0) + "KB";
        } else if (size < 1024L * 1024 * 1024) {
            return df.format(size / (1024.0 * 1024)) + "MB";
        }
        return df.format(size / (1024.0 * 1024 * 1024)) + "GB";
    }

    /**
     * The name without its extension: "clip.mp4" gives "clip".
     */
    public static String getBaseName(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        return dot < 0 ? name : name.substring(0, dot);
    }

    /**
     * The extension without the dot: "clip.mp4" gives "mp4", a name without a dot gives "".
     */
    public static String getExtension(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1);
    }

    /**
     * The entries of dir that the filter accepts, or null when dir can't be listed.
     */
    public static List<File> listFiles(String dir, FileFilter filter) {
        if (dir == null) {
            return null;
        }
        File[] files = new File(dir).listFiles(filter);
        if (files == null) {
            return null;
        }
        return new ArrayList<>(Arrays.asList(files));
    }

    /**
     * Renames the file within its folder.
     */
    public static boolean rename(File file, String newName) {
        return file.renameTo(new File(file.getParentFile(), newName));
    }

    /**
     * The export: copies src to dst, creating dst's folder. The listener, if any, hears the result.
     */
    public static boolean processVideo(String src, String dst, OnProcessListener listener) {
        boolean success;
        try {
            File out = new File(dst);
            if (out.getParentFile() != null) {
                createDir(out.getParent());
            }
            copy(new File(src), out);
            success = true;
        } catch (IOException e) {
            Logger.error(e);
            success = false;
        }
        if (listener != null) {
            listener.onFinish(success, dst);
        }
        return success;
    }

    private static void copy(File src, File dst) throws IOException {
        InputStream in = new FileInputStream(src);
        try {
            OutputStream out = new FileOutputStream(dst);
            try {
                byte[] buffer = new byte[64 * 1024];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
    }

    /**
     * Copies what the Uri points at into the cache dir, keeping its display name.
     */
    public static File copyToCache(Context context, Uri uri) throws IOException {
        String name = null;
        if ("content".equals(uri.getScheme())) {
            Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) name = cursor.getString(0);
                cursor.close();
            }
        }
        if (name == null) name = uri.getLastPathSegment();
        File dir = new File(context.getCacheDir(), "picked");
        dir.mkdirs();
        File file = new File(dir, new File(name).getName());
        InputStream in = context.getContentResolver().openInputStream(uri);
        if (in == null) throw new IOException("cannot open " + uri);
        try (InputStream input = in; OutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = input.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
        }
        return file;
    }
}
