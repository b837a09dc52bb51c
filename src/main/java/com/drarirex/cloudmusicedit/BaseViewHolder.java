/*
 * Holds one row's views for AdapterBase. getView finds views by id once and caches them, the
 * setters chain on top of it, and addOnClickListener sends child clicks back through the adapter's
 * child listener.
 */
package com.drarirex.cloudmusicedit;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * A row of an {@link AdapterBase}: finds its views once and routes child clicks to the adapter's
 * child listener.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {
    /**
     * Keyed by view id, so repeated binds of a recycled row skip findViewById.
     */
    private final SparseArray<View> views = new SparseArray<>();
    private final AdapterBase adapter;

    public BaseViewHolder(View view, AdapterBase adapter) {
        super(view);
        this.adapter = adapter;
    }

    /**
     * The cast is unchecked: asking for the wrong type fails with ClassCastException where the
     * result is assigned.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public BaseViewHolder setText(int viewId, CharSequence text) {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }

    public BaseViewHolder setImageResource(int viewId, int imageResId) {
        ImageView view = getView(viewId);
        view.setImageResource(imageResId);
        return this;
    }

    /**
     * A click on any of these child views goes to the adapter's OnItemChildClickListener with this
     * row's position.
     */
    public BaseViewHolder addOnClickListener(int... viewIds) {
        for (int viewId : viewIds) {
            getView(viewId).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at click time, so one set after the row was created
                    // still gets the click.
                    AdapterBase.OnItemChildClickListener listener = adapter.getOnItemChildClickListener();
                    // Taken at click time because the holder may now show another row; NO_POSITION
                    // while it is being removed skips the call.
                    int position = getAdapterPosition();
                    if (listener != null && position != RecyclerView.NO_POSITION) {
                        listener.onItemChildClick(adapter, v, position);
                    }
                }
            });
        }
        return this;
    }
}
