/*
 * Shows the files in the editor's temporary output directory as a one-column list, newest first,
 * and offers actions for each file through a popup menu. loadFiles rebuilds the adapter's data on
 * every resume, whenever the fragment becomes visible again, and after a delete or rename. A tap
 * stores the row index in selectedPosition before the menu opens. Both the menu-building and
 * menu-selection callbacks then read the file at that index. Video rows get thumbnails from a
 * Picasso instance that lives only as long as the fragment's view.
 */
package com.lannofen.vedit;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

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
import com.nil.sdk.ui.BaseFragmentV4;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileFilter;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class MyVideoFragment extends BaseFragmentV4 implements AdapterBase.OnItemClickListener, MenuHelper.MenuCallback {
    @BindView(R.id.rv)
    RecyclerView rv;
    Unbinder unbinder;
    @BindView(com.drarirex.cloudmusicedit.R.id.ysContainer)
    FrameLayout ysContainer;
    private FileAdapter adapter;
    /**
     * Index of the tapped row. It stays -1 until the first tap, and onMenuItemSelected treats -1
     * as no selection.
     */
    private int selectedPosition = -1;
    /**
     * Built in onCreateView and shut down in onDestroyView, so it is only usable between those two
     * calls. FileAdapter uses it to load and cancel thumbnails.
     */
    private Picasso picasso;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(com.drarirex.cloudmusicedit.R.layout.xvedit_fragment_my_video, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Starts with no data; loadFiles fills the adapter's own list in place.
        adapter = new FileAdapter(com.drarirex.cloudmusicedit.R.layout.xvedit_item_my_video, null);
        adapter.setOnItemClickListener(this);
        // A span count of 1 makes the grid behave as a plain vertical list.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 1);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        rv.setLayoutManager(layoutManager);
        //空视图
        View emptyView = inflater.inflate(com.drarirex.cloudmusicedit.R.layout.xvedit_empty_view_my_video, null);
        adapter.setEmptyView(emptyView);
        rv.setAdapter(adapter);
        // Registers ThumbnailKey so that requests built with ThumbnailKey.PREFIX can be answered.
        // It is built on the application context rather than the activity.
        picasso = new Picasso.Builder(getActivity().getApplicationContext())
                .addRequestHandler(new ThumbnailKey())
                .build();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on each resume, so files written while this screen was away appear.
        loadFiles();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding and showing a fragment does not call onResume, so the list is reloaded here as
        // well.
        if (!hidden) {
            loadFiles();
        }
    }

    /**
     * Replaces the adapter's rows with every entry of the temp directory, sorted newest first. If
     * the listing is null the list is left empty. The adapter is told to redraw in both cases.
     */
    private void loadFiles() {
        List<File> fileArrayList = FileOps.listFiles(LanSongFileUtil.TMP_DIR, new FileFilter() {
            @Override
            public boolean accept(File pathname) {
                return true;
            }
        });
        adapter.getData().clear();
        if (fileArrayList != null) {
            Collections.sort(fileArrayList, new Comparator() {
                @Override
                public int compare(Object o1, Object o2) {
                    return compareByTime((File) o1, (File) o2);
                }

                public int compareByTime(File f1, File f2) {
                    // Subtracting f1 from f2 puts larger lastModified values first.
                    long diff = f2.lastModified() - f1.lastModified();
                    // Clamping to -1, 0 or 1 is needed because casting a large long gap to int can
                    // flip its sign. For example, a gap of 3,000,000,000 ms would cast to
                    // -1,294,967,296 and reverse the order.
                    if (diff > 0)
                        diff = 1;
                    else if (diff < 0)
                        diff = -1;
                    return (int) diff;
                }
            });
            adapter.getData().addAll(fileArrayList);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The loader built in onCreateView goes with the view.
        picasso.shutdown();
        unbinder.unbind();
    }

    @Override
    public void onItemClick(AdapterBase adapter, View view, int position) {
        // Stored before the menu is shown, because onCreateOptionsMenu and onMenuItemSelected both
        // look up the file by this index.
        selectedPosition = position;
        new MenuHelper.Builder(getContext(), this).show(); // create options menu by callback
    }

    @Override
    public void onCreateOptionsMenu(MenuInflater inflater, Menu menu) {
        // Video files get one menu resource, and all other file types share the other one.
        if (FileOpener.getFileType((File) adapter.getData().get(selectedPosition)) == FileOpener.TYPE_VIDEO)
            inflater.inflate(com.drarirex.cloudmusicedit.R.menu.xvedit_menu_my_video_click_video, menu);
        else
            inflater.inflate(com.drarirex.cloudmusicedit.R.menu.xvedit_menu_my_video_click_other, menu);
    }

    @Override
    public void onMenuItemSelected(MenuItem item) {
        if (selectedPosition == -1) return;
        // The file is taken from the current data list at selection time.
        File file = (File) adapter.getData().get(selectedPosition);
        switch (item.getItemId()) {
            case com.drarirex.cloudmusicedit.R.id.action_info:
                showFileInfo(file);
                break;
            case com.drarirex.cloudmusicedit.R.id.action_del:
                confirmDelete(file);
                break;
            case com.drarirex.cloudmusicedit.R.id.action_rename:
                showRenameDialog(file);
                break;
            case com.drarirex.cloudmusicedit.R.id.action_open:
                FileOpener.open(file);
                break;
            case com.drarirex.cloudmusicedit.R.id.action_edit:
                // The editing dialog receives the file's absolute path.
                VideoEditMenu.showFunctionDialog(getActivity(), file.getAbsolutePath());
                break;
            case com.drarirex.cloudmusicedit.R.id.action_share:
                shareFile(file);
                break;
        }
    }

    private void showFileInfo(final File file) {
        String content = "路径：" + file.getAbsolutePath();
        new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE)
                .setTitleText("文件信息")
                .setContentText(content)
                .setCancelText("取消")
                .setConfirmText("复制路径")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        // Copies the full path, which is the same text shown in the dialog.
                        ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                        cmb.setText(file.getAbsolutePath());
                        ToastUtils.showShort("复制成功");
                        sweetAlertDialog.dismiss();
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
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        // After the delete, the whole list is reloaded from disk instead of
                        // removing a single row.
                        FileOps.delete(file);
                        loadFiles();
                        sweetAlertDialog.dismiss();
                    }
                })
                .show();
    }

    private void showRenameDialog(final File file) {
        // Splitting the name lets the user edit only the base name; the extension is added back on
        // confirm.
        final String ext = FileOps.getExtension(file); // 扩展名不带点
        final String name = FileOps.getBaseName(file); // 文件名不带扩展名
        new InputDialog(getContext(), "重命名", "", name, "确定", "取消", new InputDialog.OnConfirmListener() {
            @Override
            public void onConfirm(InputDialog dialog, String text) {
                // An empty entry only shows a toast. The dialog stays open, since dismiss is not
                // called on that branch.
                if (StringUtils.isEmpty(text))
                    ToastUtils.showShort("请输入文件名!");
                else {
                    // For clip.mp4 with the input final, the new name is final.mp4. A file without
                    // an extension is renamed to the input exactly as typed.
                    FileOps.rename(file, ext.isEmpty() ? text : text + "." + ext);
                    dialog.dismiss();
                    loadFiles();
                }
            }
        }).show();
    }

    /**
     * Binds each File row to its name, size, modification time and a type-dependent icon or
     * thumbnail, using the enclosing fragment's picasso field.
     */
    public class FileAdapter extends AdapterBase {
        public FileAdapter(int layoutResId, List data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(BaseViewHolder holder, Object item) {
            bindItem(holder, (File) item);
        }

        protected void bindItem(BaseViewHolder holder, File file) {
            holder.setText(com.drarirex.cloudmusicedit.R.id.tv_file_name, file.getName());
            holder.setText(com.drarirex.cloudmusicedit.R.id.tv_file_size, FileOps.formatSize(file));
            holder.setText(com.drarirex.cloudmusicedit.R.id.tv_file_time, DateFormatter.format(new Date(file.lastModified()), "yyyy/MM/dd HH:mm"));
            // A recycled row drops the thumbnail still loading for the file it showed before.
            picasso.cancelRequest((ImageView) holder.getView(R.id.iv_avatar));
            switch (FileOpener.getFileType(file)) {
                case FileOpener.TYPE_VIDEO:
                    // A video gets a generated thumbnail through the custom request handler. Types
                    // Audio and other files get fixed icons, and any other value sets no image.
                    picasso.load(ThumbnailKey.PREFIX + ":" + file.getAbsolutePath())
                            .into((ImageView) holder.getView(R.id.iv_avatar));
                    break;
                case FileOpener.TYPE_AUDIO:
                    holder.setImageResource(R.id.iv_avatar, com.drarirex.cloudmusicedit.R.drawable.xvedit_icon_avatar_audio);
                    break;
                case FileOpener.TYPE_OTHER:
                    holder.setImageResource(R.id.iv_avatar, com.drarirex.cloudmusicedit.R.drawable.xvedit_icon_avatar_file);
                    break;
            }
        }
    }
}
