/*
 * Edits one video with the single function chosen by the passed VideoEditParameterBean. onCreate
 * shows only that function's controls, a MediaPlayer previews the video on the TextureView, and
 * the export action turns the controls into an ffmpeg argument list that VideoEditor runs on a
 * background thread. The video comes from the bean or from a picker, and picked files are copied
 * into the cache first. The preview needs both a loaded video and an available surface, so both
 * paths call openPlayer, which does nothing until both exist. The sizes that loadVideo sets are
 * shared by the preview sizing, the drag-area mapping and the merge filter.
 */
package com.lannofen.vedit;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.cazaea.sweetalert.SweetAlertDialog;
import com.drarirex.cloudmusicedit.AppConfig;
import com.drarirex.cloudmusicedit.FileOps;
import com.drarirex.cloudmusicedit.Logger;
import com.drarirex.cloudmusicedit.MediaScanner;
import com.drarirex.cloudmusicedit.R;
import com.drarirex.cloudmusicedit.TitleBarClickListener;
import com.hjq.bar.TitleBar;
import com.jaygoo.widget.RangeSeekBar;
import com.lannofen.vedit.bean.VideoEditParameterBean;
import com.lannofen.view.DragView;
import com.lannofen.view.StateButton;
import com.lansosdk.videoeditor.LanSongFileUtil;
import com.lansosdk.videoeditor.MediaInfo;
import com.lansosdk.videoeditor.VideoEditor;
import com.lansosdk.videoplayer.TextureRenderView;
import com.nil.sdk.ui.BaseAppCompatActivity;
import com.xvx.sdk.payment.utils.PayUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * 视频编辑 页面: one function of the editor menu on one video, previewed, then exported by ffmpeg
 * into LanSongFileUtil.TMP_DIR.
 */
public class VideoEditActivity extends BaseAppCompatActivity implements TextureView.SurfaceTextureListener {
    /**
     * onActivityResult treats any code other than REQ_VIDEO and REQ_AUDIO as the picture pick.
     */
    private static final int REQ_VIDEO = 1;
    private static final int REQ_AUDIO = 2;
    private static final int REQ_IMG = 3;

