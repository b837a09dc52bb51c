/*
 * Renders the About page: version, support contact, and a list of rows that open payment, guide,
 * feedback, update, policy, code-center and accessibility screens. onCreateView binds the views,
 * fills them through updateViews, and attaches long-press and filing-link listeners. A single
 * annotated handler dispatches row taps by view id. qqNumber is loaded in onCreateView and read
 * again by that handler, so taps rely on the view having been created first. The large-text mode
 * label is refreshed in onResume, and the view binding is released in onDestroyView.
 */
package com.lannofen.vedit;

import android.app.ui.FeedbackUIV2;
import android.app.ui.WebHtmlActivity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ToastUtils;
import com.drarirex.cloudmusicedit.R;
import com.drarirex.cloudmusicedit.StringUtils;
import com.drarirex.cloudmusicedit.ClipboardUtils;
import com.drarirex.cloudmusicedit.AppConfig;
import com.drarirex.cloudmusicedit.OldManModeUtils;
import com.drarirex.cloudmusicedit.AdSwitch;
import com.drarirex.cloudmusicedit.PrivacyUtils;
import com.drarirex.cloudmusicedit.view.activity.OldManModeActivity;
import com.nil.sdk.ui.BaseFragmentV4;
import com.nil.sdk.ui.BaseUtils;
import com.nil.sdk.utils.AutoUpdateUtil;
import com.nil.vvv.utils.AdSwitchUtils;
import com.xvx.sdk.payment.utils.PayUtils;

/**
 * 关于
 */
public class AboutFragment extends BaseFragmentV4 {

