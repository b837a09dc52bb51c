/*
 * Lists the video files found under a folder and suffix passed in the launching intent as a
 * single-column list, newest first, with a thumbnail, a time and a size on each row. onCreate
 * wires up the list, the adapter and the thumbnail loader and reads the extras. onResume rescans
 * through loadFiles each time the screen returns, which keeps the shared files list and the
 * adapter data in the same order. Row taps and the play button open the file in an outside viewer.
 * The export button runs checkExport, which either exports the video at once or offers a VIP
 * upgrade.
 */
package com.lannofen.vedit;

import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.OpenAdSDK.R;
import com.blankj.utilcode.util.ToastUtils;
import com.cazaea.sweetalert.SweetAlertDialog;
import com.drarirex.cloudmusicedit.StringUtils;
import com.drarirex.cloudmusicedit.AdapterBase;
import com.drarirex.cloudmusicedit.MediaScanner;
import com.drarirex.cloudmusicedit.FileOps;
import com.drarirex.cloudmusicedit.AppConfig;
import com.drarirex.cloudmusicedit.ThumbnailKey;
import com.drarirex.cloudmusicedit.FileFinder;
import com.drarirex.cloudmusicedit.UriUtils;
import com.drarirex.cloudmusicedit.BaseViewHolder;
import com.drarirex.cloudmusicedit.StringDecoder;
import com.drarirex.cloudmusicedit.DateFormatter;
import com.lansosdk.videoeditor.LanSongFileUtil;
import com.nil.sdk.ui.BaseAppCompatActivity;
import com.nil.sdk.ui.BaseUtils;
import com.squareup.picasso.Picasso;
import com.xvx.sdk.payment.utils.PayUtils;

import java.io.File;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * 视频列表
 */

