package com.drarirex.cloudmusicedit;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Finds files by suffix in a folder and its subfolders.
 */
public class FileFinder {
    public static final String DEFAULT_SUFFIX = ".mp4";

    /**
     * The files under dir whose names end in suffix (any case), or null when dir can't be listed.
     * With no dir it looks in the Douyin save folder the config names; with no suffix it takes .mp4.
     */
    public static List<File> findFiles(String dir, String suffix) {
        if (dir == null) {
            dir = StorageUtil.getRootDir() + "/" + AppConfig.getInstance(AppContextHolder.getContext()).getDouyinDir();
        }
        if (suffix == null) {
            suffix = DEFAULT_SUFFIX;
        }
        File root = new File(dir);
        if (root.listFiles() == null) {
            return null;
        }
        List<File> result = new ArrayList<>();
        collect(root, suffix.toLowerCase(Locale.ROOT), result);
        return result;
    }

    private static void collect(File dir, String suffix, List<File> result) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                collect(file, suffix, result);
            } else if (file.getName().toLowerCase(Locale.ROOT).endsWith(suffix)) {
                result.add(file);
            }
        }
    }
}
