// Stand-in for the LanSo video SDK's VideoEditor: plain, runs one command line of Debian's ffmpeg.
package com.lansosdk.videoeditor;

import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class VideoEditor {
    private static final String TAG = "VideoEditor";

    /** The ffmpeg binary (name on the PATH or a full path). */
    public static String ffmpegBinary = "ffmpeg";

    /** ffmpegBinary with its last "ffmpeg" turned into "ffprobe". */
    public static String getFfprobeBinary() {
        int i = ffmpegBinary.lastIndexOf("ffmpeg");
        if (i < 0) {
            return "ffprobe";
        }
        return ffmpegBinary.substring(0, i) + "ffprobe" + ffmpegBinary.substring(i + "ffmpeg".length());
    }

    /**
     * Runs {@code <ffmpeg> -y <args>} and waits for it. Returns its exit code (0 = ok), or -1 when
     * it could not be run.
     */
    public int executeVideoEditor(String[] args) {
        List<String> cmd = new ArrayList<>();
        cmd.add(ffmpegBinary);
        cmd.add("-y");
        cmd.addAll(Arrays.asList(args));
        Log.d(TAG, "run: " + cmd);
        try {
            Process process = new ProcessBuilder(cmd).redirectErrorStream(true).start();
            // ffmpeg reads keys from stdin; give it none.
            process.getOutputStream().close();
            StringBuilder tail = new StringBuilder();
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line;
            while ((line = reader.readLine()) != null) {
                tail.append(line).append('\n');
                if (tail.length() > 4000) {
                    tail.delete(0, tail.length() - 2000);
                }
            }
            int code = process.waitFor();
            if (code != 0) {
                Log.e(TAG, "ffmpeg exit " + code + ":\n" + tail);
            }
            return code;
        } catch (Exception e) {
            Log.e(TAG, "ffmpeg not run", e);
            return -1;
        }
    }
}
