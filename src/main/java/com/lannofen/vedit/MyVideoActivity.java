/*
 * Shows the files in LanSongFileUtil.TMP_DIR as a one-column list, newest first, and lets the user
 * act on one file through a pop-up menu. loadVideoList refills the adapter on every resume and
 * after each delete or rename. A tap stores the row index in selectedPosition. MenuHelper then
 * calls back onCreateOptionsMenu to pick a video or generic menu, and onMenuItemSelected to
 * dispatch the choice; both read the stored index. Rows show name, size, date and an icon or a
 * video thumbnail, loaded through a Picasso instance owned by this screen.
 */
package com.lannofen.vedit;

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
import com.drarirex.cloudmusicedit.StringUtils;
import com.drarirex.cloudmusicedit.BaseViewHolder;
import com.drarirex.cloudmusicedit.DateFormatter;
import com.drarirex.cloudmusicedit.VideoEditMenu;
import com.lansosdk.videoeditor.LanSongFileUtil;
import com.nil.sdk.ui.BaseAppCompatActivity;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileFilter;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class MyVideoActivity extends BaseAppCompatActivity implements AdapterBase.OnItemClickListener,
        MenuHelper.MenuCallback {
    @BindView(R.id.rv)
    RecyclerView rv;
    private FileAdapter adapter;
    /**
     * Index of the last tapped row, or -1 until a row is tapped. The menu callbacks look the file
     * up by this index, so it must be set before the menu is shown.
     */
    private int selectedPosition = -1;

    @BindView(com.drarirex.cloudmusicedit.R.id.ysContainer)
    FrameLayout ysContainer;
    private Picasso picasso;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.drarirex.cloudmusicedit.R.layout.xvedit_fragment_my_video);
        setDisplayHomeAsUpEnabled(true);
        ButterKnife.bind(this);
        // The adapter starts with null data; its rows are filled by loadVideoList, which runs from
        // onResume.
        adapter = new FileAdapter(com.drarirex.cloudmusicedit.R.layout.xvedit_item_my_video, null);
        adapter.setOnItemClickListener(this);
        // A grid with a span of 1 lays the rows out as a single vertical column.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 1);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        rv.setLayoutManager(manager);
        View emptyView = getLayoutInflater().inflate(com.drarirex.cloudmusicedit.R.layout.xvedit_empty_view_my_video, null);
        adapter.setEmptyView(emptyView);
        rv.setAdapter(adapter);
        // A private Picasso with the ThumbnailKey handler registered, so it can resolve the
        // thumbnail URIs built in fillItem. It is shut down in onDestroy.
        picasso = new Picasso.Builder(getActivity().getApplicationContext()).addRequestHandler(new ThumbnailKey()).build();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on each resume keeps the list in step with the folder after the user comes
        // back from opening, sharing or editing a file.
        loadVideoList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The loader built in onCreate goes with the screen.
        picasso.shutdown();
    }

    private void loadVideoList() {
        // The filter accepts every entry, so no file is skipped; a null result leaves the list
        // empty.
        List<File> list = FileOps.listFiles(LanSongFileUtil.TMP_DIR, new FileFilter() {
            @Override
            public boolean accept(File pathname) {
                return true;
            }
        });
        // Clearing first means an empty or null listing shows the empty view instead of stale
        // rows.
        adapter.getData().clear();
        if (list != null) {
            Collections.sort(list, new Comparator<File>() {
                public int compare(File o1, File o2) {
                    return compareByLastModified(o1, o2);
                }

                /**
                 * 根据文件的最后修改日期逆序<br>
                 */
                public int compareByLastModified(File o1, File o2) {
                    // The sign of o2 minus o1 puts newer files first. With o1 at 100 and o2 at
                    // 200, diff is 100, the result is 1, and o1 sorts after o2.
                    long diff = o2.lastModified() - o1.lastModified();
                    if (diff > 0)
                        return 1;
                    else if (diff == 0)
                        return 0;
                    return -1;
                }

            });
            adapter.getData().addAll(list);
        }
        // One full refresh covers the clear, the sort and the add.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(AdapterBase adapter, View view, int position) {
        // Stored before the menu is built, since onCreateOptionsMenu and onMenuItemSelected look
        // the file up by this index.
        selectedPosition = position;
        new MenuHelper.Builder(getActivity(), this).show();
    }

    @Override
    public void onCreateOptionsMenu(MenuInflater menuInflater, Menu menu) {
        // Relies on selectedPosition from onItemClick. Video files get one menu resource, and
        // every other type gets the generic one.
        File file = (File) adapter.getData().get(selectedPosition);
        int fileType = FileOpener.getFileType(file);
        if (fileType == FileOpener.TYPE_VIDEO) {
            menuInflater.inflate(com.drarirex.cloudmusicedit.R.menu.xvedit_menu_my_video_click_video, menu);
        } else {
            menuInflater.inflate(com.drarirex.cloudmusicedit.R.menu.xvedit_menu_my_video_click_other, menu);
        }
    }

    @Override
    public void onMenuItemSelected(MenuItem item) {
        // With no row chosen yet there is no file to act on.
        if (selectedPosition == -1) return;
        File file = (File) adapter.getData().get(selectedPosition);
        int id = item.getItemId();
        if (id == com.drarirex.cloudmusicedit.R.id.action_del) {
            confirmDelete(file);
        } else if (id == com.drarirex.cloudmusicedit.R.id.action_share) {
            shareFile(file);
        } else if (id == com.drarirex.cloudmusicedit.R.id.action_rename) {
            renameFile(file);
        } else if (id == com.drarirex.cloudmusicedit.R.id.action_info) {
            showFileInfo(file);
        } else if (id == com.drarirex.cloudmusicedit.R.id.action_open) {
            FileOpener.open(file);
        } else if (id == com.drarirex.cloudmusicedit.R.id.action_edit) {
            // Only the file's absolute path is passed on to the edit dialog.
            VideoEditMenu.showFunctionDialog(getActivity(), file.getAbsolutePath());
        }
    }

    /**
     * 文件信息
     */
    private void showFileInfo(final File file) {
        new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE)
                .setTitleText("文件信息")
                .setContentText("路径：" + file.getAbsolutePath())
                .setCancelText("取消")
                .setConfirmText("复制路径")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                        // Copies the full absolute path, the same text shown in the dialog body.
                        cm.setText(file.getAbsolutePath());
                        ToastUtils.showShort("复制成功");
                        sDialog.dismiss();
                    }
                })
                .show();
    }

    private void shareFile(File file) {
        FileOpener.share(file);
    }

    private void confirmDelete(final File file) {
        new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE)
                .setTitleText("确定删除")
                .setContentText("确定删除文件“" + file.getName() + "”吗？")
                .setCancelText("取消")
                .setConfirmText("确定")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        // The list is reloaded after deleting so the removed row disappears; the
                        // dialog closes last.
                        FileOps.delete(file);
                        loadVideoList();
                        sDialog.dismiss();
                    }
                })
                .show();
    }

    private void renameFile(final File file) {
        // The extension is taken before the dialog opens and re-attached to the typed name, so the
        // user edits only the base name. Typing trip for a file with extension mp4 renames it to
        // trip.mp4; with no extension the typed name is used as is.
        final String extension = FileOps.getExtension(file);
        String baseName = FileOps.getBaseName(file);
        new InputDialog(getActivity(), "重命名", "",
                baseName, "确定", "取消",
                new InputDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm(InputDialog dialog, String name) {
                        // An empty name shows a hint and returns before dismiss, so the dialog
                        // stays open for another try.
                        if (StringUtils.isEmpty(name)) {
                            ToastUtils.showShort("请输入文件名!");
                            return;
                        }
                        FileOps.rename(file, extension.isEmpty() ? name : name + "." + extension);
                        dialog.dismiss();
                        // Reloading shows the renamed file in the list.
                        loadVideoList();
                    }
                }
        ).show();
    }

    /**
     * Binds one File to each row; all rows share the activity's Picasso instance.
     */
    public class FileAdapter extends AdapterBase {

        public FileAdapter(int layoutResId, List<File> data) {
            super(layoutResId, data);
        }

        protected void fillItem(BaseViewHolder helper, File item) {
            helper.setText(com.drarirex.cloudmusicedit.R.id.tv_file_name, item.getName());
            // The date shown comes from lastModified, the same value that orders the list.
            helper.setText(com.drarirex.cloudmusicedit.R.id.tv_file_size, FileOps.formatSize(item));
            helper.setText(com.drarirex.cloudmusicedit.R.id.tv_file_time, DateFormatter.format(
                    new Date(item.lastModified()), "yyyy/MM/dd HH:mm")
            );
            int fileType = FileOpener.getFileType(item);
            // A recycled row drops the thumbnail still loading for the file it showed before.
            picasso.cancelRequest((ImageView) helper.getView(R.id.iv_avatar));
            switch (fileType) {
                case FileOpener.TYPE_AUDIO:
                    helper.setImageResource(R.id.iv_avatar, com.drarirex.cloudmusicedit.R.drawable.xvedit_icon_avatar_audio);
                    break;
                case FileOpener.TYPE_VIDEO:
                    // The URI joins ThumbnailKey.PREFIX, a colon and the absolute path, for the
                    // request handler registered in onCreate.
                    picasso.load(ThumbnailKey.PREFIX + ":" + item.getAbsolutePath())
                            .into((ImageView) helper.getView(R.id.iv_avatar));
                    break;
                case FileOpener.TYPE_OTHER:
                    helper.setImageResource(R.id.iv_avatar, com.drarirex.cloudmusicedit.R.drawable.xvedit_icon_avatar_file);
                    break;
                // Any other type leaves the image view as it is.
                default:
                    break;
            }
        }

        @Override
        public void convert(BaseViewHolder helper, Object item) {
            // Items are always Files, since loadVideoList adds only Files.
            fillItem(helper, (File) item);
        }
    }
}
