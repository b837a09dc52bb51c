package com.drarirex.cloudmusicedit;

/**
 * Hears about one download. DownloadManager calls every method on the main thread.
 */
public abstract class DownloadCallback {

    /** The connection is open; bytes start to end-1 follow (end is -1 when the size is unknown). */
    public abstract void onDownloadStart(DownloadTask task, int start, int end);

    /** progress bytes of total have been written (total is -1 when unknown). */
    public abstract void onProgress(DownloadTask task, int progress, int total);

    /** The whole file has been written to task.getFilePath(). */
    public abstract void onComplete(DownloadTask task);

    /** The task was dropped before it finished. DownloadManager offers no cancelling, so it never calls this. */
    public abstract void onCancel(DownloadTask task);

    /** The download failed; no partial file is kept. */
    public abstract void onError(DownloadTask task, Throwable e);

    /** The task is queued behind other downloads; it starts when they have finished. */
    public abstract void onWait(DownloadTask task, int progress, int total);
}
