/*
 * Binds NewMainActivity's views and clicks. The constructor looks up each required view in source
 * by id, assigns five TextViews and mLlMore into the target's fields, and gives sixteen clickable
 * views a listener that forwards to target.onViewClicked. It keeps each clickable view in a field
 * so unbind can detach the listener later. unbind may run only once after construction, because
 * target becomes null and a second call throws. A view missing from the layout makes the
 * constructor fail, and the quoted description names what was being bound.
 */
package com.drarirex.cloudmusicedit.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarirex.cloudmusicedit.R;

/**
 * Wires the views and click handlers of NewMainActivity. unbind() undoes it.
 */
public class NewMainActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and its null state marks the binding as cleared.
   */
  private NewMainActivity target;

  /**
   * Each clickable view is kept so unbind() can detach its listener.
   */
  private View etViPSearchClickView;
  private View llTag1ClickView;
  private View llTag2ClickView;
  private View llTag3ClickView;
  private View llTag4ClickView;
  private View llTagMoreClickView;
  private View llTagAllClickView;
  private View rlChat1ClickView;
  private View rlChat2ClickView;
  private View itemClassify1ClickView;
  private View itemClassify2ClickView;
  private View itemClassify3ClickView;
  private View itemClassify4ClickView;
  private View itemClassify5ClickView;
  private View llTagSettingClickView;
  private View imgSettingClickView;

  @UiThread
  public NewMainActivity_ViewBinding(final NewMainActivity target, View source) {
    this.target = target;

    // The view is found by id and cast to TextView. A missing view or one of another type fails
    // with "field 'mTitle1'" in the message.
    target.mTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title_1, "field 'mTitle1'", TextView.class);
    target.mTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title_2, "field 'mTitle2'", TextView.class);
    target.mTitle3 = Utils.findRequiredViewAsType(source, R.id.tv_title_3, "field 'mTitle3'", TextView.class);
    target.mTitle4 = Utils.findRequiredViewAsType(source, R.id.tv_title_4, "field 'mTitle4'", TextView.class);
    target.mChatTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_chat_title_2, "field 'mChatTitle2'", TextView.class);
    // One local is reused for each clickable view in turn.
    View view;
    // Every clickable view forwards to the single onViewClicked switch; the debouncing listener
    // drops a tap that arrives right after another one.
    view = Utils.findRequiredView(source, R.id.etViPSearch, "method 'onViewClicked'");
    etViPSearchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_tag_1 to ll_tag_4 share the one handler, so onViewClicked has to tell them apart by the
    // view's id.
    view = Utils.findRequiredView(source, R.id.ll_tag_1, "method 'onViewClicked'");
    llTag1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tag_2, "method 'onViewClicked'");
    llTag2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tag_3, "method 'onViewClicked'");
    llTag3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tag_4, "method 'onViewClicked'");
    llTag4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_tag_more is both a field and a click target, so one lookup serves both and its
    // description names both.
    view = Utils.findRequiredView(source, R.id.ll_tag_more, "field 'mLlMore' and method 'onViewClicked'");
    // castView checks the already found view as a LinearLayout rather than looking it up again.
    target.mLlMore = Utils.castView(view, R.id.ll_tag_more, "field 'mLlMore'", LinearLayout.class);
    llTagMoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound the same way as the other tags, forwarding the tapped view to onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_tag_all, "method 'onViewClicked'");
    llTagAllClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two chat rows are bound like the tags.
    view = Utils.findRequiredView(source, R.id.rl_chat_1, "method 'onViewClicked'");
    rlChat1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_chat_2, "method 'onViewClicked'");
    rlChat2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each of the five classify items passes itself to onViewClicked, so the handler can branch on
    // its id.
    view = Utils.findRequiredView(source, R.id.item_classify_1, "method 'onViewClicked'");
    itemClassify1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_classify_2, "method 'onViewClicked'");
    itemClassify2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_classify_3, "method 'onViewClicked'");
    itemClassify3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_classify_4, "method 'onViewClicked'");
    itemClassify4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_classify_5, "method 'onViewClicked'");
    itemClassify5ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The settings tag and the settings image are separate views bound to the same handler.
    view = Utils.findRequiredView(source, R.id.ll_tag_setting, "method 'onViewClicked'");
    llTagSettingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last binding; every clickable view field is set once the constructor finishes.
    view = Utils.findRequiredView(source, R.id.img_setting, "method 'onViewClicked'");
    imgSettingClickView = view;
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
    // Read into a local so the field can be cleared before the target's fields are.
    NewMainActivity target = this.target;
    // Guards against a second unbind, which would otherwise dereference views already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the target's fields stops the activity from holding views after unbinding.
    target.mTitle1 = null;
    target.mTitle2 = null;
    target.mTitle3 = null;
    target.mTitle4 = null;
    target.mChatTitle2 = null;
    // mLlMore is cleared here as a field, and its click listener is detached below through
    // llTagMoreClickView.
    target.mLlMore = null;

    // Each anonymous listener captures target, so detaching it drops that reference from the view.
    etViPSearchClickView.setOnClickListener(null);
    etViPSearchClickView = null;
    llTag1ClickView.setOnClickListener(null);
    llTag1ClickView = null;
    llTag2ClickView.setOnClickListener(null);
    llTag2ClickView = null;
    llTag3ClickView.setOnClickListener(null);
    llTag3ClickView = null;
    llTag4ClickView.setOnClickListener(null);
    llTag4ClickView = null;
    llTagMoreClickView.setOnClickListener(null);
    llTagMoreClickView = null;
    llTagAllClickView.setOnClickListener(null);
    llTagAllClickView = null;
    rlChat1ClickView.setOnClickListener(null);
    rlChat1ClickView = null;
    rlChat2ClickView.setOnClickListener(null);
    rlChat2ClickView = null;
    itemClassify1ClickView.setOnClickListener(null);
    itemClassify1ClickView = null;
    itemClassify2ClickView.setOnClickListener(null);
    itemClassify2ClickView = null;
    itemClassify3ClickView.setOnClickListener(null);
    itemClassify3ClickView = null;
    itemClassify4ClickView.setOnClickListener(null);
    itemClassify4ClickView = null;
    itemClassify5ClickView.setOnClickListener(null);
    itemClassify5ClickView = null;
    llTagSettingClickView.setOnClickListener(null);
    llTagSettingClickView = null;
    // The last view of the sixteen; afterwards no listener set by this binding remains.
    imgSettingClickView.setOnClickListener(null);
    imgSettingClickView = null;
  }
}
