/*
 * Binds VIPZiLiaoActivity's four annotated fields to its layout and wires the two copy buttons to
 * onViewClicked through debouncing listeners. The button views are kept so that unbind can remove
 * their listeners. unbind nulls the target's fields and throws if it is called a second time.
 */
package com.lannofen.vedit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.OpenAdSDK.R;

public class VIPZiLiaoActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind sets it to null; later calls use that null to refuse a repeat.
   */
  private VIPZiLiaoActivity target;

  /**
   * Kept only so unbind can reach these views and clear their listeners.
   */
  private View weixinClickView;
  private View vipCodeClickView;

  @UiThread
  public VIPZiLiaoActivity_ViewBinding(VIPZiLiaoActivity target, View source) {
    this.target = target;

    // Throws if webView is missing from the layout or is not a WebView, naming the field in the
    // message.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    View view;
    view = Utils.findRequiredView(source, com.drarirex.cloudmusicedit.R.id.btn_copy_weixin, "field 'btnCopyWeixin' and method 'onViewClicked'");
    target.btnCopyWeixin = Utils.castView(view, com.drarirex.cloudmusicedit.R.id.btn_copy_weixin, "field 'btnCopyWeixin'", Button.class);
    weixinClickView = view;
    // The debouncing listener drops rapid repeat taps and forwards the tapped view, whose id
    // decides which text is copied.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.drarirex.cloudmusicedit.R.id.btn_copy_vip_code, "field 'btnCopyVipCode' and method 'onViewClicked'");
    target.btnCopyVipCode = Utils.castView(view, com.drarirex.cloudmusicedit.R.id.btn_copy_vip_code, "field 'btnCopyVipCode'", Button.class);
    vipCodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // vg_bottom is bound only as a field; it gets no listener, so unbind has nothing to detach for
    // it.
    target.vgBottom = Utils.findRequiredViewAsType(source, com.drarirex.cloudmusicedit.R.id.vg_bottom, "field 'vgBottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VIPZiLiaoActivity target = this.target;
    // Binding twice-cleared is an error: the guard throws before the click views, already null,
    // would be touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.btnCopyWeixin = null;
    target.btnCopyVipCode = null;
    target.vgBottom = null;

    // Detaching the listeners stops them from forwarding clicks to the released activity.
    weixinClickView.setOnClickListener(null);
    weixinClickView = null;
    vipCodeClickView.setOnClickListener(null);
    vipCodeClickView = null;
  }
}
