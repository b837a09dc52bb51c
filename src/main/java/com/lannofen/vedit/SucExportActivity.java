/*
 * Shows the result of a finished export. The static start helper packs a title and a video or
 * audio output path into an Intent, and onCreate or onNewIntent hands that Intent to loadIntent.
 * loadIntent stores the paths and fills the info texts and the thumbnail. The two stored paths are
 * the state that every click handler reads, and a video path wins over an audio path wherever both
 * are set. Views must be bound before loadIntent runs, because it writes to bound fields.
 */
package com.lannofen.vedit;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.hjq.bar.TitleBar;
import com.drarirex.cloudmusicedit.R;
import com.drarirex.cloudmusicedit.TitleBarClickListener;
import com.drarirex.cloudmusicedit.FileOps;
import com.drarirex.cloudmusicedit.FileOpener;
import com.drarirex.cloudmusicedit.StringDecoder;
import com.drarirex.cloudmusicedit.Logger;
import com.drarirex.cloudmusicedit.VideoEditMenu;
import com.lansosdk.videoeditor.MediaInfo;
import com.nil.sdk.ui.BaseAppCompatActivity;
import com.nil.sdk.ui.BaseUtils;

import java.io.File;

/**
 * 导出成功 页面
 */
public class SucExportActivity extends BaseAppCompatActivity {

    /**
     * Set by loadIntent from the "dstVideo" extra. It is null when no video was passed; then
     * editing is refused, and share and preview fall back to the audio path.
     */
    private String dstVideoPath = null;
    private String dstAudioPath = null;

    /**
     * What the screen shows depends only on whether dstVideo or dstAudio is present; loadIntent
     * never reads the "title" extra.
     */
    public static void start(Activity context, String title, String dstVideoPath, String dstAudioPath) {
        Intent intent = new Intent(context, SucExportActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("dstVideo", dstVideoPath);
        intent.putExtra("dstAudio", dstAudioPath);
        context.startActivity(intent);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reloading here lets a later start that reaches an existing instance replace the shown
        // file. The paths are overwritten, including with null, but if both extras are missing
        // neither branch in loadIntent runs and the old texts stay on screen.
        loadIntent(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStatusBarColor exists only from API 21, hence the version guard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.editTitleBarBG));
        }
        setContentView(R.layout.xvedit_activity_suc_export);
        // Binding must come before loadIntent, which dereferences titleBar and the text views.
        ButterKnife.bind(this);
        hideActionBar();
        loadIntent(getIntent());
    }

    @BindView(com.android.OpenAdSDK.R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.iv_video)
    ImageView ivVideo;
    @BindView(R.id.tv_video_info_1)
    TextView tvVideoInfo1;
    @BindView(R.id.tv_video_info_2)
    TextView tvVideoInfo2;
    @BindView(R.id.icon_share)
    ImageView iconShare;
    @BindView(R.id.btn_video_list)
    RelativeLayout btnVideoList;
    @BindView(R.id.icon_edit)
    ImageView iconEdit;
    @BindView(R.id.btn_share)
    RelativeLayout btnShare;

    /**
     * Built for the most recent video path; only its vDuration is read here.
     */
    private MediaInfo mediaInfo;

    private void loadIntent(Intent intent) {
        dstVideoPath = intent.getStringExtra("dstVideo");
        dstAudioPath = intent.getStringExtra("dstAudio");
        Logger.log("dstVideo:" + dstVideoPath);
        Logger.log("dstAudio:" + dstAudioPath);
        titleBar.setOnTitleBarListener(new TitleBarClickListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {

            }
        });
        // The video case is checked first, so the audio branch runs only when no video path was
        // given.
        if (dstVideoPath != null) {
            mediaInfo = new MediaInfo(dstVideoPath);
            // If prepare fails, no text or thumbnail is set for the video and the layout defaults
            // remain.
            if (mediaInfo.prepare()) {
                // Rounds to one decimal: a vDuration of 12.345 gives 123.45, Math.round returns
                // 123, and 123 / 10.0 is 12.3, so the text is "12.3秒"; a whole value such as 12
                // prints as "12.0秒".
                String duration = Math.round(mediaInfo.vDuration * 10.0F) / 10.0 + "秒";
                String tv1 = duration + "  " + FileOps.formatSize(new File(dstVideoPath));
                // A label decoded at run time is placed in front of the full output path.
                String pathLabel = StringDecoder.decode("2f8WTaLEe3cGQwhEDihlITGBPUhlQ%3D%3D");
                String tv2 = pathLabel + dstVideoPath;
                tvVideoInfo1.setText(tv1);
                tvVideoInfo2.setText(tv2);
                // When createThumbnail returns null, the image view keeps whatever it showed
                // before.
                Bitmap thumbnail = createThumbnail(dstVideoPath);
                if (thumbnail != null) {
                    ivVideo.setImageBitmap(thumbnail);
                }
            }
        } else if (dstAudioPath != null) {
            // Audio gets no duration and no thumbnail, only two spaces followed by the formatted
            // file size.
            String tv1 = "  " + FileOps.formatSize(new File(dstAudioPath));
            String pathLabel = StringDecoder.decode("qbCg4r6nd%2FWopL55BsjXoZGbCc9nw%3D%3D");
            String tv2 = pathLabel + dstAudioPath;
            tvVideoInfo1.setText(tv1);
            tvVideoInfo2.setText(tv2);
        }
    }

    /**
     * MINI_KIND requests the smaller thumbnail size; the platform call returns null when it cannot
     * read a frame from the file.
     */
    public Bitmap createThumbnail(String fileName) {
        int kind = MediaStore.Images.Thumbnails.MINI_KIND;
        return ThumbnailUtils.createVideoThumbnail(fileName, kind);
    }


    @OnClick({R.id.btn_video_list, R.id.btn_share, R.id.btn_edit, R.id.iv_video})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_video:
                previewFile();
                break;
            case R.id.btn_share:
                // Sharing uses the same video-first order as preview; with both paths null the
                // click does nothing.
                if (dstVideoPath != null) {
                    FileOpener.share(new File(dstVideoPath));
                    return;
                }
                if (dstAudioPath != null) {
                    FileOpener.share(new File(dstAudioPath));
                    return;
                }
                break;
            case R.id.btn_video_list:
                // The extra select_tab = 1 is passed to MainActivity. This screen then finishes,
                // so it is not left under the list.
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra("select_tab", 1);
                BaseUtils.openIntent(intent);
                finish();
                break;
            case R.id.btn_edit:
                // Editing needs a video path; an audio-only export gets a toast instead of the
                // menu.
                if (dstVideoPath == null) {
                    ToastUtils.showLong("刚才导出的不是视频文件哟");
                    return;
                }
                VideoEditMenu.showFunctionDialog(this, dstVideoPath);
                break;
        }
    }

    /**
     * Opens the video if there is one, otherwise the audio file; with both paths null it does
     * nothing.
     */
    private void previewFile() {
        if (dstVideoPath != null) {
            FileOpener.open(new File(dstVideoPath));
            return;
        }
        if (dstAudioPath != null) {
            FileOpener.open(new File(dstAudioPath));
            return;
        }
    }
}
