package com.drarirex.cloudmusicedit.view.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.drarirex.cloudmusicedit.FileOps;
import com.drarirex.cloudmusicedit.Logger;
import com.drarirex.cloudmusicedit.R;
import com.drarirex.cloudmusicedit.StorageUtil;
import com.drarirex.cloudmusicedit.application.StartApplication;
import com.drarirex.cloudmusicedit.entity.AudioRecord;
import com.lannofen.vedit.SucExportActivity;
import com.lansosdk.videoeditor.VideoEditor;
import com.nil.sdk.ui.BaseAppCompatActivity;

import java.io.File;
import java.io.IOException;

/**
 * Base of the audio screens. Besides the plain base activity it carries what the audio tools share:
 * picking a file through the system picker (copied into the cache), the audio output folder, running
 * one ffmpeg command off the main thread and storing the result as an {@link AudioRecord}.
 */
public class MusicEditBaseActivity extends BaseAppCompatActivity {

    private static final String TAG = "MusicEditBaseActivity";
    protected static final int REQUEST_PICK = 0x51;

    private ProgressDialog progressDialog;
    /** The picked file of a tool screen; null until one is picked. */
    protected File input;

    /**
     * Opens the system picker for one file of the given mime type ("audio/*", "video/*").
     */
    protected void pickMedia(String mimeType) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType(mimeType);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(Intent.createChooser(intent, getString(R.string.audio_tool_pick)), REQUEST_PICK);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        try {
            onMediaPicked(FileOps.copyToCache(this, data.getData()));
        } catch (IOException e) {
            Logger.error(e);
            ToastUtils.showShort(getString(R.string.audio_tool_read_failed));
        }
    }

    /**
     * Wires a tool screen's btn_pick (the picker for mimeType) and btn_start (startTool).
     */
    protected void setupTool(final String mimeType) {
        findViewById(R.id.btn_pick).setOnClickListener(v -> pickMedia(mimeType));
        findViewById(R.id.btn_start).setOnClickListener(v -> startTool());
    }

    protected void startTool() {
    }

    /**
     * Keeps the cache copy of the file the picker returned and shows its name in tv_file.
     */
    protected void onMediaPicked(File file) {
        input = file;
        ((TextView) findViewById(R.id.tv_file)).setText(file.getName());
    }

    /**
     * The folder the audio tools write to, created when missing.
     */
    protected File getAudioDir() {
        File dir = new File(StorageUtil.getRootDir() + "/" + getString(R.string.audio_dir));
        dir.mkdirs();
        return dir;
    }

    /**
     * A new file in the audio folder: prefix, the current time and the extension.
     */
    protected File newAudioFile(String prefix, String extension) {
        return new File(getAudioDir(), prefix + "_" + System.currentTimeMillis() + "." + extension);
    }

    /**
     * Runs one ffmpeg command on a worker thread; on success stores the record of outFile and shows
     * the export screen, else toasts the failure.
     */
    protected void runTool(final String[] args, final File outFile, final int status) {
        showProgress();
        new Thread(new Runnable() {
            @Override
            public void run() {
                final int code = new VideoEditor().executeVideoEditor(args);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideProgress();
                        if (code == 0 && outFile.exists()) {
                            onToolDone(outFile, status);
                        } else {
                            Logger.logError(TAG, "ffmpeg exit " + code);
                            ToastUtils.showShort(getString(R.string.audio_tool_failed));
                        }
                    }
                });
            }
        }, TAG).start();
    }

    /**
     * Stores the record of a made file and opens the export screen with it.
     */
    protected void onToolDone(File outFile, int status) {
        AudioRecord record = new AudioRecord(outFile.getName(), outFile.getAbsolutePath(), status, System.currentTimeMillis());
        StartApplication.instance.getBoxStore().boxFor(AudioRecord.class).put(record);
        SucExportActivity.start(getActivity(), String.valueOf(getTitle()), null, outFile.getAbsolutePath());
    }

    protected void showProgress() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage(getString(R.string.audio_tool_working));
            progressDialog.setCancelable(false);
        }
        progressDialog.show();
    }

    protected void hideProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }
}
