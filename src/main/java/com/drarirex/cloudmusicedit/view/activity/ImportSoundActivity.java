package com.drarirex.cloudmusicedit.view.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.util.ToastUtils;
import com.cazaea.sweetalert.SweetAlertDialog;
import com.drarirex.cloudmusicedit.AdapterBase;
import com.drarirex.cloudmusicedit.BaseViewHolder;
import com.drarirex.cloudmusicedit.DateFormatter;
import com.drarirex.cloudmusicedit.FileOpener;
import com.drarirex.cloudmusicedit.FileOps;
import com.drarirex.cloudmusicedit.InputDialog;
import com.drarirex.cloudmusicedit.MenuHelper;
import com.drarirex.cloudmusicedit.R;
import com.drarirex.cloudmusicedit.StringUtils;
import com.drarirex.cloudmusicedit.application.StartApplication;
import com.drarirex.cloudmusicedit.entity.AudioRecord;
import com.drarirex.cloudmusicedit.entity.AudioRecord_;

import io.objectbox.Box;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * Lists the audio files the tools made (the audio folder), newest first, filtered by the search
 * text. A row opens its file; with the extra "isShowMoreBtn" each row also has a button for the
 * file menu (open, share, rename, delete, info).
 */
public class ImportSoundActivity extends MusicEditBaseActivity implements AdapterBase.OnItemClickListener,
        AdapterBase.OnItemChildClickListener, MenuHelper.MenuCallback {

    private EditText etSearch;
    private FileAdapter adapter;
    private boolean showMoreBtn;
    private final List<File> allFiles = new ArrayList<>();
    /** The row whose menu is open. */
    private File selectedFile;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audio_import_sound);
        setTitle(R.string.audio_tool_my_audio);
        setDisplayHomeAsUpEnabled(true);
        showMoreBtn = getIntent().getBooleanExtra("isShowMoreBtn", false);
        etSearch = findViewById(R.id.et_search);
        RecyclerView rv = findViewById(R.id.rv_audio);
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new FileAdapter(R.layout.item_audio_file, null);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
        adapter.setEmptyView(getLayoutInflater().inflate(R.layout.item_audio_empty, null));
        rv.setAdapter(adapter);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                applyFilter();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloaded on each return, so files made or changed meanwhile show.
        loadFiles();
    }

    private void loadFiles() {
        allFiles.clear();
        List<File> list = FileOps.listFiles(getAudioDir().getAbsolutePath(), new FileFilter() {
            @Override
            public boolean accept(File f) {
                return f.isFile();
            }
        });
        if (list != null) {
            Collections.sort(list, new Comparator<File>() {
                @Override
                public int compare(File o1, File o2) {
                    return Long.compare(o2.lastModified(), o1.lastModified());
                }
            });
            allFiles.addAll(list);
        }
        applyFilter();
    }

    /**
     * Shows the files whose name contains the search text, ignoring case.
     */
    private void applyFilter() {
        String text = etSearch.getText().toString().trim().toLowerCase();
        adapter.getData().clear();
        for (File f : allFiles) {
            if (f.getName().toLowerCase().contains(text)) {
                adapter.getData().add(f);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(AdapterBase adapter, View view, int position) {
        FileOpener.open((File) adapter.getData().get(position));
    }

    @Override
    public void onItemChildClick(AdapterBase adapter, View view, int position) {
        if (view.getId() == R.id.iv_more) {
            selectedFile = (File) adapter.getData().get(position);
            new MenuHelper.Builder(getActivity(), this).show();
        }
    }

    @Override
    public void onCreateOptionsMenu(MenuInflater menuInflater, Menu menu) {
        menuInflater.inflate(R.menu.xvedit_menu_my_video_click_other, menu);
    }

    @Override
    public void onMenuItemSelected(MenuItem item) {
        if (selectedFile == null) return;
        File file = selectedFile;
        int id = item.getItemId();
        if (id == R.id.action_open) {
            FileOpener.open(file);
        } else if (id == R.id.action_share) {
            FileOpener.share(file);
        } else if (id == R.id.action_rename) {
            renameFile(file);
        } else if (id == R.id.action_del) {
            confirmDelete(file);
        } else if (id == R.id.action_info) {
            showFileInfo(file);
        }
    }

    private Box<AudioRecord> recordBox() {
        return StartApplication.instance.getBoxStore().boxFor(AudioRecord.class);
    }

    /**
     * The records that point at this file.
     */
    private List<AudioRecord> recordsOf(File file) {
        return recordBox().query(AudioRecord_.path.equal(file.getAbsolutePath())).build().find();
    }

    private void renameFile(final File file) {
        // Only the base name is edited; the extension stays.
        final String extension = FileOps.getExtension(file);
        new InputDialog(getActivity(), "重命名", "", FileOps.getBaseName(file), "确定", "取消",
                new InputDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm(InputDialog dialog, String name) {
                        if (StringUtils.isEmpty(name)) {
                            ToastUtils.蓡稭予惢笇噫訸晷羆罡抢灥髬鬿硈("请输入文件名!");
                            return;
                        }
                        String newName = name + "." + extension;
                        List<AudioRecord> records = recordsOf(file);
                        FileOps.rename(file, newName);
                        File renamed = new File(file.getParentFile(), newName);
                        // The records follow the file, so the classify lists still open it.
                        if (renamed.exists()) {
                            for (AudioRecord r : records) {
                                r.setName(newName);
                                r.setPath(renamed.getAbsolutePath());
                            }
                            recordBox().put(records);
                        }
                        dialog.dismiss();
                        loadFiles();
                    }
                }).show();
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
                        FileOps.delete(file);
                        recordBox().remove(recordsOf(file));
                        loadFiles();
                        sDialog.dismiss();
                    }
                })
                .show();
    }

    private void showFileInfo(final File file) {
        new SweetAlertDialog(getActivity(), SweetAlertDialog.NORMAL_TYPE)
                .setTitleText("文件信息")
                .setContentText("路径：" + file.getAbsolutePath() + "\n大小：" + FileOps.formatSize(file))
                .setCancelText("取消")
                .setConfirmText("复制路径")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        cm.setText(file.getAbsolutePath());
                        ToastUtils.蓡稭予惢笇噫訸晷羆罡抢灥髬鬿硈("复制成功");
                        sDialog.dismiss();
                    }
                })
                .show();
    }

    private class FileAdapter extends AdapterBase {

        FileAdapter(int layoutResId, List<File> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(BaseViewHolder helper, Object item) {
            File file = (File) item;
            helper.setText(R.id.tv_name, file.getName());
            helper.setText(R.id.tv_info, FileOps.formatSize(file) + "  "
                    + DateFormatter.format(new Date(file.lastModified()), "yyyy/MM/dd HH:mm"));
            View more = helper.getView(R.id.iv_more);
            more.setVisibility(showMoreBtn ? View.VISIBLE : View.GONE);
            helper.addOnClickListener(R.id.iv_more);
        }
    }
}
