/*
 * Speaks the typed text into a wav file in the audio folder. The engine starts in onCreate, and
 * its init callback sets ttsReady. synthesize checks the text and ttsReady, creates outFile, shows
 * progress and queues the synthesis with the file's name as utterance id. The progress listener
 * then hides the dialog and either records outFile as STATUS_SYNTHESIZED or toasts a failure.
 * onDestroy shuts the engine down.
 */
package com.drarirex.cloudmusicedit.view.activity;

import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.util.ToastUtils;
import com.drarirex.cloudmusicedit.R;
import com.drarirex.cloudmusicedit.StringUtils;
import com.drarirex.cloudmusicedit.entity.AudioRecord;

import java.io.File;

/**
 * Speaks a typed text into a wav file through the system's TextToSpeech engine.
 */
public class TxtToVoiceActivity extends MusicEditBaseActivity implements View.OnClickListener {

    private EditText etText;
    private TextToSpeech tts;
    /**
     * Stays false until onInit reports SUCCESS, so taps before then, or after a failed init, only
     * toast.
     */
    private boolean ttsReady;
    /**
     * Set by synthesize before queuing, and read back in onDone.
     */
    private File outFile;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audio_txt_to_voice);
        setTitle(R.string.audio_tool_txt_to_voice);
        setDisplayHomeAsUpEnabled(true);
        etText = findViewById(R.id.et_text);
        // Only the start button is wired; this screen has no picker, so setupTool isn't used.
        findViewById(R.id.btn_start).setOnClickListener(this);
        tts = new TextToSpeech(this, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                // Init completes asynchronously, so ttsReady may still be false when the screen
                // first shows.
                ttsReady = status == TextToSpeech.SUCCESS;
            }
        });
        // The engine reports on its own thread; the results are handled on the main thread.
        tts.setOnUtteranceProgressListener(new UtteranceProgressListener() {
            @Override
            public void onStart(String utteranceId) {
            }

            @Override
            public void onDone(String utteranceId) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideProgress();
                        // outFile is the file named for this request, written by the engine before
                        // onDone.
                        onToolDone(outFile, AudioRecord.STATUS_SYNTHESIZED);
                    }
                });
            }

            @Override
            public void onError(String utteranceId) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideProgress();
                        ToastUtils.showShort(getString(R.string.audio_tool_failed));
                    }
                });
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_start) {
            synthesize();
        }
    }

    private void synthesize() {
        String text = etText.getText().toString().trim();
        if (StringUtils.isEmpty(text)) {
            ToastUtils.showShort(getString(R.string.audio_tool_empty_text));
            return;
        }
        if (!ttsReady) {
            ToastUtils.showShort(getString(R.string.audio_tool_tts_unavailable));
            return;
        }
        // The name is "tts_" plus the current milliseconds plus ".wav".
        outFile = newAudioFile("tts", "wav");
        showProgress();
        // A non-SUCCESS return means the request wasn't queued and no listener callback follows,
        // so progress is closed here.
        if (tts.synthesizeToFile(text, new Bundle(), outFile, outFile.getName()) != TextToSpeech.SUCCESS) {
            hideProgress();
            ToastUtils.showShort(getString(R.string.audio_tool_failed));
        }
    }

    @Override
    protected void onDestroy() {
        // Shutting down releases the engine's binding before the activity is destroyed.
        tts.shutdown();
        super.onDestroy();
    }
}
