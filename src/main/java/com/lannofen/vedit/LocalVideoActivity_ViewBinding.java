/*
 * Binds LocalVideoActivity's rv, tvTip and vgTip fields to views looked up by id under source, and
 * clears them again on unbind.
 */
package com.lannofen.vedit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.OpenAdSDK.R;

public class LocalVideoActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by the first unbind, which marks the binding as released.
     */
    private LocalVideoActivity target;

    @UiThread
    public LocalVideoActivity_ViewBinding(LocalVideoActivity target, View source) {
        this.target = target;
        // Each lookup is required and typed, so the layout must hold these ids with matching view
        // classes.
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.tvTip = Utils.findRequiredViewAsType(source, com.drarirex.cloudmusicedit.R.id.tv_tip, "field 'tvTip'", TextView.class);
        target.vgTip = Utils.findRequiredViewAsType(source, com.drarirex.cloudmusicedit.R.id.vg_tip, "field 'vgTip'", RelativeLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        LocalVideoActivity target = this.target;
        // A second call throws rather than repeating the clearing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.rv = null;
        target.tvTip = null;
        target.vgTip = null;
    }
}
