/*
 * Sets up app-wide services when the process starts: strict-mode logging, an ObjectBox store, a
 * network-change receiver, audio converter loading, general initialisation, the LanSo video SDK,
 * and a foreground watcher that shows the splash screen. initLanSo is static and guarded by
 * sdkInitialized. It does nothing until storage write permission is granted and can be called
 * again later to finish setup. MultiDex is installed in attachBaseContext, which runs before
 * onCreate.
 */
package com.drarirex.cloudmusicedit.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.os.StrictMode;
import android.support.multidex.MultiDex;

import com.android.vy.SplashUI;
import com.blankj.utilcode.util.PermissionUtils;
import com.drarirex.cloudmusicedit.AppContextHolder;
import com.drarirex.cloudmusicedit.AppInitializer;
import com.drarirex.cloudmusicedit.AudioConverterLoader;
import com.drarirex.cloudmusicedit.FileDirUtil;
import com.drarirex.cloudmusicedit.ForegroundWatcher;
import com.drarirex.cloudmusicedit.LoadCallback;
import com.drarirex.cloudmusicedit.Logger;
import com.drarirex.cloudmusicedit.R;
import com.drarirex.cloudmusicedit.StorageUtil;
import com.drarirex.cloudmusicedit.StringUtils;
import com.drarirex.cloudmusicedit.AdSwitch;
import com.drarirex.cloudmusicedit.entity.MyObjectBox;
import com.drarirex.cloudmusicedit.receiver.NetworkConnectChangedReceiver;
import com.lansosdk.videoeditor.LanSoEditor;
import com.lansosdk.videoeditor.LanSongFileUtil;
import com.nil.crash.utils.CrashApp;
import com.nil.sdk.utils.Spu;

import io.objectbox.BoxStore;

import java.io.File;

public class StartApplication extends CrashApp {

    private static final String TAG = "StartApplication";
    /**
     * Assigned in onCreate, so it is null before the application has been created.
     */
    public static StartApplication instance;
    /**
     * Only set to true after a successful SDK setup, so a call made without permission leaves it
     * false and a later call retries.
     */
    private static boolean sdkInitialized;
    private NetworkConnectChangedReceiver networkReceiver;
    private BoxStore boxStore;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the other setup steps, so code they trigger can already reach the instance.
        instance = this;
        setupStrictMode();
        initObjectBox();
        registerNetworkReceiver();
        // Both callbacks only log, so a failed converter load does not stop the rest of startup.
        AudioConverterLoader.init(this).load(new LoadCallback() {
            @Override
            public void onSuccess() {
                Logger.log("AndroidAudioConverter_load_success");
            }

            @Override
            public void onFail(Exception error) {
                Logger.log("AndroidAudioConverter_load_fail");
            }
        });
        AppInitializer.init(this);
        initLanSo();
        // Each time the watcher reports the app coming to the foreground, the splash screen is
        // started with true.
        ForegroundWatcher.init(this).setListener(new ForegroundWatcher.ActivityListener() {
            @Override
            public void onForeground(Application application, Activity activity) {
                SplashUI.start(activity, true);
            }
        });
        if (AdSwitch.isOpen()) {
            SplashUI.preInitGdt(this);
        }
    }

    /**
     * 初始化
     */
    public static void initLanSo() {
        if (!sdkInitialized) {
            // Without the write permission the whole block is skipped and the flag stays false.
            if (PermissionUtils.isGranted(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"})) {
                Context context = AppContextHolder.getContext();
                // The SDK gets a file name read from a string resource.
                String filepath = context.getString(R.string.LanSongSDK_SecretKey_FileName);
                LanSoEditor.initSDK(context, filepath);
                // The temp directory is the storage root joined with the export directory; for
                // example a root of "/sdcard" and a directory of "Video" give "/sdcard/Video".
                LanSongFileUtil.TMP_DIR = StorageUtil.getRootDir() + File.separator + FileDirUtil.getDirPath(context, R.string.video_export_dir);
                sdkInitialized = true;
                if (Spu.isLogEnabled(TAG)) {
                    Logger.debug(TAG, "filepath=-->" + "initLanSo=" + sdkInitialized);
                }
            }
        }
    }

    /**
     * 检测主线程的磁盘读写及网络操作.
     */
    private void setupStrictMode() {
        try {
            // penaltyLog only writes violations to the log and does not crash. The policy applies
            // to the calling thread, which is the main thread here.
            StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectDiskReads().detectDiskWrites().detectNetwork().penaltyLog().build());
        } catch (Exception e) {
            // If the policy cannot be set, startup continues and the error is only logged.
            if (Spu.isLogEnabled(TAG)) {
                Logger.logError(TAG, StringUtils.stackTraceOf(e));
            }
        }
    }


    /**
     * 注册网络监听
     */
    private void registerNetworkReceiver() {
        IntentFilter mFilter = new IntentFilter();
        // 监听wifi的打开与关闭，与wifi的连接无关
        mFilter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
        // 监听wifi的连接状态即是否连上了一个有效无线路由
        mFilter.addAction("android.net.wifi.STATE_CHANGE");
        // Also listens for general connectivity changes, such as mobile data, not only Wi-Fi.
        mFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        networkReceiver = new NetworkConnectChangedReceiver();
        // Registered on the application context and kept in a field for the whole process.
        getApplicationContext().registerReceiver(networkReceiver, mFilter);
    }

    private void initObjectBox() {
        // Built once in onCreate, so getBoxStore returns null if it is called before onCreate.
        boxStore = MyObjectBox.builder().androidContext(this).build();
    }

    public BoxStore getBoxStore() {
        return boxStore;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs before onCreate, so classes in secondary dex files can already be loaded during
        // startup.
        MultiDex.install(this);
    }

}
