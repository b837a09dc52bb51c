/*
 * Lists the audio files in the tool output folder and lets the user search, open and manage them.
 * loadFiles reads the folder, sorts it newest first into allFiles and calls applyFilter.
 * applyFilter copies only the matching files into the adapter's data, so typing refilters without
 * reading the disk again. onResume and each rename or delete reload from disk. Tapping a row opens
 * its file. The more icon stores the row's file in selectedFile before showing the menu, and each
 * menu action works on that file.
 */
package com.drarirex.cloudmusicedit.view.activity;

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
import com.drarirex.cloudmusicedit.ClipboardUtils;
import com.drarirex.cloudmusicedit.DateFormatter;
import com.drarirex.cloudmusicedit.FileOpener;
import com.drarirex.cloudmusicedit.FileOps;
import com.drarirex.cloudmusicedit.InputDialog;
import com.drarirex.cloudmusicedit.MenuHelper;
import com.drarirex.cloudmusicedit.R;
import com.drarirex.cloudmusicedit.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/** The audio files the tools made, newest first; "isShowMoreBtn" adds a file menu. */
public class ImportSoundActivity extends MusicEditBaseActivity implements AdapterBase.OnItemClickListener,
        AdapterBase.OnItemChildClickListener, MenuHelper.MenuCallback, TextWatcher {

    private EditText etSearch;
    private FileAdapter adapter;
    private boolean showMoreBtn;
    /**
     * The full sorted listing of the folder. The adapter's data holds only the filtered subset.
     */
    private final List<File> allFiles = new ArrayList<>();
    /**
     * Set by the more icon just before the menu opens, and read by onMenuItemSelected.
     */
    private File selectedFile;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audio_import_sound);
        setTitle(R.string.audio_tool_my_audio);
        setDisplayHomeAsUpEnabled(true);
        // Without the extra the flag is false, and every row hides its more icon.
        showMoreBtn = getIntent().getBooleanExtra("isShowMoreBtn", false);
        etSearch = findViewById(R.id.et_search);
        RecyclerView rv = findViewById(R.id.rv_audio);
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new FileAdapter();
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
        adapter.setEmptyView(getLayoutInflater().inflate(R.layout.item_audio_empty, null));
        rv.setAdapter(adapter);
        etSearch.addTextChangedListener(this);
    }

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

    @Override
    public void onResume() {
        super.onResume();
        loadFiles();
    }

    private void loadFiles() {
        // Cleared first, so reloading after a rename or delete doesn't add entries twice.
        allFiles.clear();
        List<File> list = FileOps.listFiles(getAudioDir().getAbsolutePath(), File::isFile);
        // When no listing comes back, the filter still runs, so the adapter falls back to its
        // empty view.
        if (list != null) {
            // Comparing o2 to o1 sorts descending, e.g. times 200 and 100 put the 200 file first.
            Collections.sort(list, (o1, o2) -> Long.compare(o2.lastModified(), o1.lastModified()));
            allFiles.addAll(list);
        }
        applyFilter();
    }

    /** Shows the files whose name contains the search text. */
    private void applyFilter() {
        // Both sides are lower-cased with Locale.ROOT, so the match ignores case. Empty search
        // text matches every name, because contains("") is true.
        String text = etSearch.getText().toString().trim().toLowerCase(Locale.ROOT);
        adapter.getData().clear();
        for (File f : allFiles) {
            if (f.getName().toLowerCase(Locale.ROOT).contains(text)) {
                adapter.getData().add(f);
            }
        }
        // The whole list is replaced, so the full data set is refreshed.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(AdapterBase adapter, View view, int position) {
        // position indexes the filtered adapter data, not allFiles.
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
        // Copied into a local so the dialog callbacks keep this file even if selectedFile changes
        // later.
        File file = selectedFile;
        int id = item.getItemId();
        if (id == R.id.action_open) {
            FileOpener.open(file);
        } else if (id == R.id.action_share) {
            FileOpener.share(file);
        } else if (id == R.id.action_rename) {
            // The extension is taken before editing, so a typed base name gets it back, e.g.
            // "song.mp3" renamed to "remix" becomes "remix.mp3".
            String extension = FileOps.getExtension(file);
            new InputDialog(getActivity(), "重命名", "", FileOps.getBaseName(file), "确定", "取消", (dialog, name) -> {
                // It returns without dismissing, so the dialog stays open for another try.
                if (StringUtils.isEmpty(name)) {
                    ToastUtils.showShort("请输入文件名!");
                    return;
                }
                FileOps.rename(file, extension.isEmpty() ? name : name + "." + extension);
                dialog.dismiss();
                loadFiles();
            }).show();
        } else if (id == R.id.action_del) {
            new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE)
                    .setTitleText("确定删除")
                    .setContentText("确定删除文件“" + file.getName() + "”吗？")
                    .setCancelText("取消")
                    .setConfirmText("确定")
                    .setConfirmClickListener(sDialog -> {
                        // The list reloads after deleting, so the removed file disappears.
                        FileOps.delete(file);
                        loadFiles();
                        sDialog.dismiss();
                    })
                    .show();
        } else if (id == R.id.action_info) {
            new SweetAlertDialog(getActivity(), SweetAlertDialog.NORMAL_TYPE)
                    .setTitleText("文件信息")
                    .setContentText("路径：" + file.getAbsolutePath() + "\n大小：" + FileOps.formatSize(file))
                    .setCancelText("取消")
                    .setConfirmText("复制路径")
                    .setConfirmClickListener(sDialog -> {
                        ClipboardUtils.copy(getActivity(), file.getAbsolutePath());
                        ToastUtils.showShort("复制成功");
                        sDialog.dismiss();
                    })
                    .show();
        }
    }

    private class FileAdapter extends AdapterBase {
        FileAdapter() {
            super(R.layout.item_audio_file, null);
        }

        @Override
        public void convert(BaseViewHolder helper, Object item) {
            File file = (File) item;
            helper.setText(R.id.tv_name, file.getName());
            helper.setText(R.id.tv_info, FileOps.formatSize(file) + "  "
                    + DateFormatter.format(new Date(file.lastModified()), "yyyy/MM/dd HH:mm"));
            // Visibility is set on every bind because rows are recycled.
            helper.getView(R.id.iv_more).setVisibility(showMoreBtn ? View.VISIBLE : View.GONE);
            // Routes clicks on iv_more to onItemChildClick rather than onItemClick.
            helper.addOnClickListener(R.id.iv_more);
        }
    }
}
