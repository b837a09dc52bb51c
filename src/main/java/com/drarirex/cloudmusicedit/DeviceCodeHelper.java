/*
 * Returns ANDROID_ID when the platform gives a non-empty one. Otherwise it returns a random UUID
 * stored under "uuid" in the "device_code" preferences, made on the first call and returned on
 * later ones.
 */
package com.drarirex.cloudmusicedit;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import java.util.UUID;

/**
 * A stable code of this device: ANDROID_ID, or a UUID made once and kept.
 */
public class DeviceCodeHelper {

    private static final String PREFS = "device_code";
    private static final String KEY = "uuid";

    public static String getDeviceCode() {
        Context context = AppContextHolder.getContext();
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (StringUtils.isNotEmpty(id)) {
            return id;
        }
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String uuid = prefs.getString(KEY, null);
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            // apply saves in the background; the same preferences object already returns the new
            // value to later calls in this process.
            prefs.edit().putString(KEY, uuid).apply();
        }
        return uuid;
    }
}
