// Stand-in for the maker's billing SDK: always unpaid; its screens only say payment is not available.
package com.xvx.sdk.payment.utils;

import android.app.Activity;
import android.app.AlertDialog;

public class PayUtils {

    public static void gotoBuyViPUI(Activity activity) {
        showUnavailable(activity);
    }

    public static void gotoPersonalDataUI(Activity activity) {
        showUnavailable(activity);
    }

    public static void onResume(Activity activity) {
    }

    private static void showUnavailable(Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle("VIP")
                .setMessage("此版本不提供支付，未开通VIP")
                .setPositiveButton("确定", null)
                .show();
    }
}
