/*
 * Loads the app settings from a JSON asset into an AppConfigVO cached in a static field, and keeps
 * the VIP flag both in SharedPreferences and in a static copy. getInstance and reload share the
 * cache under the class lock. isVip(Context) and setVip update the copy that isVip() falls back to
 * when no context is available.
 */
package com.drarirex.cloudmusicedit;

import android.content.Context;

import com.lannofen.vedit.vo.AppConfigVO;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The app's settings, read once from assets/app_config.json, and the VIP state kept in
 * SharedPreferences.
 */
public class AppConfig {

    private static final String FILE = "app_config.json";
    private static final String PREFS = "app_config";
    private static final String KEY_VIP = "vip";

    /**
     * Null until the first getInstance or reload; both are synchronized, so only one thread reads
     * the file at a time.
     */
    private static AppConfigVO config;
    private static boolean vip;

    /**
     * The parsed config; the file is read on the first call only.
     */
    public static synchronized AppConfigVO getInstance(Context context) {
        if (config == null) {
            config = read(context);
        }
        return config;
    }

    /**
     * Reads the config file again.
     */
    public static synchronized void reload(Context context) {
        config = read(context);
    }

    /**
     * The VIP state as last read or set; read from the preferences when the app context is known.
     */
    public static boolean isVip() {
        Context context = AppContextHolder.getContext();
        return context != null ? isVip(context) : vip;
    }

    public static boolean isVip(Context context) {
        // Reading also refreshes the static copy, so a later context-free call returns this value;
        // false when never set.
        vip = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY_VIP, false);
        return vip;
    }

    public static void setVip(Context context, boolean isVip) {
        // apply writes to disk in the background, while the in-memory preferences and the static
        // copy change right away.
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(KEY_VIP, isVip).apply();
        vip = isVip;
    }

    private static AppConfigVO read(Context context) {
        try (InputStream in = context.getAssets().open(FILE)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            // Missing keys don't fail: optBoolean gives false and optString an empty string.
            JSONObject json = new JSONObject(out.toString("UTF-8"));
            AppConfigVO vo = new AppConfigVO();
            vo.setWeixinSwitch(json.optBoolean("weixinSwitch"));
            vo.setDouyinSwitch(json.optBoolean("douyinSwitch"));
            vo.setPaySwitch(json.optBoolean("paySwitch"));
            vo.setAdSwitch(json.optBoolean("adSwitch"));
            vo.setGuider_url(json.optString("guider_url"));
            vo.setQq(json.optString("qq"));
            vo.setVip_ziliao_url(json.optString("vip_ziliao_url"));
            vo.setWeixin(json.optString("weixin"));
            vo.setSoundServer(json.optString("soundServer"));
            vo.setDouyinDir(json.optString("douyinDir"));
            return vo;
        } catch (IOException | org.json.JSONException e) {
            // A missing or malformed file fails the calling getInstance or reload with an
            // unchecked exception, and the cache keeps its earlier value.
            throw new IllegalStateException("cannot read " + FILE, e);
        }
    }
}
