/*
 * Converts the picked audio to the format chosen in the radio group. onCreate wires the pick and
 * start buttons through setupTool. The base activity's onMediaPicked fills input with a cache copy
 * of the picked file. startTool then names a new output file in the audio folder after getFormat
 * and hands the ffmpeg arguments to runTool, which records the result as STATUS_CONVERTED.
 */
package com.drarirex.cloudmusicedit.view.activity;

import android.os.Bundle;
import android.widget.RadioGroup;

import com.blankj.utilcode.util.ToastUtils;
import com.drarirex.cloudmusicedit.R;
import com.drarirex.cloudmusicedit.entity.AudioRecord;

import java.io.File;

/**
 * Converts a picked audio to another format (mp3, wav, aac, m4a); ffmpeg picks the encoder from
 * the output's extension.
 */
public class ConvertActivity extends MusicEditBaseActivity {

    private RadioGroup rgFormat;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audio_convert);
        setTitle(R.string.audio_tool_convert);
        setDisplayHomeAsUpEnabled(true);
        rgFormat = findViewById(R.id.rg_format);
        setupTool("audio/*");
    }

    /**
     * The extension of the checked format.
     */
    private String getFormat() {
        int id = rgFormat.getCheckedRadioButtonId();
        if (id == R.id.rb_wav) return "wav";
        if (id == R.id.rb_aac) return "aac";
        if (id == R.id.rb_m4a) return "m4a";
        // No checked button (id -1) or any other id falls through to mp3.
        return "mp3";
    }

    @Override
    protected void startTool() {
        // input stays null until the picker has returned a file, so starting first only toasts.
        if (input == null) {
            ToastUtils.showShort(getString(R.string.audio_tool_no_audio));
            return;
        }
        File out = newAudioFile("convert", getFormat());
        // "-vn" drops any video stream, so only audio reaches the output.
        runTool(new String[]{"-i", input.getAbsolutePath(), "-vn", out.getAbsolutePath()}, out, AudioRecord.STATUS_CONVERTED);
    }
}
