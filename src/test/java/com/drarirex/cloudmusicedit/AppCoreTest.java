/*
 * Robolectric tests for the application's start-up and its app-wide helpers. They cover the object
 * store and the config refresh after a connectivity broadcast, the one-time temp directory setup
 * that depends on the storage permission, closing tracked activities before the process exit, the
 * splash on return to the foreground, the app market launch, and the URI loader for http and
 * https. Every test works on the single StartApplication that Robolectric builds from the
 * manifest. Static state a test changes, such as LanSongFileUtil.TMP_DIR, is set by hand and put
 * back so later tests see the usual value.
 */
package com.drarirex.cloudmusicedit;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.*;
import android.net.*;
import android.os.Looper;

import com.android.vy.SplashUI;
import com.drarirex.cloudmusicedit.application.ExitApplication;
import com.drarirex.cloudmusicedit.application.StartApplication;
import com.drarirex.cloudmusicedit.view.activity.OldManModeActivity;
import com.lansosdk.videoeditor.LanSongFileUtil;
import com.lannofen.vedit.vo.AppConfigVO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class AppCoreTest {
    /**
     * The cast holds only because Robolectric creates the application class named in the manifest.
     */
    private final StartApplication app = (StartApplication) RuntimeEnvironment.getApplication();

    @Test
    public void startStepsStoreReceiverAndTmpDirOnce() throws Exception {
        assertNotNull(app.getBoxStore());
        // The test expects the cached config to be replaced once the registered receiver sees a
        // connectivity change; idling the main looper lets the broadcast reach it before
        // assertNotSame compares.
        AppConfigVO before = AppConfig.getInstance(app);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertNotSame(before, AppConfig.getInstance(app));

        // initLanSo does its work only while the static sdkInitialized flag is false, so the flag
        // is cleared through reflection to make the next call run again.
        Field done = StartApplication.class.getDeclaredField("sdkInitialized");
        done.setAccessible(true);
        done.set(null, false);
        // TMP_DIR starts null so the first call can show that it stays unset while
        // WRITE_EXTERNAL_STORAGE is denied.
        LanSongFileUtil.TMP_DIR = null;
        shadowOf(app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        StartApplication.initLanSo();
        assertNull(LanSongFileUtil.TMP_DIR);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        StartApplication.initLanSo();
        // Once the permission is granted, the directory is the storage root joined with the export
        // folder name from resources.
        String dir = StorageUtil.getRootDir() + File.separator + app.getString(R.string.video_export_dir);
        assertEquals(dir, LanSongFileUtil.TMP_DIR);
        // A third call must not overwrite a directory that is already set.
        LanSongFileUtil.TMP_DIR = "kept";
        StartApplication.initLanSo();
        assertEquals("kept", LanSongFileUtil.TMP_DIR);
        // TMP_DIR is static and shared by every test in the run, so the real directory is put
        // back.
        LanSongFileUtil.TMP_DIR = dir;
    }

    @Test
    @SuppressWarnings("removal")
    public void exitAppFinishesTheAddedActivitiesThenExits() {
        OldManModeActivity first = Robolectric.buildActivity(OldManModeActivity.class).setup().get();
        OldManModeActivity second = Robolectric.buildActivity(OldManModeActivity.class).setup().get();
        ExitApplication.getInstance().addActivity(first);
        ExitApplication.getInstance().addActivity(second);
        // The current manager is saved so the finally block can restore it; otherwise every later
        // System.exit in this JVM would throw.
        SecurityManager before = System.getSecurityManager();
        // The exit is turned into an exception so that the test's JVM lives on.
        System.setSecurityManager(new SecurityManager() {
            // Allowing all other permission checks keeps the test's own steps, such as restoring
            // the manager, from being refused.
            @Override
            public void checkPermission(java.security.Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            // exitApp must end in System.exit(0). A normal return fails the test, and the message
            // carries the status, so a non-zero exit shows up as a mismatch.
            ExitApplication.getInstance().exitApp();
            fail("exitApp returned");
        } catch (SecurityException expected) {
            assertEquals("exit 0", expected.getMessage());
        } finally {
            System.setSecurityManager(before);
        }
        // Both activities must already be finishing, because the exception cuts exitApp short at
        // the exit call.
        assertTrue(first.isFinishing());
        assertTrue(second.isFinishing());
    }

    @Test
    public void foregroundWatcherStartsSplashOnReturnNotOnFirstStart() {
        // setup() runs create, start and resume; this first start must not launch anything.
        ActivityController<OldManModeActivity> c = Robolectric.buildActivity(OldManModeActivity.class).setup();
        assertNull(shadowOf(app).getNextStartedActivity());
        // Pausing and stopping sends the app to the background, so the next start counts as a
        // return, which the app answers by starting SplashUI.
        c.pause().stop();
        c.start();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashUI.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void openMarketStartsTheMarketOrToastsWithoutOne() {
        // With checkActivities on, starting an intent that no activity resolves fails, so with no
        // market installed openMarket has to show its toast.
        shadowOf(app).checkActivities(true);
        MarketLauncher.openMarket(app);
        assertEquals("无法加载应用市场", ShadowToast.getTextOfLatestToast());

        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + app.getPackageName()));
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.example.market";
        info.activityInfo.name = "com.example.market.Details";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(market, info);
        MarketLauncher.openMarket(app);
        assertEquals(market.getData(), shadowOf(app).getNextStartedActivity().getData());
    }

    @Test
    public void uriLoaderTakesHttpAndHttpsAndHandsTheWholeUriOn() {
        // The delegate stores its four arguments here so the test can check that UriLoader passes
        // them through unchanged.
        Object[] got = new Object[4];
        ModelLoader<UrlModel, InputStream> delegate = new ModelLoader<UrlModel, InputStream>() {
            public LoadData<InputStream> buildLoadData(UrlModel m, int w, int h, Options o) {
                got[0] = m.getUrl(); got[1] = w; got[2] = h; got[3] = o;
                return new LoadData<>(m, null);
            }
            public boolean handles(UrlModel m) { return true; }
        };
        // The factory returns the capturing delegate for any model and data class, so build()
        // wires UriLoader straight onto it.
        ModelLoader<Uri, InputStream> loader = new UriLoader.Factory().build(new MultiModelLoaderFactory() {
            public <M, D> ModelLoader<M, D> buildModelLoader(Class<M> m, Class<D> d) { return (ModelLoader<M, D>) delegate; }
        });
        // Only the http and https schemes are accepted; an ftp URI and a relative path with no
        // scheme are refused.
        assertTrue(loader.handles(Uri.parse("http://127.0.0.1/a.mp3")));
        assertTrue(loader.handles(Uri.parse("https://127.0.0.1/a.mp3")));
        assertFalse(loader.handles(Uri.parse("ftp://127.0.0.1/a.mp3")));
        assertFalse(loader.handles(Uri.parse("sounds/a.mp3")));

        // The URL has a port, query and fragment, so a match proves the whole string is passed on.
        String url = "https://127.0.0.1:8080/s/a.mp3?v=2#t";
        Options options = new Options();
        ModelLoader.LoadData<InputStream> data = loader.buildLoadData(Uri.parse(url), 320, 240, options);
        assertArrayEquals(new Object[]{url, 320, 240, options}, got);
        // The load data's source key is the UrlModel the delegate received, whose string form is
        // the full URL.
        assertEquals(url, data.sourceKey.toString());
    }
}
