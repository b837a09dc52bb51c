/*
 * Shows a page in a WebView, loaded from a URL taken from the app config. Two buttons copy text to
 * the clipboard: one the device code, the other the config's weixin value, and each copy is
 * followed by a toast. onCreate binds the views and loads appConfig before any click can arrive,
 * because onViewClicked reads appConfig.
 */
package com.lannofen.vedit;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.drarirex.cloudmusicedit.R;
import com.drarirex.cloudmusicedit.AppConfig;
import com.drarirex.cloudmusicedit.DeviceCodeHelper;
import com.nil.sdk.ui.BaseAppCompatActivity;
import com.lannofen.vedit.vo.AppConfigVO;

public class VIPZiLiaoActivity extends BaseAppCompatActivity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xvedit_activity_vip_ziliao);
        ButterKnife.bind(this);
        setDisplayHomeAsUpEnabled(true);
        // Assigned before loadUrl and before any click reaches onViewClicked, both of which read
        // it.
        appConfig = AppConfig.getInstance(this);
        webView.loadUrl(appConfig.getVip_ziliao_url());
    }


    @BindView(com.android.OpenAdSDK.R.id.webView)
    WebView webView;
    @BindView(R.id.btn_copy_weixin)
    Button btnCopyWeixin;
    @BindView(R.id.btn_copy_vip_code)
    Button btnCopyVipCode;
    @BindView(R.id.vg_bottom)
    LinearLayout vgBottom;


    @OnClick({R.id.btn_copy_weixin, R.id.btn_copy_vip_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_copy_vip_code:
                // The device code is copied as plain text, then a long toast confirms it.
                copyToClipboard(DeviceCodeHelper.getDeviceCode());
                ToastUtils.showLong("复制机器码成功");
                break;
            case R.id.btn_copy_weixin:
                copyToClipboard(appConfig.getWeixin());
                ToastUtils.showLong("复制微信号成功");
                break;
        }
    }

    /**
     * Set in onCreate and null before it; shared by the URL load and the weixin copy.
     */
    AppConfigVO appConfig;

    private void copyToClipboard(String text) {
        // The new clip replaces the current primary clip; "text" is only the clip's label, not its
        // content.
        ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("text", text);
        clipboard.setPrimaryClip(clip);
    }
}
