package com.drarirex.cloudmusicedit;

/**
 * One download: where it comes from, where it is written and who is told about it.
 */
public class DownloadTask {
    private final String url;
    private final String filePath;
    private final DownloadCallback callback;

    DownloadTask(String url, String filePath, DownloadCallback callback) {
        this.url = url;
        this.filePath = filePath;
        this.callback = callback;
    }

    public String getUrl() {
        return url;
    }

    public String getFilePath() {
        return filePath;
    }

    DownloadCallback getCallback() {
        return callback;
    }
}
