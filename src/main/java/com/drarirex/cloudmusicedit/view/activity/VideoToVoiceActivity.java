package com.drarirex.cloudmusicedit.view.activity;

import android.os.Bundle;

import com.blankj.utilcode.util.ToastUtils;
import com.drarirex.cloudmusicedit.R;
import com.drarirex.cloudmusicedit.entity.AudioRecord;

import java.io.File;

/**
 * Takes the sound track out of a picked video as an mp3.
 */
public class VideoToVoiceActivity extends MusicEditBaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audio_video_to_voice);
        setTitle(R.string.audio_tool_video_to_voice);
        setDisplayHomeAsUpEnabled(true);
        setupTool("video/*");
    }

    @Override
    protected void startTool() {
        if (input == null) {
            ToastUtils.showShort(getString(R.string.audio_tool_no_video));
            return;
        }
        File out = newAudioFile("video", "mp3");
        // A video without sound makes ffmpeg fail, which the tool reports as a failure.
        runTool(new String[]{"-i", input.getAbsolutePath(), "-vn", out.getAbsolutePath()}, out, AudioRecord.STATUS_OTHER);
    }
}
