/*
 * Lists the files that FileOps returns for the download directory, newest first, in a one-column
 * RecyclerView, and lets the user act on one through a popup menu: share, open, edit, rename,
 * delete or show its path. loadFiles rebuilds the list on every resume and after each rename or
 * delete. A tap stores the row in selectedPosition and then opens a MenuHelper whose callbacks
 * read that field, so the position must be set before the menu shows. FileAdapter binds name,
 * size, time and an icon or thumbnail per row, using the Picasso instance built in onCreate and
 * shut down in onDestroy.
 */
package com.drarirex.soundsrc;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.OpenAdSDK.R;
import com.blankj.utilcode.util.ToastUtils;
import com.cazaea.sweetalert.SweetAlertDialog;
import com.drarirex.cloudmusicedit.AdapterBase;
import com.drarirex.cloudmusicedit.InputDialog;
import com.drarirex.cloudmusicedit.MenuHelper;
import com.drarirex.cloudmusicedit.FileOps;
import com.drarirex.cloudmusicedit.FileOpener;
import com.drarirex.cloudmusicedit.ThumbnailKey;
import com.drarirex.cloudmusicedit.StorageDirs;
import com.drarirex.cloudmusicedit.StringUtils;
import com.drarirex.cloudmusicedit.BaseViewHolder;
import com.drarirex.cloudmusicedit.DateFormatter;
import com.drarirex.cloudmusicedit.VideoEditMenu;
import com.nil.sdk.ui.BaseAppCompatActivity;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileFilter;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class SoundDownloadActivity extends BaseAppCompatActivity implements AdapterBase.OnItemClickListener, MenuHelper.MenuCallback {


    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(com.drarirex.cloudmusicedit.R.id.ysContainer)
    FrameLayout ysContainer;

    private FileAdapter adapter;
    private Picasso picasso;
    /**
     * Row of the last tapped item, and -1 until a row is tapped. The menu callbacks read it
     * because MenuHelper passes them no position.
     */
    private int selectedPosition = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.drarirex.cloudmusicedit.R.layout.xvedit_fragment_my_video);
        setDisplayHomeAsUpEnabled(true);
        ButterKnife.bind(this);

        // Rows come from loadFiles, which fills the list returned by getData().
        adapter = new FileAdapter(com.drarirex.cloudmusicedit.R.layout.xvedit_item_my_video, null);
        adapter.setOnItemClickListener(this);

        //列表布局
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 1);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        rv.setLayoutManager(gridLayoutManager);

        //空白view
        View emptyView = getLayoutInflater().inflate(com.drarirex.cloudmusicedit.R.layout.xvedit_empty_view_my_video, null);

        // Registered with the adapter for the case where loadFiles leaves no rows.
        adapter.setEmptyView(emptyView);

        rv.setAdapter(adapter);


        // Uses the application context and a ThumbnailKey request handler. Video rows reach that
        // handler by loading ThumbnailKey.PREFIX + ":" + path in bindItem.
        picasso = new Picasso.Builder(getActivity().getApplicationContext())
                .addRequestHandler(new ThumbnailKey())
                .build();

    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloads on every return to the screen, so files changed while it was hidden show up.
        loadFiles();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The loader built in onCreate goes with the screen.
        picasso.shutdown();
    }

    //功能：加载所有文件
    private void loadFiles() {
        // The filter accepts every entry, so nothing FileOps lists is left out.
        List<File> files = FileOps.listFiles(StorageDirs.getDownloadDir(this), new FileFilter() {
            @Override
            public boolean accept(File pathname) {
                return true;
            }
        });

        // Cleared first so a reload replaces the rows instead of appending duplicates. If files is
        // null, the list stays empty.
        adapter.getData().clear();

        if (files != null) {
            //按照日期，最新的在前面
            Collections.sort(files, new Comparator<File>() {
                @Override
                public int compare(File file1, File file2) {
                    // Compares by sign rather than returning the long difference cast to int,
                    // which could overflow. Example: file1 modified at 1000 ms and file2 at 3000
                    // ms give a diff of 2000, so this returns 1, file1 sorts after file2, and the
                    // newer file comes first.
                    long diff = file2.lastModified() - file1.lastModified();
                    if (diff > 0) {
                        return 1;
                    } else if (diff < 0) {
                        return -1;
                    }
                    return 0;
                }
            });

            adapter.getData().addAll(files);
        }

        // One full refresh covers both the cleared and the refilled list.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(AdapterBase adapter, View view, int position) {
        selectedPosition = position;
        // The position is stored first because onCreateOptionsMenu and onMenuItemSelected read it
        // from the field.
        new MenuHelper.Builder(getActivity(), this).show();
    }

    @Override
    public void onCreateOptionsMenu(MenuInflater inflater, Menu menu) {
        // Picks the menu by the selected file's type: video files get their own menu, and all
        // others share one.
        File file = (File) adapter.getData().get(selectedPosition);

        // 文件类型 1 为视频
        if (FileOpener.getFileType(file) == FileOpener.TYPE_VIDEO) {
            inflater.inflate(com.drarirex.cloudmusicedit.R.menu.xvedit_menu_my_video_click_video, menu);
        } else {
            inflater.inflate(com.drarirex.cloudmusicedit.R.menu.xvedit_menu_my_video_click_other, menu);
        }
    }

    @Override
    public void onMenuItemSelected(MenuItem item) {
        // Guards against a menu action before any row was tapped.
        if (selectedPosition == -1) {
            return;
        }

        final File file = (File) adapter.getData().get(selectedPosition);

        switch (item.getItemId()) {
            case com.drarirex.cloudmusicedit.R.id.action_share:
                shareFile(file);
                break;

            case com.drarirex.cloudmusicedit.R.id.action_open:
                FileOpener.open(file);
                break;

            case com.drarirex.cloudmusicedit.R.id.action_edit:
                VideoEditMenu.showFunctionDialog(getActivity(), file.getAbsolutePath());
                break;

            case com.drarirex.cloudmusicedit.R.id.action_rename:
                renameFile(file);
                break;

            case com.drarirex.cloudmusicedit.R.id.action_del:
                confirmDelete(file);
                break;

            case com.drarirex.cloudmusicedit.R.id.action_info:
                showFileInfo(file);
                break;

            default:
                break;
        }
    }


    //功能：显示文件信息(文件路径)
    private void showFileInfo(final File file) {

        String content = "路径：" + file.getAbsolutePath();

        new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE)
                .setTitleText("文件信息")
                .setContentText(content)
                .setCancelText("取消")
                .setConfirmText("复制路径")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {

                        // Copies only the absolute path to the clipboard, not the dialog text with
                        // its label prefix.
                        ClipboardManager clipboardManager = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                        clipboardManager.setText(file.getAbsolutePath());
                        ToastUtils.showShort("复制成功");

                        sDialog.dismiss();
                    }
                })
                .show();
    }


    //功能：分享
    private void shareFile(File file) {
        FileOpener.share(file);
    }


    //功能：确认是否删除
    private void confirmDelete(final File file) {
        new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE)
                .setTitleText("确定删除")
                .setContentText("确定删除文件“" + file.getName() + "”吗？")
                .setCancelText("取消")
                .setConfirmText("确定")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        // The list is reloaded right after, so it shows whatever remains on disk.
                        FileOps.delete(file);
                        loadFiles();

                        sDialog.dismiss();
                    }
                })
                .show();
    }


    //功能：重命名
    private void renameFile(final File file) {
        // Only the base name is offered for editing. The extension is kept and joined back on when
        // the user confirms.
        final String extension = FileOps.getExtension(file);
        String baseName = FileOps.getBaseName(file);

        InputDialog inputDialog = new InputDialog(getActivity(), "重命名", "", baseName, "确定", "取消", new InputDialog.OnConfirmListener() {
            @Override
            public void onConfirm(InputDialog dialog, String text) {
                // Empty input only shows a toast and leaves the dialog open for another try.
                if (StringUtils.isEmpty(text)) {
                    ToastUtils.showShort("请输入文件名!");
                } else {
                    // Example: for clip.mp4, with extension mp4 and typed text trip, the new name
                    // is trip.mp4. A file with an empty extension is renamed to the typed text
                    // alone.
                    FileOps.rename(file, extension.isEmpty() ? text : text + "." + extension);
                    dialog.dismiss();
                    loadFiles();
                }
            }
        });

        inputDialog.show();
    }


    /**
     * Adapter whose items are File objects. convert casts each item and hands it to bindItem.
     */
    public class FileAdapter extends AdapterBase {

        public FileAdapter(int layoutResId, List data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(BaseViewHolder baseViewHolder, Object item) {
            bindItem(baseViewHolder, (File) item);
        }

        protected void bindItem(BaseViewHolder baseViewHolder, File item) {
            baseViewHolder.setText(com.drarirex.cloudmusicedit.R.id.tv_file_name, item.getName());
            baseViewHolder.setText(com.drarirex.cloudmusicedit.R.id.tv_file_size, FileOps.formatSize(item));
            // The time shown is the file's last-modified moment, formatted as year/month/day
            // hour:minute.
            baseViewHolder.setText(com.drarirex.cloudmusicedit.R.id.tv_file_time, DateFormatter.format(new Date(item.lastModified()), "yyyy/MM/dd HH:mm"));

            // A recycled row drops the thumbnail still loading for the file it showed before.
            picasso.cancelRequest((ImageView) baseViewHolder.getView(R.id.iv_avatar));
            // 文件类型：1 视频，2 音频，3 其他
            switch (FileOpener.getFileType(item)) {
                case FileOpener.TYPE_VIDEO:
                    // Video thumbnails go through the ThumbnailKey handler registered in onCreate,
                    // addressed by its prefix and the file's absolute path.
                    picasso.load(ThumbnailKey.PREFIX + ":" + item.getAbsolutePath())
                            .into((ImageView) baseViewHolder.getView(R.id.iv_avatar));

                    break;

                case FileOpener.TYPE_AUDIO:
                    // Audio and other files get fixed icons, set directly on the view without
                    // going through Picasso.
                    baseViewHolder.setImageResource(R.id.iv_avatar, com.drarirex.cloudmusicedit.R.drawable.xvedit_icon_avatar_audio);
                    break;

                case FileOpener.TYPE_OTHER:
                    baseViewHolder.setImageResource(R.id.iv_avatar, com.drarirex.cloudmusicedit.R.drawable.xvedit_icon_avatar_file);
                    break;

                default:
                    break;
            }
        }
    }

}
