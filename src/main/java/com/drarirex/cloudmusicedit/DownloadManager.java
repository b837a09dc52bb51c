/*
 * Runs HTTP downloads one after another on a single daemon worker thread and relays their events
 * to each task's DownloadCallback through a main-thread Handler. init must create that Handler
 * first. Request builds a DownloadTask, start queues it on the worker, and download streams the
 * body to the task's file, posting start, progress, then complete or error. A shared counter of
 * queued and running tasks decides whether a new task is told it must wait.
 */
package com.drarirex.cloudmusicedit;

import android.content.Context;
import android.os.Handler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Downloads files over HTTP, one at a time on a worker thread, and reports each task's progress
 * to its DownloadCallback on the main thread. Usage:
 * DownloadManager.newRequest().url(url).path(path).listener(callback).start().
 */
public class DownloadManager {
    private static final int TIMEOUT_MS = 15000;

    private static Handler handler;
    /**
     * Counts tasks started but not yet finished, across all requests.
     */
    private static final AtomicInteger pending = new AtomicInteger();
    private static final ExecutorService worker = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "DownloadManager");
            // Daemon, so the download thread never keeps the process from exiting.
            thread.setDaemon(true);
            return thread;
        }
    });

    /**
     * Must run, on any thread, before the first start(); the callbacks go to the context's main
     * thread.
     */
    public static synchronized void init(Context context) {
        if (handler == null) {
            handler = new Handler(context.getMainLooper());
        }
    }

    public static Request newRequest() {
        return new Request();
    }

    public static class Request {
        private String url;
        private String path;
        private DownloadCallback callback;

        public Request url(String url) {
            this.url = url;
            return this;
        }

        /** The file the download is written to; its folder must exist. */
        public Request path(String path) {
            this.path = path;
            return this;
        }

        public Request listener(DownloadCallback callback) {
            this.callback = callback;
            return this;
        }

        public DownloadTask start() {
            final DownloadTask task = new DownloadTask(url, path, callback);
            // A count above zero means another task is queued or running ahead of this one. The
            // first start sees 0 and gets no onWait; a second start while it runs sees 1 and gets
            // onWait(task, 0, -1).
            if (pending.getAndIncrement() > 0) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        task.getCallback().onWait(task, 0, -1);
                    }
                });
            }
            worker.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        download(task);
                    } finally {
                        // In finally so the count falls even when download throws; otherwise every
                        // later task would get onWait.
                        pending.decrementAndGet();
                    }
                }
            });
            return task;
        }
    }

    private static void download(final DownloadTask task) {
        final DownloadCallback callback = task.getCallback();
        File file = new File(task.getFilePath());
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(task.getUrl()).openConnection();
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            // Any status but 200 becomes an IOException, so redirects and server errors take the
            // error path and the file is deleted.
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + code + " for " + task.getUrl());
            }
            // -1 when the server sends no length; passed unchanged to onDownloadStart and every
            // onProgress.
            final int total = connection.getContentLength();
            post(new Runnable() {
                @Override
                public void run() {
                    callback.onDownloadStart(task, 0, total);
                }
            });
            InputStream in = connection.getInputStream();
            OutputStream out = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[8192];
                int done = 0;
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    done += n;
                    // A final copy is needed for the anonymous Runnable, and it freezes the count,
                    // since done keeps growing before the post runs.
                    final int progress = done;
                    // One post per read of up to 8192 bytes, so a 1 MB file sends at least 128
                    // progress events, all delivered in order through the same handler.
                    post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onProgress(task, progress, total);
                        }
                    });
                }
            } finally {
                out.close();
                in.close();
            }
            post(new Runnable() {
                @Override
                public void run() {
                    callback.onComplete(task);
                }
            });
        } catch (final IOException e) {
            // Drops any partly written file before onError is posted.
            file.delete();
            post(new Runnable() {
                @Override
                public void run() {
                    callback.onError(task, e);
                }
            });
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static void post(Runnable runnable) {
        handler.post(runnable);
    }
}
