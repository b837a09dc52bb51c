/*
 * Robolectric tests that switch MainActivity's tabs and check where each About screen entry leads:
 * a started activity and its extras, the clipboard, a toast or a dialog. The tests also cover the
 * old-man-mode label after resume, the VIP materials screen, and hiding the guide entry when there
 * is no URL. Each click goes through click(), which idles the main looper and then pops the next
 * started intent, so each click consumes exactly one queued intent. Clicks are enabled before each
 * test, and AppConfig is reloaded after each test so config edits do not reach the next test.
 */
package com.lannofen.vedit;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.Switch;

import com.drarirex.cloudmusicedit.*;
import com.drarirex.cloudmusicedit.view.activity.OldManModeActivity;

import butterknife.internal.Clicks;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class MainAboutTest {

    /**
     * Prefix for bundled asset pages; the expected "url" extras of the web pages are built from
     * it.
     */
    private static final String ASSET = "file:///android_asset/";
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void enableClicks() {
        Clicks.enable();
    }

    @After
    public void reloadConfig() {
        // Runs after every test so that changes made through AppConfig.getInstance, such as the
        // empty guide URL, are reloaded before the next test.
        AppConfig.reload(app);
    }

    private static void idle() {
        // Runs the tasks posted to the main looper, so fragment transactions and posted click work
        // have finished before anything is asserted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static AboutFragment about(ActivityController<AboutActivity> c) {
        // Without idling first, the fragment transaction that setup committed may not have run,
        // and findFragmentById could return null.
        idle();
        return (AboutFragment) c.get().getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private Intent click(AboutFragment f, int id) {
        f.getView().findViewById(id).performClick();
        idle();
        // Returns null when the click started no activity; getNextStartedActivity also removes the
        // intent it returns from the queue.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private String url(AboutFragment f, int id) {
        // Throws NullPointerException if the click started no activity.
        return click(f, id).getStringExtra("url");
    }

    private String clip() {
        // Throws if nothing was copied, because getPrimaryClip then has no clip to read.
        return ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void tabsSwitchAndSelectTabSelects() {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        MainActivity a = c.get();
        assertFalse(a.fragments[0].isHidden());
        // newIntent delivers the "select_tab" extra to the running activity, which must show
        // fragment 3, hide fragment 0 and move the bottom bar to position 3.
        c.newIntent(new Intent().putExtra("select_tab", 3));
        idle();
        assertFalse(a.fragments[3].isHidden());
        assertTrue(a.fragments[0].isHidden());
        assertEquals(3, a.bottomNavigationBar.getCurrentSelectedPosition());
        // selectTab is called directly to check the same switch in the reverse direction.
        a.selectTab(0);
        idle();
        assertFalse(a.fragments[0].isHidden());
        assertTrue(a.fragments[3].isHidden());
    }

    @Test
    public void eachAboutItemReachesItsTarget() {
        AboutFragment f = about(Robolectric.buildActivity(AboutActivity.class).setup());
        assertEquals("1.0.0", f.tvVersion.getText().toString());
        assertEquals(ASSET + "guide.html", url(f, R.id.item_guider));
        assertEquals(ASSET + "privacy_policy.html", url(f, R.id.item_privacy_policy));
        assertEquals(ASSET + "user_agreement.html", url(f, R.id.item_agreement_title));
        // Only the file name is checked here, because these two URLs are not built from the asset
        // prefix.
        assertTrue(url(f, R.id.item_personal_info_list).endsWith("list_cloudmusicedit.html"));
        assertTrue(url(f, R.id.item_info_share).endsWith("share_cloudmusicedit.html"));
        assertEquals("android.app.ui.FeedbackUIV2", click(f, R.id.item_feed_back).getComponent().getClassName());
        assertEquals(OldManModeActivity.class.getName(), click(f, R.id.item_old_man_mode).getComponent().getClassName());
        assertEquals(Uri.parse(app.getString(R.string.app_filings_url)), click(f, R.id.tv_app_filings).getData());
        // This entry copies the number to the clipboard; its returned intent is not checked.
        click(f, R.id.item_kf_qq);
        assertEquals("10001", clip());
        click(f, R.id.item_update);
        assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());
        click(f, R.id.item_vip);
        // The VIP and activation-code entries open dialogs, and only their titles are compared.
        assertEquals("VIP", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        click(f, R.id.item_code);
        assertEquals("激活码", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
    }

    @Test
    public void oldManModeTogglesAndShowsOnResume() {
        ActivityController<AboutActivity> c = Robolectric.buildActivity(AboutActivity.class).setup();
        AboutFragment f = about(c);
        assertEquals("未开启", f.tv_old_man_toggle.getText().toString());
        // The switch lives in a separate OldManModeActivity. The fragment only shows the new state
        // after it is resumed, which is why each click is followed by pause().resume().
        Switch sw = Robolectric.buildActivity(OldManModeActivity.class).setup().get().findViewById(R.id.switch_old_man_mode);
        sw.performClick();
        c.pause().resume();
        assertEquals("已开启", f.tv_old_man_toggle.getText().toString());
        sw.performClick();
        c.pause().resume();
        assertEquals("未开启", f.tv_old_man_toggle.getText().toString());
    }

    @Test
    public void vipMaterialsLoadUrlAndCopyBoth() {
        VIPZiLiaoActivity a = Robolectric.buildActivity(VIPZiLiaoActivity.class).setup().get();
        // The URL is taken from the WebView shadow, which records the last page that was loaded.
        assertEquals(ASSET + "vip_ziliao.html", shadowOf(a.webView).getLastLoadedUrl());
        a.btnCopyWeixin.performClick();
        idle();
        assertEquals("audioedit_kf", clip());
        a.btnCopyVipCode.performClick();
        idle();
        // The second copy button must place the same value that DeviceCodeHelper returns on the
        // clipboard.
        assertEquals(DeviceCodeHelper.getDeviceCode(), clip());
    }

    @Test
    public void guideItemHiddenWithoutUrl() {
        // The URL is set before the activity is built, so the fragment reads the empty value when
        // it is created.
        AppConfig.getInstance(app).setGuider_url("");
        assertEquals(View.GONE, about(Robolectric.buildActivity(AboutActivity.class).setup()).itemGuider.getVisibility());
    }
}