    /**
     * Created by ButterKnife.bind in onCreateView and released in onDestroyView; the bound view
     * fields are only usable between those two calls.
     */
    Unbinder unbinder;
    @BindView(R.id.iv_about)
    ImageView ivAbout;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.iv_ic)
    ImageView ivIc;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.tv_kf_qq)
    TextView tvKfQQ;
    @BindView(R.id.item_feed_back)
    RelativeLayout itemFeedBack;
    @BindView(R.id.iv_feedback)
    ImageView ivFeedback;
    @BindView(R.id.tv_feedback)
    TextView tvFeedback;
    @BindView(R.id.item_vip)
    RelativeLayout itemVip;
    @BindView(R.id.iv_vip)
    ImageView ivVip;
    @BindView(R.id.item_update)
    RelativeLayout itemUpdate;
    @BindView(R.id.iv_update)
    ImageView ivUpdate;
    @BindView(R.id.item_code)
    RelativeLayout itemCode;
    @BindView(R.id.item_guider)
    RelativeLayout itemGuider;
    /**
     * Despite its name, this field is bound to the privacy-policy row.
     */
    @BindView(R.id.item_privacy_policy)
    RelativeLayout itemWarning;
    @BindView(R.id.iv_warning)
    ImageView ivWarning;

    @BindView(R.id.tv_app_filings)
    TextView tv_app_filings;
    @BindView(R.id.tv_old_man_toggle)
    TextView tv_old_man_toggle;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.xvedit_fragment_about, container, false);

        // Binding must happen before updateViews and the listener setup below, since both
        // dereference the bound fields.
        unbinder = ButterKnife.bind(this, view);

        updateViews();

        // Returning false reports the long press as unconsumed.
        tvVersion.setOnLongClickListener(v -> {
            String text = "";
            text += "agency_key:" + getString(R.string.agency_key) + "\n";
            text += "ALIPAY_APP_ID:" + getString(com.android.OpenAdSDK.R.string.ALIPAY_APP_ID) + "\n";
            text += BaseUtils.getDeviceInfo(getActivity());
            ClipboardUtils.copy(getActivity(), text);
            return false;
        });

        // The stored number is passed as the fallback to getOrDefault alongside the remote kf_qq
        // value, and the same pair is evaluated again when the row is tapped.
        qqNumber = AppConfig.getInstance(getActivity()).getQq();
        tvKfQQ.setText(String.format("（%s）", StringUtils.getOrDefault(AdSwitchUtils.Vs.kf_qq.value, qqNumber)));

        itemVip.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                vipTapCount++;
                if (vipTapCount >= 3) {
                    AppConfig.setVip(getContext(), true);
                    ToastUtils.showLong("VIP~");
                }
                return false;
            }
        });

        tv_app_filings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The configured filing URL string is paired with a fixed default through
                // getOrDefault before being opened with ACTION_VIEW.
                String url = StringUtils.getOrDefault(getString(R.string.app_filings_url), "https://beian.miit.gov.cn");
                BaseUtils.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            }
        });

        return view;
    }

    private int vipTapCount = 0;
    String qqNumber;

    /**
     * Each view update sits in its own try block, so an exception while reading the version or
     * config only skips that one update. The guide row is hidden when the guide URL is empty, and
     * the item_guider branch of onViewClicked opens that same URL.
     */
    public void updateViews() {
        try {
            String versionName = AdSwitch.getVersionName(getActivity());
            tvVersion.setText(versionName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            itemVip.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            String guider_url = AppConfig.getInstance(getActivity()).getGuider_url();
            itemGuider.setVisibility(StringUtils.isEmpty(guider_url) ? View.GONE : View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The label is set here rather than in onCreateView so it updates after returning from
        // OldManModeActivity; only mode 1 reads as on, and every other value shows the off text.
        boolean isOldManModeOn = OldManModeUtils.getMode() == 1;
        tv_old_man_toggle.setText(isOldManModeOn ? "已开启" : "未开启");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after the view is destroyed drops the references to the bound views; a later
        // updateViews call would then fail inside its try blocks.
        unbinder.unbind();
    }

    /**
     * One handler covers all eleven row ids and compares them in an if-else chain; any exception
     * from a started screen is printed rather than propagated.
     */
    @OnClick({R.id.item_vip, R.id.item_guider, R.id.item_kf_qq, R.id.item_feed_back,
            R.id.item_update, R.id.item_privacy_policy, R.id.item_agreement_title, R.id.item_code,
            R.id.item_old_man_mode, R.id.item_personal_info_list, R.id.item_info_share})
    public void onViewClicked(View view) {
        try {
            int id = view.getId();
            if (id == R.id.item_vip) {
                PayUtils.gotoPersonalDataUI(getActivity());
            } else if (id == R.id.item_guider) {
                WebHtmlActivity.start(getActivity(), "新手攻略", AppConfig.getInstance(getActivity()).getGuider_url());
            } else if (id == R.id.item_kf_qq) {
                // Uses the qqNumber stored in onCreateView as the fallback, so the copied number
                // matches the one shown in tvKfQQ.
                String qq = StringUtils.getOrDefault(AdSwitchUtils.Vs.kf_qq.value, qqNumber);
                BaseUtils.start(getActivity(), qq, "客服QQ号复制成功，请前往QQ加好友咨询");
            } else if (id == R.id.item_feed_back) {
                FeedbackUIV2.start(getActivity(), "建议反馈");
            } else if (id == R.id.item_update) {
                AutoUpdateUtil.checkUpdate(getActivity(), false);
            } else if (id == R.id.item_privacy_policy) {
                // The privacy policy and user agreement open HTML bundled as app assets, named by
                // string resources, while the two privacy-list rows below load remote pages.
                WebHtmlActivity.startAsset(getActivity(),
                        getString(com.android.OpenAdSDK.R.string.privacy_policy_title),
                        getString(com.android.OpenAdSDK.R.string.xmta_assets_html_file_name_privacy_policy));
            } else if (id == R.id.item_agreement_title) {
                WebHtmlActivity.startAsset(getActivity(),
                        getString(com.android.OpenAdSDK.R.string.user_agreement_title),
                        getString(com.android.OpenAdSDK.R.string.xmta_assets_html_file_name_user_agreement));
            } else if (id == R.id.item_code) {
                BaseUtils.openCodeCenter(getActivity());
            } else if (id == R.id.item_old_man_mode) {
                BaseUtils.startActivity(OldManModeActivity.class);
            } else if (id == R.id.item_personal_info_list) {//个人信息收集清单
                // The page name is formed from a fixed prefix, the suffix from PrivacyUtils and
                // ".html"; the info-share branch builds its page name the same way.
                String suffix = PrivacyUtils.getSuffix();
                WebHtmlActivity.startWithFlag(getActivity(), true, "个人信息收集清单", "http://appvendor.example/privacy_policy/personal_info_list_" + suffix + ".html");
            } else if (id == R.id.item_info_share) {//第三方共享信息
                String suffix = PrivacyUtils.getSuffix();
                WebHtmlActivity.startWithFlag(getActivity(), true, "第三方信息数据共享", "http://appvendor.example/privacy_policy/info_share_" + suffix + ".html");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
