/*
 * Cuts the picked audio between two typed times. Picking a file goes through the base activity and
 * then through the onMediaPicked override here, which fills the end field with the file's length.
 * startTool parses both fields and rejects a bad or reversed range. It then runs ffmpeg with -ss
 * and -to into a new file of the same extension, stored as STATUS_CUT.
 */
package com.drarirex.cloudmusicedit.view.activity;

import android.os.Bundle;
import android.widget.EditText;

import com.blankj.utilcode.util.ToastUtils;
import com.drarirex.cloudmusicedit.FileOps;
import com.drarirex.cloudmusicedit.R;
import com.drarirex.cloudmusicedit.StringUtils;
import com.drarirex.cloudmusicedit.entity.AudioRecord;
import com.lansosdk.videoeditor.MediaInfo;

import java.io.File;

/**
 * Cuts a picked audio between a start and an end time (seconds).
 */
public class CutActivity extends MusicEditBaseActivity {

    private EditText etStart;
    private EditText etEnd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audio_cut);
        setTitle(R.string.audio_tool_cut);
        setDisplayHomeAsUpEnabled(true);
        etStart = findViewById(R.id.et_start);
        etEnd = findViewById(R.id.et_end);
        setupTool("audio/*");
    }

    @Override
    protected void onMediaPicked(File file) {
        // The super call sets input and the shown file name before the end field is filled.
        super.onMediaPicked(file);
        // The end field starts at the whole length of the picked audio.
        MediaInfo info = new MediaInfo(file.getAbsolutePath());
        // If prepare() fails, the end field keeps whatever it held before.
        if (info.prepare()) {
            etEnd.setText(String.valueOf(info.aDuration));
        }
    }

    @Override
    protected void startTool() {
        if (input == null) {
            ToastUtils.showShort(getString(R.string.audio_tool_no_audio));
            return;
        }
        float start;
        float end;
        // Empty or non-numeric text in either field throws NumberFormatException, which is caught
        // and toasted.
        try {
            start = Float.parseFloat(etStart.getText().toString().trim());
            end = Float.parseFloat(etEnd.getText().toString().trim());
        } catch (NumberFormatException e) {
            ToastUtils.showShort(getString(R.string.audio_tool_bad_time));
            return;
        }
        // Equal times are rejected too, e.g. start 5 and end 5.
        if (end <= start) {
            ToastUtils.showShort(getString(R.string.audio_tool_end_before_start));
            return;
        }
        // The cut keeps the picked audio's format.
        String extension = StringUtils.getOrDefault(FileOps.getExtension(input), "mp3");
        // The output name is "cut_" plus the current milliseconds plus the extension.
        File out = newAudioFile("cut", extension);
        // Both times are passed as decimal seconds, e.g. 1.5f becomes "1.5".
        runTool(new String[]{"-i", input.getAbsolutePath(), "-ss", String.valueOf(start), "-to", String.valueOf(end),
                "-vn", out.getAbsolutePath()}, out, AudioRecord.STATUS_CUT);
    }
}
