/*
 * Connects the activity's layout views to its fields and forwards clicks on the back icon, the
 * back text and the search bar to onViewClicked. The constructor looks up each view by id and
 * attaches a debouncing listener. unbind reverses this once, clearing both the activity's fields
 * and the listeners.
 */
package com.drarirex.soundsrc;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.OpenAdSDK.R;

public class SoundGroupDetailActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind. Null means the bindings have already been cleared.
     */
    private SoundGroupDetailActivity target;

    /**
     * The clickable views are kept so that unbind can detach their listeners later.
     */
    private View ivBackView;
    private View tvBackView;
    private View llSearchView;

    @UiThread
    public SoundGroupDetailActivity_ViewBinding(final SoundGroupDetailActivity target, View source) {
        this.target = target;

        View view;
        // The required-view lookups throw if the layout has no view with that id, and the message
        // string names the field or method involved.
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        view = Utils.findRequiredView(source, com.drarirex.cloudmusicedit.R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, com.drarirex.cloudmusicedit.R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // DebouncingOnClickListener drops a click that follows another too closely before
        // forwarding it to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, com.drarirex.cloudmusicedit.R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
        target.tvBack = Utils.castView(view, com.drarirex.cloudmusicedit.R.id.tv_back, "field 'tvBack'", TextView.class);
        tvBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, com.drarirex.cloudmusicedit.R.id.ll_search, "field 'llSearch' and method 'onViewClicked'");
        target.llSearch = Utils.castView(view, com.drarirex.cloudmusicedit.R.id.ll_search, "field 'llSearch'", LinearLayout.class);
        llSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SoundGroupDetailActivity target = this.target;
        // A second call to unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the activity drop its references to the views.
        target.rv = null;
        target.ivBack = null;
        target.tvBack = null;
        target.llSearch = null;

        // Removing each listener stops the view from calling back into the released activity.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvBackView.setOnClickListener(null);
        tvBackView = null;
        llSearchView.setOnClickListener(null);
        llSearchView = null;
    }
}
