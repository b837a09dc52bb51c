/*
 * Connects SucExportActivity's annotated fields and its onViewClicked method to the views of its
 * layout. The constructor finds each view by id and casts it into the matching field. It gives the
 * four clickable views a DebouncingOnClickListener that forwards to onViewClicked. Those four
 * views are kept in fields so that unbind can detach their listeners. unbind clears the target's
 * fields and may succeed only once.
 */
package com.lannofen.vedit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.OpenAdSDK.R;
import com.hjq.bar.TitleBar;

public class SucExportActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind, which sets it to null; that null is how a second unbind is
   * detected.
   */
  private SucExportActivity target;

  /**
   * Each click view is remembered so unbind can remove its listener; the btn_edit view is held
   * only in editClickView.
   */
  private View ivVideoClickView;
  private View listClickView;
  private View shareClickView;
  private View editClickView;

  @UiThread
  public SucExportActivity_ViewBinding(SucExportActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not in the layout or the view has another type;
    // the quoted text names the field in that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    View view;
    view = Utils.findRequiredView(source, com.drarirex.cloudmusicedit.R.id.iv_video, "field 'ivVideo' and method 'onViewClicked'");
    target.ivVideo = Utils.castView(view, com.drarirex.cloudmusicedit.R.id.iv_video, "field 'ivVideo'", ImageView.class);
    ivVideoClickView = view;
    // The debouncing listener ignores rapid repeat clicks and passes the clicked view on, so
    // onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvVideoInfo1 = Utils.findRequiredViewAsType(source, com.drarirex.cloudmusicedit.R.id.tv_video_info_1, "field 'tvVideoInfo1'", TextView.class);
    target.tvVideoInfo2 = Utils.findRequiredViewAsType(source, com.drarirex.cloudmusicedit.R.id.tv_video_info_2, "field 'tvVideoInfo2'", TextView.class);
    target.iconShare = Utils.findRequiredViewAsType(source, com.drarirex.cloudmusicedit.R.id.icon_share, "field 'iconShare'", ImageView.class);
    view = Utils.findRequiredView(source, com.drarirex.cloudmusicedit.R.id.btn_video_list, "field 'btnVideoList' and method 'onViewClicked'");
    target.btnVideoList = Utils.castView(view, com.drarirex.cloudmusicedit.R.id.btn_video_list, "field 'btnVideoList'", RelativeLayout.class);
    listClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iconEdit = Utils.findRequiredViewAsType(source, com.drarirex.cloudmusicedit.R.id.icon_edit, "field 'iconEdit'", ImageView.class);
    // The view with id btn_edit gets only a listener and no field.
    view = Utils.findRequiredView(source, com.drarirex.cloudmusicedit.R.id.btn_share, "field 'btnShare' and method 'onViewClicked'");
    target.btnShare = Utils.castView(view, com.drarirex.cloudmusicedit.R.id.btn_share, "field 'btnShare'", RelativeLayout.class);
    shareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The description names only the method, because btn_edit has no field in the activity.
    view = Utils.findRequiredView(source, com.drarirex.cloudmusicedit.R.id.btn_edit, "method 'onViewClicked'");
    editClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SucExportActivity target = this.target;
    // A second call throws here instead of dereferencing the already-cleared click views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, which marks this binding as used up.
    this.target = null;

    target.titleBar = null;
    target.ivVideo = null;
    target.tvVideoInfo1 = null;
    target.tvVideoInfo2 = null;
    target.iconShare = null;
    target.btnVideoList = null;
    target.iconEdit = null;
    target.btnShare = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // listeners, which call target.
    ivVideoClickView.setOnClickListener(null);
    ivVideoClickView = null;
    listClickView.setOnClickListener(null);
    listClickView = null;
    shareClickView.setOnClickListener(null);
    shareClickView = null;
    editClickView.setOnClickListener(null);
    editClickView = null;
  }
}
