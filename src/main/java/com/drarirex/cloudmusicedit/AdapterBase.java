/*
 * Adapts a list to a RecyclerView with one row layout. onCreateViewHolder inflates the layout and
 * wires a whole-row click, onBindViewHolder hands each item to the subclass's convert, and
 * BaseViewHolder reads the child-click listener back from this adapter. The empty view and the
 * list are shared state: while the list is empty and an empty view is set, the count is one and
 * that position gets the TYPE_EMPTY holder instead of a row.
 */
package com.drarirex.cloudmusicedit;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter over one row layout. Rows are filled by {@link #convert}; while the data
 * is empty and an empty view is set, that view is shown as the only item.
 */
public abstract class AdapterBase extends RecyclerView.Adapter<BaseViewHolder> {
    /**
     * Negative so it can't clash with TYPE_ITEM; getItemViewType returns it for the lone position
     * while the empty view shows.
     */
    private static final int TYPE_EMPTY = -1;
    private static final int TYPE_ITEM = 0;

    private final int layoutResId;
    private final List data;
    private View emptyView;
    private OnItemClickListener onItemClickListener;
    private OnItemChildClickListener onItemChildClickListener;

    public AdapterBase(int layoutResId, List data) {
        this.layoutResId = layoutResId;
        // A null list is replaced by a new empty one, so later data.isEmpty and data.get never see
        // null.
        this.data = data == null ? new ArrayList() : data;
    }

    /**
     * The adapter's own list: callers change it in place and then call notifyDataSetChanged.
     */
    public List getData() {
        return data;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        this.onItemChildClickListener = listener;
    }

    OnItemChildClickListener getOnItemChildClickListener() {
        return onItemChildClickListener;
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        // Refreshes at once because setting or clearing the view changes getItemCount between 0
        // and 1.
        notifyDataSetChanged();
    }

    private boolean showsEmptyView() {
        return emptyView != null && data.isEmpty();
    }

    @Override
    public int getItemCount() {
        // Example: with an empty view set, 0 items give a count of 1 and 3 items give 3; without
        // one, 0 items give 0.
        return showsEmptyView() ? 1 : data.size();
    }

    @Override
    public int getItemViewType(int position) {
        return showsEmptyView() ? TYPE_EMPTY : TYPE_ITEM;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_EMPTY) {
            // The empty view is wrapped so each holder owns its own parent.
            FrameLayout box = new FrameLayout(parent.getContext());
            box.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            // A View can have only one parent and addView throws if it already has one, so the
            // view is detached from an earlier holder's box before it is reused here.
            if (emptyView.getParent() instanceof ViewGroup) {
                ((ViewGroup) emptyView.getParent()).removeView(emptyView);
            }
            box.addView(emptyView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return new BaseViewHolder(box, this);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
        final BaseViewHolder holder = new BaseViewHolder(view, this);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at click time, not at creation, because a holder is rebound to other rows;
                // NO_POSITION during a pending layout or removal skips the callback.
                int position = holder.getAdapterPosition();
                if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClick(AdapterBase.this, v, position);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The empty holder has nothing to bind, and data.get(0) would throw on the empty list.
        if (getItemViewType(position) == TYPE_EMPTY) {
            return;
        }
        convert(holder, data.get(position));
    }

    /**
     * Fills one row with its item.
     */
    public abstract void convert(BaseViewHolder holder, Object item);

    public interface OnItemClickListener {
        void onItemClick(AdapterBase adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(AdapterBase adapter, View view, int position);
    }
}
