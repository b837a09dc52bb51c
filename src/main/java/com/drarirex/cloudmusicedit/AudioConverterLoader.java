/*
 * Probes the media engine by launching its ffmpeg binary with "-version" and reporting the outcome
 * to a LoadCallback, synchronously on the calling thread.
 */
package com.drarirex.cloudmusicedit;

import android.content.Context;

import com.lansosdk.videoeditor.VideoEditor;

import java.io.IOException;

/**
 * Checks that the media engine (the ffmpeg binary the LanSo stand-in runs) can be started.
 */
public class AudioConverterLoader {

    private final Context context;

    private AudioConverterLoader(Context context) {
        this.context = context;
    }

    public static AudioConverterLoader init(Context context) {
        return new AudioConverterLoader(context.getApplicationContext());
    }

    /**
     * Runs "ffmpeg -version": onSuccess when it exits with 0, else onFail.
     */
    public void load(LoadCallback callback) {
        try {
            // Output and errors are merged and discarded, so a full pipe can't stall the process
            // before waitFor returns.
            Process process = new ProcessBuilder(VideoEditor.ffmpegBinary, "-version")
                    .redirectErrorStream(true)
                    .redirectOutput(ProcessBuilder.Redirect.DISCARD)
                    .start();
            // Blocks the calling thread until the process exits.
            int code = process.waitFor();
            if (code == 0) {
                callback.onSuccess();
            } else {
                callback.onFail(new IOException(VideoEditor.ffmpegBinary + " -version exited with " + code));
            }
        } catch (IOException e) {
            callback.onFail(e);
        } catch (InterruptedException e) {
            // Restores the interrupt flag that catching the exception cleared, so code up the
            // stack still sees it.
            Thread.currentThread().interrupt();
            callback.onFail(e);
        }
    }
}
