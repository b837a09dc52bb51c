/*
 * Fills AboutFragment's view fields from its inflated layout and routes the clicks of its items to
 * the fragment's onViewClicked, then undoes both in unbind. The constructor sets the target's
 * fields and also keeps every clickable view in a field of its own. unbind first nulls the
 * target's fields, then uses those kept views to remove their listeners. Each listener is a
 * DebouncingOnClickListener from ButterKnife, which drops rapid repeat taps before forwarding
 * through doClick. Each item is told apart only by the view passed to onViewClicked.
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

import com.drarirex.cloudmusicedit.R;

/**
 * Copies the layout's views into AboutFragment's fields and sends each item's click to
 * onViewClicked. unbind clears both again.
 */
public class AboutFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind; unbind uses its null value to detect a
     * repeated call.
     */
    private AboutFragment target;

    /**
     * The clicked views, kept so that unbind can remove their listeners after the fields are nulled.
     */
    private View viewItemVip;
    private View viewItemGuider;
    private View viewItemKfQq;
    private View viewItemFeedBack;
    private View viewItemUpdate;
    private View viewItemPrivacyPolicy;
    private View viewItemAgreementTitle;
    private View viewItemCode;
    private View viewItemOldManMode;
    private View viewItemPersonalInfoList;
    private View viewItemInfoShare;

    /**
     * source is the root the fragment's fields are searched in. Every failure of a lookup or cast
     * happens here, before the fragment can use a half-bound field.
     */
    @UiThread
    public AboutFragment_ViewBinding(final AboutFragment target, View source) {
        this.target = target;

        // Each lookup is required: a missing id or another view class throws, naming the field.
        View view;
        target.ivAbout = Utils.findRequiredViewAsType(source, R.id.iv_about, "field 'ivAbout'", ImageView.class);
        target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
        target.ivIc = Utils.findRequiredViewAsType(source, R.id.iv_ic, "field 'ivIc'", ImageView.class);
        target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
        target.tvKfQQ = Utils.findRequiredViewAsType(source, R.id.tv_kf_qq, "field 'tvKfQQ'", TextView.class);
        // An item that is both a field and clicked is looked up once and then cast to
        // RelativeLayout. The description names both the field and the method, so a failure says
        // which binding broke.
        view = Utils.findRequiredView(source, R.id.item_feed_back, "field 'itemFeedBack' and method 'onViewClicked'");
        target.itemFeedBack = Utils.castView(view, R.id.item_feed_back, "field 'itemFeedBack'", RelativeLayout.class);
        // This reference outlives target.itemFeedBack, which unbind nulls before it removes the
        // listeners.
        viewItemFeedBack = view;
        // Each item gets its own listener, but all of them call the same onViewClicked with the
        // clicked view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivFeedback = Utils.findRequiredViewAsType(source, R.id.iv_feedback, "field 'ivFeedback'", ImageView.class);
        target.tvFeedback = Utils.findRequiredViewAsType(source, R.id.tv_feedback, "field 'tvFeedback'", TextView.class);
        view = Utils.findRequiredView(source, R.id.item_vip, "field 'itemVip' and method 'onViewClicked'");
        target.itemVip = Utils.castView(view, R.id.item_vip, "field 'itemVip'", RelativeLayout.class);
        viewItemVip = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.item_update, "field 'itemUpdate' and method 'onViewClicked'");
        target.itemUpdate = Utils.castView(view, R.id.item_update, "field 'itemUpdate'", RelativeLayout.class);
        viewItemUpdate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivUpdate = Utils.findRequiredViewAsType(source, R.id.iv_update, "field 'ivUpdate'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.item_code, "field 'itemCode' and method 'onViewClicked'");
        target.itemCode = Utils.castView(view, R.id.item_code, "field 'itemCode'", RelativeLayout.class);
        viewItemCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_guider, "field 'itemGuider' and method 'onViewClicked'");
        target.itemGuider = Utils.castView(view, R.id.item_guider, "field 'itemGuider'", RelativeLayout.class);
        viewItemGuider = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The field itemWarning holds the item_privacy_policy view; its kept reference is
        // viewItemPrivacyPolicy.
        view = Utils.findRequiredView(source, R.id.item_privacy_policy, "field 'itemWarning' and method 'onViewClicked'");
        target.itemWarning = Utils.castView(view, R.id.item_privacy_policy, "field 'itemWarning'", RelativeLayout.class);
        viewItemPrivacyPolicy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivWarning = Utils.findRequiredViewAsType(source, R.id.iv_warning, "field 'ivWarning'", ImageView.class);
        // The names tv_app_filings and tv_old_man_toggle must match the fragment's fields exactly,
        // since they are assigned directly.
        target.tv_app_filings = Utils.findRequiredViewAsType(source, R.id.tv_app_filings, "field 'tv_app_filings'", TextView.class);
        target.tv_old_man_toggle = Utils.findRequiredViewAsType(source, R.id.tv_old_man_toggle, "field 'tv_old_man_toggle'", TextView.class);
        // Items that are clicked but not kept in a field.
        view = Utils.findRequiredView(source, R.id.item_kf_qq, "method 'onViewClicked'");
        // The fragment has no field for these items, so this kept view is unbind's only way to
        // reach their listener.
        viewItemKfQq = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_agreement_title, "method 'onViewClicked'");
        viewItemAgreementTitle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_old_man_mode, "method 'onViewClicked'");
        viewItemOldManMode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_personal_info_list, "method 'onViewClicked'");
        viewItemPersonalInfoList = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_info_share, "method 'onViewClicked'");
        viewItemInfoShare = view;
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
        // A local copy is taken so the fields can still be nulled after this.target is cleared.
        AboutFragment target = this.target;
        // A second unbind throws. The target is cleared before its fields are nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All 18 fields that the constructor assigned are nulled here, so the fragment keeps no
        // views after unbinding. A field added in the constructor needs a matching line in this
        // list.
        target.ivAbout = null;
        target.ivBg = null;
        target.ivIc = null;
        target.tvVersion = null;
        target.tvKfQQ = null;
        target.itemFeedBack = null;
        target.ivFeedback = null;
        target.tvFeedback = null;
        target.itemVip = null;
        target.ivVip = null;
        target.itemUpdate = null;
        target.ivUpdate = null;
        target.itemCode = null;
        target.itemGuider = null;
        target.itemWarning = null;
        target.ivWarning = null;
        target.tv_app_filings = null;
        target.tv_old_man_toggle = null;

        // Each of the 11 kept views loses its listener, which refers to the fragment, and then the
        // reference itself is dropped. A clicked view added in the constructor needs a matching
        // pair of lines here.
        viewItemVip.setOnClickListener(null);
        viewItemVip = null;
        viewItemGuider.setOnClickListener(null);
        viewItemGuider = null;
        viewItemKfQq.setOnClickListener(null);
        viewItemKfQq = null;
        viewItemFeedBack.setOnClickListener(null);
        viewItemFeedBack = null;
        viewItemUpdate.setOnClickListener(null);
        viewItemUpdate = null;
        viewItemPrivacyPolicy.setOnClickListener(null);
        viewItemPrivacyPolicy = null;
        viewItemAgreementTitle.setOnClickListener(null);
        viewItemAgreementTitle = null;
        viewItemCode.setOnClickListener(null);
        viewItemCode = null;
        viewItemOldManMode.setOnClickListener(null);
        viewItemOldManMode = null;
        viewItemPersonalInfoList.setOnClickListener(null);
        viewItemPersonalInfoList = null;
        viewItemInfoShare.setOnClickListener(null);
        viewItemInfoShare = null;
    }
}
