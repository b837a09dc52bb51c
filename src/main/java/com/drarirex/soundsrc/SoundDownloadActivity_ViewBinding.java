/*
 * Binds the activity's rv and ysContainer fields to views found in a source view, and clears them
 * again on unbind.
 */
package com.drarirex.soundsrc;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.OpenAdSDK.R;

public class SoundDownloadActivity_ViewBinding implements Unbinder {
  private SoundDownloadActivity target;

  @UiThread
  public SoundDownloadActivity_ViewBinding(SoundDownloadActivity target, View source) {
    this.target = target;

    // Throws if the view is missing or is of another type, so a mismatched layout fails here at
    // bind time.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.ysContainer = Utils.findRequiredViewAsType(source, com.drarirex.cloudmusicedit.R.id.ysContainer, "field 'ysContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SoundDownloadActivity target = this.target;
    // Because target is cleared just below, a second unbind call fails with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.ysContainer = null;
  }
}
