/*
 * Wires MyVideoActivity's two bound views. The constructor finds the RecyclerView and the
 * FrameLayout in source by id and stores them in the activity's fields; unbind clears them along
 * with the stored target.
 */
package com.lannofen.vedit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.OpenAdSDK.R;

public class MyVideoActivity_ViewBinding implements Unbinder {
  private MyVideoActivity target;

  @UiThread
  public MyVideoActivity_ViewBinding(MyVideoActivity target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.ysContainer = Utils.findRequiredViewAsType(source, com.drarirex.cloudmusicedit.R.id.ysContainer, "field 'ysContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyVideoActivity target = this.target;
    // The null target acts as a flag, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.ysContainer = null;
  }
}