    /**
     * The bean travels as a Serializable extra under the key "bean", which onCreate reads back
     * with the same key.
     */
    public static void start(Activity activity, VideoEditParameterBean bean) {
        activity.startActivity(new Intent(activity, VideoEditActivity.class).putExtra("bean", bean));
    }

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.surface)
    TextureRenderView textureView;
    @BindView(R.id.btn_play)
    StateButton btnPlay;
    @BindView(R.id.layout_player)
    RelativeLayout layoutPlayer;
    @BindView(R.id.tv_time_begin)
    TextView tvTimeBegin;
    @BindView(R.id.tv_time_cur)
    TextView tvTimeCur;
    @BindView(R.id.tv_time_end)
    TextView tvTimeEnd;
    @BindView(R.id.layout_edit)
    LinearLayout layoutEdit;
    @BindView(R.id.seekbar_range)
    RangeSeekBar seekbarRange;
    @BindView(R.id.seekbar_time)
    RangeSeekBar seekbarTime;
    @BindView(R.id.rg_compress)
    RadioGroup rgCompress;
    @BindView(R.id.rg_rotate)
    RadioGroup rgRotate;
    @BindView(R.id.rg_speed)
    RadioGroup rgSpeed;
    @BindView(R.id.tv_speed_tip)
    TextView tvSpeedTip;
    @BindView(R.id.rb_compress_blur)
    RadioButton rbCompressBlur;
    @BindView(R.id.rb_compress_normal)
    RadioButton rbCompressNormal;
    @BindView(R.id.rb_compress_clear)
    RadioButton rbCompressClear;
    @BindView(R.id.rb_rotate_90)
    RadioButton rbRotate90;
    @BindView(R.id.rb_rotate_270)
    RadioButton rbRotate270;
    @BindView(R.id.rb_speed_0_5)
    RadioButton rbSpeed05;
    @BindView(R.id.rb_speed_0_75)
    RadioButton rbSpeed075;
    @BindView(R.id.rb_speed_1_5)
    RadioButton rbSpeed15;
    @BindView(R.id.rb_speed_2)
    RadioButton rbSpeed2;
    @BindView(R.id.btn_pick_audio)
    StateButton btnPickAudio;
    @BindView(R.id.tv_pick_audio)
    TextView tvPickAudio;
    @BindView(R.id.vg_pick_audio)
    RelativeLayout vgPickAudio;
    @BindView(R.id.tv_scale)
    TextView tvScale;
    @BindView(R.id.vg_scale)
    LinearLayout vgScale;
    @BindView(R.id.et_scale_width)
    EditText etScaleWidth;
    @BindView(R.id.et_scale_height)
    EditText etScaleHeight;
    @BindView(R.id.dragView)
    DragView dragView;
    @BindView(R.id.btn_pick_img)
    StateButton btnPickImg;
    @BindView(R.id.tv_pick_img)
    TextView tvPickImg;
    @BindView(R.id.vg_pick_img)
    RelativeLayout vgPickImg;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.vg_tip)
    RelativeLayout vgTip;

    /**
     * Runs on the main looper, so the progress ticks and the export result touch views on the UI
     * thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private VideoEditParameterBean bean;
    private String videoPath;
    /**
     * Set only after MediaInfo prepared the file and found a video stream; buildArgs relies on it,
     * and checkExport reaches export only when videoPath is set.
     */
    private MediaInfo mediaInfo;
    /** The picture's size as shown (rotation applied). */
    private int videoWidth;
    private int videoHeight;
    /** The file of the audio row: the sound, or the second video when merging. */
    private String audioPath;
    private String imagePath;
    private MediaPlayer player;
    /**
     * True only from onPrepared until releasePlayer; every player call except release checks it
     * first.
     */
    private boolean playerPrepared;
    /**
     * Non-null only while an export is running.
     */
    private ProgressDialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xvedit_activity_video_edit);
        ButterKnife.bind(this);
        hideActionBar();
        // Every step after this reads bean, so the activity must be started through start.
        bean = (VideoEditParameterBean) getIntent().getSerializableExtra("bean");
        titleBar.setTitle(titleText());
        titleBar.setRightTitle("导出");
        titleBar.setOnTitleBarListener(new TitleBarClickListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onRightClick(View v) {
                checkExport();
            }
        });
        // The tip is a string resource id, and 0 means there is no tip.
        show(vgTip, bean.getTip() != 0);
        if (bean.getTip() != 0) tvTip.setText(bean.getTip());
        // The drag view appears only when the bean enables it and also gives it a layout.
        if (bean.isOpenDragView() && bean.getDragViewLayout() != 0) {
            dragView.setDragLayout(bean.getDragViewLayout());
            dragView.setVisibility(View.VISIBLE);
        }
        show(seekbarRange, bean.isOpenCutDuration());
        show(rgCompress, bean.isOpenCompress());
        show(rgRotate, bean.isOpenRotate());
        show(rgSpeed, bean.isOpenSpeed());
        show(tvSpeedTip, bean.isOpenSpeed());
        // When merging, the audio row picks the second video instead, so it is shown for either
        // flag and its button is relabelled below.
        show(vgPickAudio, bean.isOpenPickAudio() || bean.isOpenMergeVideo());
        show(vgScale, bean.isOpenScale());
        show(vgPickImg, bean.isOpenAddPic());
        if (bean.isOpenMergeVideo()) btnPickAudio.setText("选择视频");
        textureView.setSurfaceTextureListener(this);
        // The right thumb of the time bar is the playhead, in seconds. Only changes flagged as
        // coming from the user seek, in milliseconds (12.5 s seeks to 12500 ms), and only once the
        // player is prepared.
        seekbarTime.setOnRangeChangedListener((view, leftValue, rightValue, isFromUser) -> {
            if (isFromUser && playerPrepared) {
                player.seekTo((int) (rightValue * 1000));
                tvTimeCur.setText(formatTime(rightValue));
            }
        });
        // When no path is given the picker opens, and onActivityResult closes the screen if
        // nothing usable comes back.
        if (bean.getVideoPath() == null) {
            pick(REQ_VIDEO, "video/*");
        } else {
            loadVideo(bean.getVideoPath());
        }
    }

    private static void show(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** Shows a toast; returns null for buildArgs. */
    private static List<String> toast(String message) {
        ToastUtils.showShort(message);
        return null;
    }

    @OnClick({R.id.btn_play, R.id.btn_pick_audio, R.id.btn_pick_img})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_play) {
            togglePlay();
        } else if (view.getId() == R.id.btn_pick_audio) {
            // The merge function picks a video for the second input; all other functions pick a
            // sound.
            pick(REQ_AUDIO, bean.isOpenMergeVideo() ? "video/*" : "audio/*");
        } else if (view.getId() == R.id.btn_pick_img) {
            pick(REQ_IMG, "image/*");
        }
    }

    private void pick(int requestCode, String type) {
        // CATEGORY_OPENABLE limits the results to URIs whose content can be opened as a stream,
        // which copyToCache needs.
        startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType(type).addCategory(Intent.CATEGORY_OPENABLE), requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // path is null when the pick was cancelled, returned no URI, or could not be copied;
        // copyToCache has already shown a toast in the last case.
        String path = resultCode == RESULT_OK && data != null && data.getData() != null ? copyToCache(data.getData()) : null;
        if (path == null) {
            // Without a video there is nothing to edit.
            if (requestCode == REQ_VIDEO && videoPath == null) finish();
        } else if (requestCode == REQ_VIDEO) {
            loadVideo(path);
        } else if (requestCode == REQ_AUDIO) {
            audioPath = path;
            tvPickAudio.setText(new File(path).getName());
        } else {
            imagePath = path;
            tvPickImg.setText(new File(path).getName());
            // The picture appears in the drag view, to be placed by the finger.
            BitmapFactory.Options options = new BitmapFactory.Options();
            // A sample size of 4 decodes a quarter of the width and height, 1/16 of the pixels,
            // for the preview only; the export reads the full file from imagePath.
            options.inSampleSize = 4;
            ImageView iv = dragView.setDragLayout(R.layout.xvedit_drag_pic).findViewById(R.id.iv_drag_pic);
            iv.setImageBitmap(BitmapFactory.decodeFile(path, options));
            dragView.setVisibility(View.VISIBLE);
        }
    }

    /** The picked file copied into the cache; null, with a toast, when unreadable. */
    private String copyToCache(Uri uri) {
        try {
            // Working on a copy in the cache gives ffmpeg and MediaInfo a plain file path instead
            // of a content URI.
            return FileOps.copyToCache(this, uri).getAbsolutePath();
        } catch (Exception e) {
            Logger.error(e);
            toast("读取文件失败");
            return null;
        }
    }

    private void loadVideo(String path) {
        MediaInfo info = new MediaInfo(path);
        // A file that cannot be read, or one with no video stream, closes the screen even when a
        // video was loaded before.
        if (!info.prepare() || !info.hasVideo()) {
            toast("无法读取这个视频");
            finish();
            return;
        }
        videoPath = path;
        mediaInfo = info;
        // A rotation of 90 or 270 swaps the axes. For example, a 1920x1080 stream with a 90 degree
        // tag is treated as 1080x1920.
        boolean turned = info.vRotateAngle == 90 || info.vRotateAngle == 270;
        videoWidth = turned ? info.vHeight : info.vWidth;
        videoHeight = turned ? info.vWidth : info.vHeight;
        // These values are hints only: parsePositive reads the typed text, so empty fields still
        // fail the scale check.
        etScaleWidth.setHint(String.valueOf(videoWidth));
        etScaleHeight.setHint(String.valueOf(videoHeight));
        tvTimeEnd.setText(formatTime(info.vDuration));
        // The time bar and the cut range both span the whole duration, in the seconds unit that
        // formatTime also takes.
        seekbarTime.setRange(0, info.vDuration);
        seekbarTime.setValue(0, 0);
        seekbarRange.setRange(0, info.vDuration);
        // Posting waits for layout so the player area has a measured size. For example, in a
        // 1080x1500 area a 1080x1920 video gets s = min(1.0, 0.78125), which sizes the preview to
        // 844x1500.
        layoutPlayer.post(() -> {
            // The preview takes the video's shape inside the player area.
            if (layoutPlayer.getWidth() > 0 && layoutPlayer.getHeight() > 0) {
                float s = Math.min(layoutPlayer.getWidth() / (float) videoWidth, layoutPlayer.getHeight() / (float) videoHeight);
                ViewGroup.LayoutParams lp = textureView.getLayoutParams();
                lp.width = Math.round(videoWidth * s);
                lp.height = Math.round(videoHeight * s);
                textureView.setLayoutParams(lp);
            }
        });
        // Whichever comes last, the video or the surface, actually opens the player.
        openPlayer();
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        openPlayer();
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    /**
     * Returning true tells TextureView that it may release the SurfaceTexture itself once the
     * player is gone.
     */
    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        releasePlayer();
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    /** Opens the preview once both the video and the surface are there. */
    private void openPlayer() {
        // An existing player is kept, and nothing opens without both a video and an available
        // surface.
        if (player != null || videoPath == null || !textureView.isAvailable()) return;
        try {
            player = new MediaPlayer();
            player.setSurface(new Surface(textureView.getSurfaceTexture()));
            player.setDataSource(videoPath);
            player.setOnPreparedListener(mp -> {
                playerPrepared = true;
                // Moves to the start once prepared, so the preview begins at the first frame.
                mp.seekTo(0);
            });
            player.setOnCompletionListener(mp -> btnPlay.setText("播放"));
            // Preparation is asynchronous; until onPrepared runs, playerPrepared keeps togglePlay
            // and seeking from using the player.
            player.prepareAsync();
        } catch (Exception e) {
            Logger.error(e);
            // Resetting here leaves player null, so a later surface callback can try again.
            releasePlayer();
        }
    }

    private void togglePlay() {
        if (!playerPrepared) {
            toast("视频还不能播放");
        } else if (player.isPlaying()) {
            pausePlayer();
        } else {
            player.start();
            btnPlay.setText("暂停");
            // The runnable re-posts itself every 200 ms while playing and stops by itself once the
            // player pauses or finishes.
            handler.post(progress);
        }
    }

    private final Runnable progress = new Runnable() {
        @Override
        public void run() {
            if (playerPrepared && player.isPlaying()) {
                float seconds = player.getCurrentPosition() / 1000f;
                tvTimeCur.setText(formatTime(seconds));
                seekbarTime.setValue(0, seconds);
                handler.postDelayed(this, 200);
            }
        }
    };

    private void pausePlayer() {
        if (playerPrepared && player.isPlaying()) {
            player.pause();
            btnPlay.setText("播放");
        }
    }

    private void releasePlayer() {
        // The pending tick is removed before release, so it never runs against a released player.
        handler.removeCallbacks(progress);
        if (player != null) {
            player.release();
            player = null;
            playerPrepared = false;
        }
    }

    private static String formatTime(float seconds) {
        // Rounds to whole seconds, then prints mm:ss. For example, 125.6 gives "02:06", and
        // minutes are not capped, so 3725 gives "62:05".
        int s = Math.round(seconds);
        return String.format(Locale.US, "%02d:%02d", s / 60, s % 60);
    }

    @Override
    public void onPause() {
        super.onPause();
        pausePlayer();
    }

    @Override
    public void onDestroy() {
        releasePlayer();
        // This also drops an export result that has been posted but not yet delivered; the export
        // thread itself keeps running.
        handler.removeCallbacksAndMessages(null);
        if (progressDialog != null) progressDialog.dismiss();
        super.onDestroy();
    }

    /** As LocalVideoActivity.checkExport: a VIP function asks an unpaid user to upgrade first. */
    private void checkExport() {
        // The upgrade dialog appears only for a VIP function, for a user who is not VIP, and while
        // the pay switch is on; in every other case the export goes ahead.
        if (bean.isVIPFunction() && !AppConfig.isVip(this) && AppConfig.getInstance(getActivity()).isPaySwitch()) {
            new SweetAlertDialog(getActivity(), SweetAlertDialog.NORMAL_TYPE)
                    .setTitleText("导出无水印视频")
                    .setContentText("开通VIP可以使用所有高级功能")
                    .setCancelText("取消")
                    .setConfirmText("升级为VIP")
                    .setConfirmClickListener(sDialog -> {
                        PayUtils.gotoBuyViPUI(getActivity());
                        sDialog.dismiss();
                    })
                    .show();
        } else if (videoPath == null) {
            toast("请先选择视频");
            pick(REQ_VIDEO, "video/*");
        } else {
            export();
        }
    }

    private void export() {
        // Only the extract_bgm function writes a sound file; every other function writes a video.
        boolean audioOut = bean.getTitle() == R.string.extract_bgm;
        new File(LanSongFileUtil.TMP_DIR).mkdirs();
        // The name is the title text plus the current milliseconds, for example
        // "<title>_1700000000000.mp4", so repeated exports do not overwrite each other.
        File out = new File(LanSongFileUtil.TMP_DIR, titleText() + "_" + System.currentTimeMillis() + (audioOut ? ".mp3" : ".mp4"));
        List<String> args = buildArgs(out.getAbsolutePath());
        // null means buildArgs has already shown the reason, so no dialog or thread is started.
        if (args == null) return;
        pausePlayer();
        progressDialog = ProgressDialog.show(this, null, "正在导出…", true, false);
        new Thread(() -> {
            // Success needs both exit code 0 and a non-empty output file.
            boolean ok = new VideoEditor().executeVideoEditor(args.toArray(new String[0])) == 0 && out.length() > 0;
            handler.post(() -> {
                progressDialog.dismiss();
                progressDialog = null;
                String path = out.getAbsolutePath();
                if (!ok) {
                    // A failed run's partial output is deleted.
                    out.delete();
                    toast("导出失败");
                } else {
                    MediaScanner.scanFile(getApplication(), path);
                    // The result screen receives the path as either a video or an audio, with the
                    // other left null.
                    SucExportActivity.start(this, titleText(), audioOut ? null : path, audioOut ? path : null);
                }
            });
        }, "video-export").start();
    }

    private String titleText() {
        return bean.getTitle() != 0 ? getString(bean.getTitle()) : "视频编辑";
    }

    /** The ffmpeg arguments (after "-y") of the bean's function, writing to out; null when an input is missing. */
    private List<String> buildArgs(String out) {
        // The main video is always input 0; the filters below refer to it as [0:v] and [0:a].
        List<String> args = new ArrayList<>(Arrays.asList("-i", videoPath));
        boolean hasAudio = mediaInfo.hasAudio();
        int title = bean.getTitle();
        // The drag area is computed for every function, even those that never use r.
        int[] r = dragArea();
        String size = r[2] + ":" + r[3];
        // [wm] over the video at the drag view's place, the sound copied.
        String overlay = "overlay=" + r[0] + ":" + r[1] + "[v] -map [v] -map 0:a? -c:a copy";
        // A second input, and the options after the inputs (split at spaces).
        String input = null;
        String opts;
        if (title == R.string.blur_watermark) {
            // The blur radius is a quarter of the area's shorter side, clamped to between 1 and
            // 20. For example, 60x40 gives 10, and 200x100 gives 25, which is clamped to 20.
            int radius = Math.max(1, Math.min(20, Math.min(r[2], r[3]) / 4));
            // Splits the frame, crops the part under the drag area, blurs it, and lays it back
            // over the main frame at the same place.
            opts = "-filter_complex [0:v]split[main][part];[part]crop=" + size + ":" + r[0] + ":" + r[1] + ",boxblur=" + radius
                    + ":2[wm];[main][wm]" + overlay;
        } else if (title == R.string.cut_watermark) {
            // The output keeps only the dragged area of each frame, cropped from x:y.
            opts = "-vf crop=" + size + ":" + r[0] + ":" + r[1] + " -c:a copy";
        } else if (title == R.string.cut_duration) {
            float start = seekbarRange.getLeftValue();
            float length = seekbarRange.getRightValue() - start;
            // A range shorter than 0.1 s is refused.
            if (length < 0.1f) return toast("请选择要保留的时间段");
            // -ss is inserted before -i so that ffmpeg seeks in the input before decoding.
            args.addAll(0, Arrays.asList("-ss", seconds(start)));
            opts = "-t " + seconds(length);
        } else if (title == R.string.add_bgm) {
            if (audioPath == null) return toast("请先选择音频");
            // The picked sound replaces the video's own, for the video's length.
            input = audioPath;
            // The first input supplies the video and the second the sound. The video is copied,
            // the sound is encoded to AAC, and -t stops the output at the video's duration.
            opts = "-map 0:v:0 -map 1:a:0 -c:v copy -c:a aac -t " + seconds(mediaInfo.vDuration);
        } else if (title == R.string.compress) {
            // A higher CRF gives a smaller file at lower quality: blur uses 35, clear uses 23, and
            // any other choice uses 28.
            opts = "-c:v libx264 -preset veryfast -crf " + (rbCompressBlur.isChecked() ? 35 : rbCompressClear.isChecked() ? 23 : 28) + " -c:a copy";
        } else if (title == R.string.extract_bgm) {
            if (!hasAudio) return toast("这个视频没有声音");
            // -vn drops the picture, and the sound is encoded to MP3 by LAME at VBR quality 4.
            opts = "-vn -c:a libmp3lame -q:a 4";
        } else if (title == R.string.merge) {
            if (audioPath == null) return toast("请先选择要合并的视频");
            MediaInfo second = new MediaInfo(audioPath);
            // The second file must hold a video stream, just as the first must.
            if (!second.prepare() || !second.hasVideo()) return toast("无法读取要合并的视频");
            input = audioPath;
            opts = mergeOptions(second);
        } else if (title == R.string.scale) {
            // parsePositive accepts 1 to 5 digits only. For example, "12345" becomes 12345, while
            // "123456", "-5" or an empty field become 0 and are refused.
            int w = parsePositive(etScaleWidth);
            int h = parsePositive(etScaleHeight);
            if (w <= 0 || h <= 0) return toast("请输入宽度和高度");
            // Both sizes are made even, so 721x481 becomes 720x480, and setsar=1 keeps the pixels
            // square.
            opts = "-vf scale=" + even(w) + ":" + even(h) + ",setsar=1 -c:a copy";
        } else if (title == R.string.add_watermark) {
            if (imagePath == null) return toast("请先选择图片");
            input = imagePath;
            // The picture, input 1, is scaled to the drag area's size and laid over the video at
            // the drag area's place.
            opts = "-filter_complex [1:v]scale=" + size + "[wm];[0:v][wm]" + overlay;
        } else if (title == R.string.speed) {
            // When none of the other buttons is checked, the speed is 1.5.
            String s = rbSpeed05.isChecked() ? "0.5" : rbSpeed075.isChecked() ? "0.75" : rbSpeed2.isChecked() ? "2" : "1.5";
            // setpts=PTS/2 halves the timestamps, which doubles the speed, and atempo changes the
            // sound by the same factor so the two stay in step.
            opts = hasAudio ? "-filter_complex [0:v]setpts=PTS/" + s + "[v];[0:a]atempo=" + s + "[a] -map [v] -map [a]" : "-vf setpts=PTS/" + s;
        } else if (title == R.string.h_flip || title == R.string.v_flip) {
            opts = (title == R.string.h_flip ? "-vf hflip" : "-vf vflip") + " -c:a copy";
        } else if (title == R.string.rotate) {
            // transpose 1 turns clockwise by 90, 2 counter-clockwise (= 270).
            opts = "-vf transpose=" + (rbRotate270.isChecked() ? 2 : 1) + " -c:a copy";
        } else if (title == R.string.reverse) {
            opts = hasAudio ? "-vf reverse -af areverse" : "-vf reverse";
        } else {
            return toast("请选择编辑功能");
        }
        // The second input comes after the first, which makes it input 1 for the filters above.
        if (input != null) args.addAll(Arrays.asList("-i", input));
        // The options are split at spaces, so no single option may contain one. The output path is
        // added whole, so spaces in the title are kept.
        args.addAll(Arrays.asList(opts.split(" ")));
        args.add(out);
        return args;
    }

    /**
     * The second video after the first, both at the first's size and frame rate (else the joined
     * stream has no rate); silence stands in where one part has no sound.
     */
    private String mergeOptions(MediaInfo second) {
        MediaInfo[] parts = {mediaInfo, second};
        boolean audio = mediaInfo.hasAudio() || second.hasAudio();
        // A frame rate of 30 is used when the first video reports none.
        float fps = mediaInfo.vFrameRate > 0 ? mediaInfo.vFrameRate : 30f;
        StringBuilder f = new StringBuilder("-filter_complex ");
        StringBuilder join = new StringBuilder();
        for (int i = 0; i < 2; i++) {
            // For example, a 1080x1920 first video at 29.97 fps gives
            // "[0:v]scale=1080:1920,setsar=1,fps=29.970[v0];", so both parts match the first video
            // before they are joined.
            f.append(String.format(Locale.US, "[%d:v]scale=%d:%d,setsar=1,fps=%.3f[v%d];", i, videoWidth, videoHeight, fps, i));
            join.append("[v").append(i).append(']');
            // concat takes each part's streams in order, video then audio, so every part needs an
            // audio pad whenever any part has sound.
            if (audio && parts[i].hasAudio()) {
                join.append('[').append(i).append(":a]");
            } else if (audio) {
                // The silent part is 44.1 kHz stereo, trimmed to that part's video duration so the
                // sound stays in step with the picture.
                f.append("anullsrc=r=44100:cl=stereo,atrim=duration=").append(seconds(parts[i].vDuration)).append("[s").append(i).append("];");
                join.append("[s").append(i).append(']');
            }
        }
        return f.append(join).append(audio ? "concat=n=2:v=1:a=1[v][a] -map [v] -map [a]" : "concat=n=2:v=1:a=0[v] -map [v]").toString();
    }

    /** The drag view's area in video pixels {x, y, w, h}, mapped by the preview's size, inside the picture. */
    private int[] dragArea() {
        Rect area = dragView.getArea();
        // The scale factors map preview pixels to video pixels. For example, a 1080-wide video
        // shown 540 wide gives sx = 2, and a factor of 1 is used before layout.
        float sx = textureView.getWidth() > 0 ? videoWidth / (float) textureView.getWidth() : 1f;
        float sy = textureView.getHeight() > 0 ? videoHeight / (float) textureView.getHeight() : 1f;
        // The area is at least 16 pixels on a side, unless the video itself is smaller.
        int min = Math.min(16, Math.min(videoWidth, videoHeight));
        int w = even(Math.max(min, Math.min(Math.round(area.width() * sx), videoWidth)));
        int h = even(Math.max(min, Math.min(Math.round(area.height() * sy), videoHeight)));
        // The area's offset is measured from the preview's left and top, then clamped so the box
        // stays inside the picture. For example, left 30 at sx 2 gives 60, capped at 1080 - w.
        int x = Math.max(0, Math.min(Math.round((area.left - textureView.getLeft()) * sx), videoWidth - w));
        int y = Math.max(0, Math.min(Math.round((area.top - textureView.getTop()) * sy), videoHeight - h));
        return new int[]{x, y, w, h};
    }

    private static int parsePositive(EditText editText) {
        String text = editText.getText().toString().trim();
        return text.matches("\\d{1,5}") ? Integer.parseInt(text) : 0;
    }

    /** The encoder takes even sizes only. */
    private static int even(int v) {
        // An odd size is rounded down, and the result is at least 2. For example, 7 becomes 6,
        // while 1 and 0 both become 2.
        return Math.max(2, v - v % 2);
    }

    private static String seconds(float s) {
        // Uses three decimals with a dot whatever the device locale. For example, 12.5 becomes
        // "12.500".
        return String.format(Locale.US, "%.3f", s);
    }
}
