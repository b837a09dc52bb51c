// Stand-in for the LanSo video SDK's MediaInfo: plain, reads a file's streams with Debian's ffprobe.
package com.lansosdk.videoeditor;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public class MediaInfo {
    private static final String TAG = "MediaInfo";

    private final String filePath;
    /** Seconds; 0 when the stream is missing. */
    public float vDuration;
    public float aDuration;
    public int vWidth;
    public int vHeight;
    /** Frames a second; 0 when unknown. */
    public float vFrameRate;
    /** Degrees the player turns the picture by (0, 90, 180, 270). */
    public float vRotateAngle;
    private boolean video;
    private boolean audio;

    public MediaInfo(String path) {
        filePath = path;
    }

    /** Probes the file; false when it cannot be read or holds neither video nor audio. */
    public boolean prepare() {
        try {
            Process process = new ProcessBuilder(VideoEditor.getFfprobeBinary(), "-v", "error",
                    "-show_streams", "-show_format", "-of", "json", filePath).start();
            process.getOutputStream().close();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            InputStream in = process.getInputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            if (process.waitFor() != 0) {
                return false;
            }
            JSONObject root = new JSONObject(out.toString("UTF-8"));
            float formatDuration = (float) root.optJSONObject("format").optDouble("duration", 0);
            JSONArray streams = root.optJSONArray("streams");
            for (int i = 0; streams != null && i < streams.length(); i++) {
                JSONObject s = streams.getJSONObject(i);
                float duration = (float) s.optDouble("duration", formatDuration);
                String type = s.optString("codec_type");
                JSONObject disposition = s.optJSONObject("disposition");
                if (disposition != null && disposition.optInt("attached_pic") == 1) {
                    continue; // a cover picture is no video
                }
                if ("video".equals(type) && !video) {
                    video = true;
                    vWidth = s.optInt("width");
                    vHeight = s.optInt("height");
                    vDuration = duration;
                    vRotateAngle = rotationOf(s);
                    vFrameRate = rate(s.optString("avg_frame_rate"));
                    if (vFrameRate <= 0) {
                        vFrameRate = rate(s.optString("r_frame_rate"));
                    }
                } else if ("audio".equals(type) && !audio) {
                    audio = true;
                    aDuration = duration;
                }
            }
            return video || audio;
        } catch (Exception e) {
            Log.e(TAG, "ffprobe failed: " + filePath, e);
            return false;
        }
    }

    /** "30000/1001" -> 29.97; 0 for "0/0" or nothing. */
    private static float rate(String fraction) {
        String[] parts = fraction.split("/");
        try {
            float num = Float.parseFloat(parts[0]);
            float den = parts.length > 1 ? Float.parseFloat(parts[1]) : 1;
            return den > 0 ? num / den : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static float rotationOf(JSONObject stream) {
        JSONObject tags = stream.optJSONObject("tags");
        if (tags != null && tags.has("rotate")) {
            return (float) ((tags.optDouble("rotate", 0) % 360 + 360) % 360);
        }
        JSONArray sideData = stream.optJSONArray("side_data_list");
        for (int i = 0; sideData != null && i < sideData.length(); i++) {
            JSONObject d = sideData.optJSONObject(i);
            if (d != null && d.has("rotation")) {
                // The display matrix turns the other way round.
                return (float) ((-d.optDouble("rotation", 0) % 360 + 360) % 360);
            }
        }
        return 0;
    }

    public boolean hasVideo() {
        return video;
    }

    public boolean hasAudio() {
        return audio;
    }
}
