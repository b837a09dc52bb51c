/*
 * Shows stored AudioRecord rows, filtered by the "status" argument, with 0 when the fragment has
 * no arguments. onCreateView builds the list and the adapter. loadRecords queries ObjectBox on
 * every resume, matching the status unless it is STATUS_ALL and sorting by time descending. It
 * then replaces the adapter's data. Each row shows the record's name, a status label from a string
 * array and the formatted time.
 */
package com.drarirex.cloudmusicedit.view.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.drarirex.cloudmusicedit.AdapterBase;
import com.drarirex.cloudmusicedit.BaseViewHolder;
import com.drarirex.cloudmusicedit.DateFormatter;
import com.drarirex.cloudmusicedit.FileOpener;
import com.drarirex.cloudmusicedit.R;
import com.drarirex.cloudmusicedit.application.StartApplication;
import com.drarirex.cloudmusicedit.entity.AudioRecord;
import com.drarirex.cloudmusicedit.entity.AudioRecord_;
import com.nil.sdk.ui.BaseFragmentV4;

import io.objectbox.Box;
import io.objectbox.query.Query;
import io.objectbox.query.QueryBuilder;

import java.io.File;
import java.util.Date;
import java.util.List;

/**
 * The audio records of the "status" argument (100: all), newest first. A row opens its file.
 */
public class DefListFragment extends BaseFragmentV4 implements AdapterBase.OnItemClickListener {

    private RecordAdapter adapter;
    private int status;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_def_list, container, false);
        // Read once when the view is built, and used by every later reload.
        status = getArguments() == null ? 0 : getArguments().getInt("status", 0);
        RecyclerView rv = root.findViewById(R.id.rv_records);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new RecordAdapter(R.layout.item_audio_file, null);
        adapter.setOnItemClickListener(this);
        adapter.setEmptyView(inflater.inflate(R.layout.item_audio_empty, null));
        rv.setAdapter(adapter);
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloaded on each return, so records made meanwhile show.
        loadRecords();
    }

    private void loadRecords() {
        Box<AudioRecord> box = StartApplication.instance.getBoxStore().boxFor(AudioRecord.class);
        // STATUS_ALL drops the condition, so every record matches. Any other value must equal the
        // record's status.
        QueryBuilder<AudioRecord> builder = status == AudioRecord.STATUS_ALL
                ? box.query() : box.query(AudioRecord_.status.equal(status));
        Query<AudioRecord> query = builder.orderDesc(AudioRecord_.time).build();
        List<AudioRecord> records = query.find();
        // The query is closed right after find, since it is built again on each resume.
        query.close();
        // The whole data set is replaced rather than merged, so records removed from the store
        // disappear too.
        adapter.getData().clear();
        adapter.getData().addAll(records);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(AdapterBase adapter, View view, int position) {
        AudioRecord record = (AudioRecord) adapter.getData().get(position);
        // The file is opened by the path stored in the record.
        FileOpener.open(new File(record.getPath()));
    }

    /**
     * The label of a record's status.
     */
    private String statusLabel(int status) {
        String[] labels = getResources().getStringArray(R.array.audio_record_status);
        // Status n maps to labels[n - 1], e.g. status 1 gives labels[0]. Values below 1 or above
        // the array's length give an empty label.
        return status >= 1 && status <= labels.length ? labels[status - 1] : "";
    }

    private class RecordAdapter extends AdapterBase {

        RecordAdapter(int layoutResId, List<AudioRecord> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(BaseViewHolder helper, Object item) {
            AudioRecord record = (AudioRecord) item;
            helper.setText(R.id.tv_name, record.getName());
            helper.setText(R.id.tv_info, statusLabel(record.getStatus()) + "  "
                    + DateFormatter.format(new Date(record.getTime()), "yyyy/MM/dd HH:mm"));
            // The row layout is shared with the file list, but records have no file menu, so the
            // icon is always hidden.
            helper.getView(R.id.iv_more).setVisibility(View.GONE);
        }
    }
}
