package com.drarirex.cloudmusicedit;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.blankj.utilcode.util.ToastUtils;
import com.nil.sdk.ui.BaseUtils;

public class MarketLauncher {
    public static void openMarket(Context context){
        Uri uri;
        // Any exception from parsing or launching is caught and shown as a toast instead of
        // propagating.
        try {
            uri = Uri.parse("market://details?id=" + context.getPackageName());
            Intent intent=new Intent(Intent.ACTION_VIEW,uri);
            BaseUtils.openMarket(context, intent);
        } catch (Exception e) {
            ToastUtils.showShort("无法加载应用市场");
        }
    }
}
