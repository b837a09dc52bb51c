/*
 * Binds SoundMainFragment's view fields from its inflated layout and routes clicks on the search
 * area and the download button to onViewClicked. The constructor looks up each view and keeps the
 * two clickable views so that unbind can detach their listeners. unbind nulls every field and may
 * run only once.
 */
package com.drarirex.soundsrc;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.internal.FlowLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarirex.cloudmusicedit.R;
import com.youth.banner.Banner;

public class SoundMainFragment_ViewBinding implements Unbinder {
  private SoundMainFragment target;

  private View llSearchView;
  private View btnMyDownloadView;

  @UiThread
  public SoundMainFragment_ViewBinding(final SoundMainFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, so a layout
    // mismatch fails during onCreateView.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.rvGroup = Utils.findRequiredViewAsType(source, R.id.rv_group, "field 'rvGroup'", RecyclerView.class);
    target.tagsContent = Utils.findRequiredViewAsType(source, R.id.tags_content, "field 'tagsContent'", FlowLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onViewClicked'");
    target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    llSearchView = view;
    // DebouncingOnClickListener ignores a click that comes too soon after the previous one, so a
    // quick double tap is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_my_download, "field 'btnMyDownload' and method 'onViewClicked'");
    target.btnMyDownload = Utils.castView(view, R.id.btn_my_download, "field 'btnMyDownload'", TextView.class);
    btnMyDownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SoundMainFragment target = this.target;
    // Clearing target first makes any later unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.rvGroup = null;
    target.tagsContent = null;
    target.llSearch = null;
    target.btnMyDownload = null;

    // Removing the listeners stops these views from holding the fragment through the click
    // handlers.
    llSearchView.setOnClickListener(null);
    llSearchView = null;
    btnMyDownloadView.setOnClickListener(null);
    btnMyDownloadView = null;
  }
}
