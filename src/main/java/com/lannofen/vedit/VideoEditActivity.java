package com.lannofen.vedit;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.OpenableColumns;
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

import com.blankj.utilcode.util.ToastUtils;
import com.cazaea.sweetalert.SweetAlertDialog;
import com.drarirex.cloudmusicedit.AppConfig;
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
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * 视频编辑 页面: one function of the editor menu on one video, previewed, then exported through
 * the LanSo editor into LanSongFileUtil.TMP_DIR.
 */
public class VideoEditActivity extends BaseAppCompatActivity {
    private static final String TAG = "VideoEditActivity";
    private static final String EXTRA_BEAN = "bean";
    private static final int REQ_VIDEO = 1;
    private static final int REQ_AUDIO = 2;
    private static final int REQ_MERGE = 3;
    private static final int REQ_IMG = 4;

    public static void start(Activity activity, VideoEditParameterBean bean) {
        Intent intent = new Intent(activity, VideoEditActivity.class);
        intent.putExtra(EXTRA_BEAN, bean);
        activity.startActivity(intent);
    }

    @BindView(com.android.OpenAdSDK.R.id.title_bar)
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

    private final Handler handler = new Handler(Looper.getMainLooper());
    private VideoEditParameterBean bean;
    private String videoPath;
    private MediaInfo mediaInfo;
    /** The picture's size as shown (rotation applied). */
    private int videoWidth;
    private int videoHeight;
    private String audioPath;
    private String mergePath;
    private String imagePath;
    private MediaPlayer player;
    private boolean playerPrepared;
    private ProgressDialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xvedit_activity_video_edit);
        ButterKnife.bind(this);
        hideActionBar();
        bean = (VideoEditParameterBean) getIntent().getSerializableExtra(EXTRA_BEAN);
        if (bean == null) {
            bean = new VideoEditParameterBean();
        }
        titleBar.setTitle(bean.getTitle() != 0 ? getString(bean.getTitle()) : "视频编辑");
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
        if (bean.getTip() != 0) {
            tvTip.setText(bean.getTip());
        } else {
            vgTip.setVisibility(View.GONE);
        }
        showControls();
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                openPlayer();
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                releasePlayer();
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {
            }
        });
        seekbarTime.setOnRangeChangedListener(new RangeSeekBar.OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                if (isFromUser && player != null && playerPrepared) {
                    player.seekTo((int) (rightValue * 1000));
                    tvTimeCur.setText(formatTime(rightValue));
                }
            }
        });
        if (bean.getVideoPath() == null || bean.getVideoPath().isEmpty()) {
            // No video yet: ask for one first.
            pick(REQ_VIDEO, "video/*");
        } else {
            loadVideo(bean.getVideoPath());
        }
    }

    /** Shows only the controls the bean opens. */
    private void showControls() {
        if (bean.isOpenDragView() && bean.getDragViewLayout() != 0) {
            dragView.setDragLayout(bean.getDragViewLayout());
            dragView.setVisibility(View.VISIBLE);
        }
        seekbarRange.setVisibility(bean.isOpenCutDuration() ? View.VISIBLE : View.GONE);
        rgCompress.setVisibility(bean.isOpenCompress() ? View.VISIBLE : View.GONE);
        rgRotate.setVisibility(bean.isOpenRotate() ? View.VISIBLE : View.GONE);
        rgSpeed.setVisibility(bean.isOpenSpeed() ? View.VISIBLE : View.GONE);
        tvSpeedTip.setVisibility(bean.isOpenSpeed() ? View.VISIBLE : View.GONE);
        // Merging picks its second video with the same row as the audio.
        vgPickAudio.setVisibility(bean.isOpenPickAudio() || bean.isOpenMergeVideo() ? View.VISIBLE : View.GONE);
        if (bean.isOpenMergeVideo()) {
            btnPickAudio.setText("选择视频");
        }
        vgScale.setVisibility(bean.isOpenScale() ? View.VISIBLE : View.GONE);
        vgPickImg.setVisibility(bean.isOpenAddPic() ? View.VISIBLE : View.GONE);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_play:
                togglePlay();
                break;
            case R.id.btn_pick_audio:
                if (bean.isOpenMergeVideo()) {
                    pick(REQ_MERGE, "video/*");
                } else {
                    pick(REQ_AUDIO, "audio/*");
                }
                break;
            case R.id.btn_pick_img:
                pick(REQ_IMG, "image/*");
                break;
            default:
                break;
        }
    }

    // ---- picking ----

    private void pick(int requestCode, String type) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType(type);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        try {
            startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            try {
                startActivityForResult(new Intent(Intent.ACTION_PICK).setType(type), requestCode);
            } catch (ActivityNotFoundException e2) {
                ToastUtils.蓡稭予惢笇噫訸晷羆罡抢灥髬鬿硈("没有可以选择文件的应用");
                if (requestCode == REQ_VIDEO && videoPath == null) {
                    finish();
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String path = null;
        if (resultCode == RESULT_OK && data != null && data.getData() != null) {
            path = copyToCache(data.getData());
            if (path == null) {
                ToastUtils.蓡稭予惢笇噫訸晷羆罡抢灥髬鬿硈("读取文件失败");
            }
        }
        if (path == null) {
            // Without a video there is nothing to edit.
            if (requestCode == REQ_VIDEO && videoPath == null) {
                finish();
            }
            return;
        }
        String name = new File(path).getName();
        switch (requestCode) {
            case REQ_VIDEO:
                loadVideo(path);
                break;
            case REQ_AUDIO:
                audioPath = path;
                tvPickAudio.setText(name);
                break;
            case REQ_MERGE:
                mergePath = path;
                tvPickAudio.setText(name);
                break;
            case REQ_IMG:
                imagePath = path;
                tvPickImg.setText(name);
                showPickedImage();
                break;
            default:
                break;
        }
    }

    /**
     * A file Uri is used where it is; a content Uri is copied into the cache first. Returns the
     * path, or null when it cannot be read.
     */
    private String copyToCache(Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String name = null;
        try (Cursor cursor = getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                name = cursor.getString(0);
            }
        } catch (Exception e) {
            Logger.error(e);
        }
        if (name == null || name.isEmpty()) {
            name = "pick_" + System.currentTimeMillis();
        }
        File dir = new File(getCacheDir(), "picked");
        dir.mkdirs();
        File out = new File(dir, name.replace('/', '_'));
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream os = new FileOutputStream(out)) {
            if (in == null) {
                return null;
            }
            byte[] buf = new byte[64 * 1024];
            int n;
            while ((n = in.read(buf)) > 0) {
                os.write(buf, 0, n);
            }
            return out.getAbsolutePath();
        } catch (Exception e) {
            Logger.error(e);
            return null;
        }
    }

    /** The picked watermark picture appears in the drag view, to be placed by the finger. */
    private void showPickedImage() {
        View root = dragView.setDragLayout(R.layout.xvedit_drag_pic);
        ImageView iv = (ImageView) root.findViewById(R.id.iv_drag_pic);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 4;
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath, options);
        if (iv != null && bitmap != null) {
            iv.setImageBitmap(bitmap);
        }
        dragView.setVisibility(View.VISIBLE);
    }

    // ---- preview ----

    private void loadVideo(String path) {
        MediaInfo info = new MediaInfo(path);
        if (!info.prepare() || !info.hasVideo()) {
            ToastUtils.蓡稭予惢笇噫訸晷羆罡抢灥髬鬿硈("无法读取这个视频");
            finish();
            return;
        }
        videoPath = path;
        mediaInfo = info;
        boolean turned = info.vRotateAngle == 90 || info.vRotateAngle == 270;
        videoWidth = turned ? info.vHeight : info.vWidth;
        videoHeight = turned ? info.vWidth : info.vHeight;
        etScaleWidth.setHint(String.valueOf(videoWidth));
        etScaleHeight.setHint(String.valueOf(videoHeight));
        tvTimeBegin.setText(formatTime(0));
        tvTimeCur.setText(formatTime(0));
        tvTimeEnd.setText(formatTime(info.vDuration));
        seekbarTime.setRange(0, info.vDuration);
        seekbarTime.setValue(0, 0);
        seekbarRange.setRange(0, info.vDuration);
        layoutPlayer.post(new Runnable() {
            @Override
            public void run() {
                fitPreview();
            }
        });
        openPlayer();
    }

    /** Sizes the preview to the video's shape inside the player area. */
    private void fitPreview() {
        int pw = layoutPlayer.getWidth();
        int ph = layoutPlayer.getHeight();
        if (pw <= 0 || ph <= 0 || videoWidth <= 0 || videoHeight <= 0) {
            return;
        }
        float s = Math.min(pw / (float) videoWidth, ph / (float) videoHeight);
        ViewGroup.LayoutParams lp = textureView.getLayoutParams();
        lp.width = Math.round(videoWidth * s);
        lp.height = Math.round(videoHeight * s);
        textureView.setLayoutParams(lp);
    }

    /** Opens the preview once both the video and the surface are there. */
    private void openPlayer() {
        if (player != null || videoPath == null || !textureView.isAvailable()) {
            return;
        }
        try {
            player = new MediaPlayer();
            player.setSurface(new Surface(textureView.getSurfaceTexture()));
            player.setDataSource(videoPath);
            player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    playerPrepared = true;
                    mp.seekTo(0);
                }
            });
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    btnPlay.setText("播放");
                }
            });
            player.prepareAsync();
        } catch (Exception e) {
            Logger.logError(TAG, "preview: " + e);
            releasePlayer();
        }
    }

    private void togglePlay() {
        if (player == null || !playerPrepared) {
            ToastUtils.蓡稭予惢笇噫訸晷羆罡抢灥髬鬿硈("视频还不能播放");
            return;
        }
        if (player.isPlaying()) {
            player.pause();
            btnPlay.setText("播放");
        } else {
            player.start();
            btnPlay.setText("暂停");
            handler.post(progress);
        }
    }

    private final Runnable progress = new Runnable() {
        @Override
        public void run() {
            if (player == null || !player.isPlaying()) {
                return;
            }
            float seconds = player.getCurrentPosition() / 1000f;
            tvTimeCur.setText(formatTime(seconds));
            seekbarTime.setValue(0, seconds);
            handler.postDelayed(this, 200);
        }
    };

    private void releasePlayer() {
        handler.removeCallbacks(progress);
        if (player != null) {
            try {
                player.release();
            } catch (Exception e) {
                Logger.logError(TAG, "release: " + e);
            }
            player = null;
            playerPrepared = false;
        }
    }

    private static String formatTime(float seconds) {
        int s = Math.round(seconds);
        return String.format(Locale.US, "%02d:%02d", s / 60, s % 60);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (player != null && playerPrepared && player.isPlaying()) {
            player.pause();
            btnPlay.setText("播放");
        }
    }

    @Override
    public void onDestroy() {
        releasePlayer();
        handler.removeCallbacksAndMessages(null);
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }

    // ---- export ----

    /** As LocalVideoActivity.checkExport: a VIP function asks an unpaid user to upgrade first. */
    private void checkExport() {
        if (bean.isVIPFunction() && !AppConfig.isVip(this) && AppConfig.getInstance(getActivity()).isPaySwitch()) {
            new SweetAlertDialog(getActivity(), SweetAlertDialog.NORMAL_TYPE)
                    .setTitleText("导出无水印视频")
                    .setContentText("开通VIP可以使用所有高级功能")
                    .setCancelText("取消")
                    .setConfirmText("升级为VIP")
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            PayUtils.gotoBuyViPUI(getActivity());
                            sDialog.dismiss();
                        }
                    })
                    .show();
            return;
        }
        export();
    }

    private void export() {
        if (videoPath == null) {
            ToastUtils.蓡稭予惢笇噫訸晷羆罡抢灥髬鬿硈("请先选择视频");
            pick(REQ_VIDEO, "video/*");
            return;
        }
        final boolean audioOut = bean.getTitle() == R.string.extract_bgm;
        File dir = new File(LanSongFileUtil.TMP_DIR);
        dir.mkdirs();
        final File out = new File(dir, titleText() + "_" + System.currentTimeMillis() + (audioOut ? ".mp3" : ".mp4"));
        final List<String> args = buildArgs(out.getAbsolutePath());
        if (args == null) {
            return;
        }
        if (player != null && playerPrepared && player.isPlaying()) {
            player.pause();
            btnPlay.setText("播放");
        }
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("正在导出…");
        progressDialog.setCancelable(false);
        progressDialog.show();
        new Thread(new Runnable() {
            @Override
            public void run() {
                final int code = new VideoEditor().executeVideoEditor(args.toArray(new String[0]));
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        onExported(code == 0 && out.length() > 0, out, audioOut);
                    }
                });
            }
        }, "video-export").start();
    }

    private void onExported(boolean ok, File out, boolean audioOut) {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        if (!ok) {
            out.delete();
            ToastUtils.蓡稭予惢笇噫訸晷羆罡抢灥髬鬿硈("导出失败");
            return;
        }
        String path = out.getAbsolutePath();
        MediaScanner.scanFile(getApplication(), path);
        if (audioOut) {
            SucExportActivity.start(this, titleText(), null, path);
        } else {
            SucExportActivity.start(this, titleText(), path, null);
        }
    }

    private String titleText() {
        return bean.getTitle() != 0 ? getString(bean.getTitle()) : "视频编辑";
    }

    /**
     * The ffmpeg arguments (after "-y") of the bean's function, writing to out; null, with a
     * toast, when the function still lacks an input.
     */
    private List<String> buildArgs(String out) {
        List<String> a = new ArrayList<>(Arrays.asList("-i", videoPath));
        boolean hasAudio = mediaInfo.hasAudio();
        int title = bean.getTitle();
        if (title == R.string.blur_watermark) {
            int[] r = dragArea();
            int radius = Math.max(1, Math.min(20, Math.min(r[2], r[3]) / 4));
            a.addAll(Arrays.asList("-filter_complex", "[0:v]split[main][part];[part]crop=" + r[2] + ":" + r[3] + ":" + r[0] + ":" + r[1]
                    + ",boxblur=" + radius + ":2[blur];[main][blur]overlay=" + r[0] + ":" + r[1] + "[v]", "-map", "[v]", "-map", "0:a?", "-c:a", "copy"));
        } else if (title == R.string.cut_watermark) {
            int[] r = dragArea();
            a.addAll(Arrays.asList("-vf", "crop=" + r[2] + ":" + r[3] + ":" + r[0] + ":" + r[1], "-c:a", "copy"));
        } else if (title == R.string.cut_duration) {
            float start = seekbarRange.getLeftValue();
            float length = seekbarRange.getRightValue() - start;
            if (length < 0.1f) {
                ToastUtils.蓡稭予惢笇噫訸晷羆罡抢灥髬鬿硈("请选择要保留的时间段");
                return null;
            }
            a.addAll(0, Arrays.asList("-ss", seconds(start)));
            a.addAll(Arrays.asList("-t", seconds(length)));
        } else if (title == R.string.add_bgm) {
            if (audioPath == null) {
                ToastUtils.蓡稭予惢笇噫訸晷羆罡抢灥髬鬿硈("请先选择音频");
                return null;
            }
            // The picked sound replaces the video's own, for the video's length.
            a.addAll(Arrays.asList("-i", audioPath, "-map", "0:v:0", "-map", "1:a:0", "-c:v", "copy", "-c:a", "aac",
                    "-t", seconds(mediaInfo.vDuration)));
        } else if (title == R.string.compress) {
            String crf = rbCompressBlur.isChecked() ? "35" : rbCompressClear.isChecked() ? "23" : "28";
            a.addAll(Arrays.asList("-c:v", "libx264", "-preset", "veryfast", "-crf", crf, "-c:a", "copy"));
        } else if (title == R.string.extract_bgm) {
            if (!hasAudio) {
                ToastUtils.蓡稭予惢笇噫訸晷羆罡抢灥髬鬿硈("这个视频没有声音");
                return null;
            }
            a.addAll(Arrays.asList("-vn", "-c:a", "libmp3lame", "-q:a", "4"));
        } else if (title == R.string.merge) {
            if (!addMergeArgs(a)) {
                return null;
            }
        } else if (title == R.string.scale) {
            int w = parsePositive(etScaleWidth);
            int h = parsePositive(etScaleHeight);
            if (w <= 0 || h <= 0) {
                ToastUtils.蓡稭予惢笇噫訸晷羆罡抢灥髬鬿硈("请输入宽度和高度");
                return null;
            }
            // The encoder takes even sizes only.
            a.addAll(Arrays.asList("-vf", "scale=" + even(w) + ":" + even(h) + ",setsar=1", "-c:a", "copy"));
        } else if (title == R.string.add_watermark) {
            if (imagePath == null) {
                ToastUtils.蓡稭予惢笇噫訸晷羆罡抢灥髬鬿硈("请先选择图片");
                return null;
            }
            int[] r = dragArea();
            a.addAll(Arrays.asList("-i", imagePath, "-filter_complex", "[1:v]scale=" + r[2] + ":" + r[3] + "[wm];[0:v][wm]overlay="
                    + r[0] + ":" + r[1] + "[v]", "-map", "[v]", "-map", "0:a?", "-c:a", "copy"));
        } else if (title == R.string.speed) {
            String s = rbSpeed05.isChecked() ? "0.5" : rbSpeed075.isChecked() ? "0.75" : rbSpeed2.isChecked() ? "2" : "1.5";
            if (hasAudio) {
                a.addAll(Arrays.asList("-filter_complex", "[0:v]setpts=PTS/" + s + "[v];[0:a]atempo=" + s + "[a]", "-map", "[v]", "-map", "[a]"));
            } else {
                a.addAll(Arrays.asList("-vf", "setpts=PTS/" + s));
            }
        } else if (title == R.string.h_flip) {
            a.addAll(Arrays.asList("-vf", "hflip", "-c:a", "copy"));
        } else if (title == R.string.v_flip) {
            a.addAll(Arrays.asList("-vf", "vflip", "-c:a", "copy"));
        } else if (title == R.string.rotate) {
            // transpose 1 turns clockwise by 90, 2 counter-clockwise (= 270).
            a.addAll(Arrays.asList("-vf", rbRotate270.isChecked() ? "transpose=2" : "transpose=1", "-c:a", "copy"));
        } else if (title == R.string.reverse) {
            a.addAll(Arrays.asList("-vf", "reverse"));
            if (hasAudio) {
                a.addAll(Arrays.asList("-af", "areverse"));
            }
        } else {
            ToastUtils.蓡稭予惢笇噫訸晷羆罡抢灥髬鬿硈("请选择编辑功能");
            return null;
        }
        a.add(out);
        return a;
    }

    /**
     * The second picked video after the first, scaled to the first's size and frame rate;
     * silence stands in where one part has no sound.
     */
    private boolean addMergeArgs(List<String> a) {
        if (mergePath == null) {
            ToastUtils.蓡稭予惢笇噫訸晷羆罡抢灥髬鬿硈("请先选择要合并的视频");
            return false;
        }
        MediaInfo second = new MediaInfo(mergePath);
        if (!second.prepare() || !second.hasVideo()) {
            ToastUtils.蓡稭予惢笇噫訸晷羆罡抢灥髬鬿硈("无法读取要合并的视频");
            return false;
        }
        boolean audio = mediaInfo.hasAudio() || second.hasAudio();
        // Both parts at the first's frame rate, or the joined stream gets no rate of its own.
        String fps = String.format(Locale.US, "fps=%.3f", mediaInfo.vFrameRate > 0 ? mediaInfo.vFrameRate : 30f);
        StringBuilder f = new StringBuilder();
        f.append("[0:v]setsar=1,").append(fps).append("[v0];[1:v]scale=").append(videoWidth).append(':').append(videoHeight)
                .append(",setsar=1,").append(fps).append("[v1];");
        String a0 = "[0:a]";
        String a1 = "[1:a]";
        if (audio && !mediaInfo.hasAudio()) {
            f.append("anullsrc=r=44100:cl=stereo,atrim=duration=").append(seconds(mediaInfo.vDuration)).append("[s0];");
            a0 = "[s0]";
        }
        if (audio && !second.hasAudio()) {
            f.append("anullsrc=r=44100:cl=stereo,atrim=duration=").append(seconds(second.vDuration)).append("[s1];");
            a1 = "[s1]";
        }
        if (audio) {
            f.append("[v0]").append(a0).append("[v1]").append(a1).append("concat=n=2:v=1:a=1[v][a]");
        } else {
            f.append("[v0][v1]concat=n=2:v=1:a=0[v]");
        }
        a.addAll(Arrays.asList("-i", mergePath, "-filter_complex", f.toString(), "-map", "[v]"));
        if (audio) {
            a.addAll(Arrays.asList("-map", "[a]"));
        }
        return true;
    }

    /**
     * The drag view's area in video pixels {x, y, w, h}: its place over the preview mapped by the
     * preview's size, kept inside the picture, sizes even.
     */
    private int[] dragArea() {
        Rect area = dragView.getArea();
        int tw = textureView.getWidth();
        int th = textureView.getHeight();
        float sx = tw > 0 ? videoWidth / (float) tw : 1f;
        float sy = th > 0 ? videoHeight / (float) th : 1f;
        int x = Math.round((area.left - textureView.getLeft()) * sx);
        int y = Math.round((area.top - textureView.getTop()) * sy);
        int w = Math.round(area.width() * sx);
        int h = Math.round(area.height() * sy);
        int min = Math.min(16, Math.min(videoWidth, videoHeight));
        w = even(Math.max(min, Math.min(w, videoWidth)));
        h = even(Math.max(min, Math.min(h, videoHeight)));
        x = Math.max(0, Math.min(x, videoWidth - w));
        y = Math.max(0, Math.min(y, videoHeight - h));
        return new int[]{x, y, w, h};
    }

    private static int parsePositive(EditText editText) {
        try {
            return Integer.parseInt(editText.getText().toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static int even(int v) {
        return Math.max(2, v - v % 2);
    }

    private static String seconds(float s) {
        return String.format(Locale.US, "%.3f", s);
    }
}
