// Stand-in for the maker's SDK helper class: plain starts, settings and dialogs; activation codes are always refused.
package com.nil.sdk.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.SystemClock;
import android.widget.EditText;
import android.widget.Toast;

import android.app.ui.FeedbackUIV2;

import com.nil.crash.utils.CrashApp;

public class BaseUtils {

    private static final String PREFS = "nil_sdk";
    private static final String KEY_BLOCKED = "blocked";
    private static final long FAST_CLICK_MS = 500;
    private static long lastClickTime = -1;

    /** The resumed activity, else the application context. */
    private static Context starter() {
        Activity activity = CrashApp.getCurrentActivity();
        return activity != null ? activity : CrashApp.getInstance();
    }

    public static void startIntent(Intent intent) {
        Context ctx = starter();
        if (!(ctx instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        ctx.startActivity(intent);
    }

    public static void openIntent(Intent intent) {
        startIntent(intent);
    }

    public static void startActivity(Intent intent) {
        startIntent(intent);
    }

    public static void startActivity(Class<?> cls) {
        startIntent(new Intent(starter(), cls));
    }

    public static void openActivity(Class<?> cls) {
        startActivity(cls);
    }

    /** A setting; not blocked unless set. */
    public static boolean isBlocked(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY_BLOCKED, false);
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** True when called again within 500 ms of the previous call. */
    public static boolean isFastClick(Activity activity) {
        long now = SystemClock.uptimeMillis();
        boolean fast = lastClickTime >= 0 && now - lastClickTime < FAST_CLICK_MS;
        lastClickTime = now;
        return fast;
    }

    public static String getDeviceInfo(Context context) {
        return "brand:" + Build.BRAND + "\n"
                + "model:" + Build.MODEL + "\n"
                + "sdk:" + Build.VERSION.SDK_INT + "\n"
                + "release:" + Build.VERSION.RELEASE + "\n";
    }

    /** Copies the QQ number and shows the message. */
    public static void start(Activity activity, String qq, String message) {
        ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("qq", qq));
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    public static void openFeedback(Activity activity) {
        FeedbackUIV2.start(activity, "建议反馈");
    }

    /** Activation-code dialog: every code is refused. */
    public static void openCodeCenter(final Activity activity) {
        final EditText input = new EditText(activity);
        input.setHint("请输入激活码");
        new AlertDialog.Builder(activity)
                .setTitle("激活码")
                .setView(input)
                .setNegativeButton("取消", null)
                .setPositiveButton("激活", (dialog, which) ->
                        Toast.makeText(activity, "激活码无效", Toast.LENGTH_SHORT).show())
                .show();
    }

    /** Starts the market intent; ActivityNotFoundException reaches the caller. */
    public static void openMarket(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