public class LocalVideoActivity extends BaseAppCompatActivity implements AdapterBase.OnItemChildClickListener, AdapterBase.OnItemClickListener {
    /**
     * These three views are bound by ButterKnife.bind in onCreate, so they are null before that
     * call.
     */
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(com.drarirex.cloudmusicedit.R.id.tv_tip)
    TextView tvTip;
    /**
     * Tip group whose visibility onCreate sets from the title extra.
     */
    @BindView(com.drarirex.cloudmusicedit.R.id.vg_tip)
    RelativeLayout vgTip;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.drarirex.cloudmusicedit.R.layout.xvedit_activity_local_video);
        setDisplayHomeAsUpEnabled(true);
        ButterKnife.bind(this);
        // The adapter starts with null data, and loadFiles fills it through getData() on every
        // resume.
        adapter = new VideoAdapter(com.drarirex.cloudmusicedit.R.layout.xvedit_item_local_video, null);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
        // A grid with a single span lays the rows out as a plain vertical list.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 1);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        rv.setLayoutManager(manager);
        // Inflated without a parent and handed to the adapter as the view for when no files are
        // listed.
        View view = LayoutInflater.from(this).inflate(com.drarirex.cloudmusicedit.R.layout.xvedit_empty_view_local_video, null);
        adapter.setEmptyView(view);
        rv.setAdapter(adapter);

        // A separate Picasso instance carrying a ThumbnailKey handler, so that bindFile can load
        // keys built from ThumbnailKey.PREFIX.
        picasso = new Picasso.Builder(context.getApplicationContext())
                .addRequestHandler(new ThumbnailKey())
                .build();
        title = getIntent().getStringExtra("title");
        if (StringUtils.isNotEmpty(title)) {
            setTitle(title);
        }
        // The tip group is shown only when the title contains one particular keyword.
        if (StringUtils.contains(title, "抖音")) {
            vgTip.setVisibility(View.VISIBLE);
        } else {
            vgTip.setVisibility(View.GONE);
        }
        // These extras are read only by loadFiles, which first runs in onResume after this method.
        filePath = getIntent().getStringExtra("path");
        suffix = getIntent().getStringExtra("suffix");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rescanning on every resume picks up files added or removed while another screen was in
        // front.
        loadFiles();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The loader built in onCreate goes with the screen.
        picasso.shutdown();
    }

    /**
     * Intent extras kept for the life of the screen; filePath and suffix drive every scan.
     */
    String title;
    String filePath;
    String suffix;

    private void loadFiles() {
        // files is replaced on each scan and may be null, in which case the list is left empty.
        files = FileFinder.findFiles(filePath, suffix);
        adapter.getData().clear();
        if (files != null) {
            // 按修改时间倒序
            Collections.sort(files, new Comparator() {
                public int compare(Object o1, Object o2) {
                    return compareFiles((File) o1, (File) o2);
                }

                public int compareFiles(File file1, File file2) {
                    // Sorts newest first: if file1 was modified at 1000 and file2 at 5000, diff is
                    // 4000, so 1 is returned and file1 sorts after file2. Returning only the sign
                    // avoids narrowing the long difference to int, which could flip its sign for
                    // large gaps.
                    long diff = file2.lastModified() - file1.lastModified();
                    if (diff > 0)
                        return 1;
                    else if (diff < 0)
                        return -1;
                    return 0;
                }
            });
            // Filled from the sorted files, so an adapter position is also an index into files,
            // which playVideo and exportVideo rely on.
            adapter.getData().addAll(files);
        }
        // Runs even when files is null, so the previous rows are cleared from the screen.
        adapter.notifyDataSetChanged();
    }

    private void playVideo(int position) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // Grants the receiving app read access to the URI built below from files at this
            // position.
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(UriUtils.toUri(files.get(position)), "video/*");
            BaseUtils.startIntent(intent);
        } catch (Exception e) {
            // Any failure in building the URI or launching is printed and swallowed, so the screen
            // stays open.
            e.printStackTrace();
        }
    }

    /**
     * picasso lives from onCreate to onDestroy, and files holds the result of the last scan.
     */
    private Picasso picasso;
    private VideoAdapter adapter;
    private List<File> files;

    public class VideoAdapter extends AdapterBase {

        public VideoAdapter(int layoutResId, List data) {
            super(layoutResId, data);
        }

        protected void bindFile(final BaseViewHolder holder, File file) {
            // The name field shows the last-modified time rather than the file name.
            holder.setText(com.drarirex.cloudmusicedit.R.id.tv_file_name, DateFormatter.format(new Date(file.lastModified()), "yyyy/MM/dd HH:mm"));
            holder.setText(com.drarirex.cloudmusicedit.R.id.tv_file_size, FileOps.formatSize(file));
            // Registering both buttons sends their taps to onItemChildClick instead of
            // onItemClick.
            holder.addOnClickListener(com.drarirex.cloudmusicedit.R.id.iv_export);
            holder.addOnClickListener(com.drarirex.cloudmusicedit.R.id.iv_play);
            // The key is ThumbnailKey.PREFIX, a colon and the absolute path, not a file URI.
            // It is resolved by the loader built in onCreate with a ThumbnailKey.
            picasso.load(ThumbnailKey.PREFIX + ":" + file.getAbsolutePath()).into((ImageView) holder.getView(R.id.iv_avatar));
        }

        @Override
        public void convert(BaseViewHolder helper, Object item) {
            // The adapter data only ever holds the File objects added by loadFiles.
            bindFile(helper, (File) item);
        }
    }

    /**
     * Returns the exported path when the user is VIP or the pay switch is off. Otherwise it shows
     * an upgrade dialog and returns null, which onItemChildClick treats as nothing exported.
     */
    private String checkExport(int position) {
        if (AppConfig.isVip(this)) {
            //直接导出
            return exportVideo(position);
        }
        if (!AppConfig.getInstance(getActivity()).isPaySwitch()) {
            //直接导出
            return exportVideo(position);
        }
        new SweetAlertDialog(getActivity(), SweetAlertDialog.NORMAL_TYPE)
                .setTitleText("导出无水印视频")
                .setContentText("开通VIP可以使用所有高级功能")
                .setCancelText("取消")
                .setConfirmText("升级为VIP")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        // Opens the purchase screen, and the export is not retried afterwards.
                        PayUtils.gotoBuyViPUI(getActivity());

                        sDialog.dismiss();
                    }
                })
                .show();
        return null;
    }

    /**
     * Writes into LanSongFileUtil.TMP_DIR under a name holding the current millis, so repeated
     * exports of one file get distinct paths, then passes the new path to MediaScanner.scanFile.
     */
    private String exportVideo(int position) {
        //直接导出
        File file = files.get(position);
        String fileName = "抖音导出_" + System.currentTimeMillis() + ".mp4";
        String resultPath = LanSongFileUtil.TMP_DIR + "/" + fileName;
        FileOps.processVideo(file.getAbsolutePath(), resultPath, null);
        MediaScanner.scanFile(getApplication(), resultPath);
        return resultPath;
    }

    @Override
    public void onItemClick(AdapterBase adapter, View view, final int position) {
        // A row tap does the same as the play button.
        playVideo(position);
    }

    @Override
    public void onItemChildClick(AdapterBase adapter, View view, final int position) {
        switch (view.getId()) {
            case com.drarirex.cloudmusicedit.R.id.iv_export:
                final String resultPath = checkExport(position);
                if (resultPath == null) {
                    return;
                }
                // The dialog text is a decoded prefix followed by the exported path.
                String content = StringDecoder.decode("vXCqr9StvfRnHxd4rxBP%2BeL7LvOkFjvyEV%2B4SavMD2RmyT365LOwGh76TCLDjZ6uzmRqieWkXTb9KJ96cBs0NsExICQQQ%3D%3D") + resultPath;
                new SweetAlertDialog(getActivity(), SweetAlertDialog.SUCCESS_TYPE)
                        .setTitleText("导出成功")
                        .setContentText(content)
                        .setCancelText("取消")
                        .setConfirmText("复制视频路径")
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                ClipboardManager clipboardManager = (ClipboardManager) getActivity().getSystemService(CLIPBOARD_SERVICE);
                                // Copies the path captured at export time, so a rescan before the
                                // tap does not change it.
                                clipboardManager.setText(resultPath);
                                ToastUtils.showShort("复制成功");
                            }
                        })
                        .show();
                break;
            case com.drarirex.cloudmusicedit.R.id.iv_play:
                playVideo(position);
                break;
            default:
                break;
        }
    }
}
