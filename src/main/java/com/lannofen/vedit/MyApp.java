/*
 * Sets up process-wide state when the application starts. This covers the static context, the
 * string decoder, the LanSo editor SDK and its temporary directory, and a VM policy. It also
 * registers a listener that starts a splash screen whenever ForegroundWatcher reports an activity
 * coming to the foreground.
 */
package com.lannofen.vedit;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.StrictMode;

import com.android.vy.SplashUI;
import com.drarirex.cloudmusicedit.ForegroundWatcher;
import com.drarirex.cloudmusicedit.R;
import com.drarirex.cloudmusicedit.StorageUtil;
import com.drarirex.cloudmusicedit.StringDecoder;
import com.lansosdk.videoeditor.LanSoEditor;
import com.lansosdk.videoeditor.LanSongFileUtil;
import com.nil.crash.utils.CrashApp;

public class MyApp extends CrashApp {

    public static String flavorTag = "V";

    public static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this;
        // Runs before any activity exists, so later decode calls, such as MainActivity's tab
        // titles, find the decoder ready.
        StringDecoder.init(this);
        LanSoEditor.initSDK(getApplicationContext(), null);
        // The path is the storage root plus "/" plus the video_export_dir string resource, so
        // temporary files land in that folder.
        LanSongFileUtil.TMP_DIR = StorageUtil.getRootDir() + "/" + getString(R.string.video_export_dir);

        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();

        ForegroundWatcher.init(this).setListener(new ForegroundWatcher.ActivityListener() {

            @Override
            public void onForeground(Application application, Activity activity) {
                SplashUI.start(activity, true);
            }
        });
    }

}
