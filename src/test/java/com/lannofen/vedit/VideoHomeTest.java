/*
 * Tests the video home screen in both of its hosts, VideoIndexActivity and IndexFragment on
 * MainActivity's tab 1. The tests cover banner paging, entries hidden or shown by AppConfig
 * switches, function buttons that open VideoEditActivity with their label, and the top entries and
 * menu item that open other screens. Picasso's provider and ButterKnife clicks are set up before
 * each test, and AppConfig is reloaded after each test so switch changes do not carry over.
 * click() clears the queue of started intents before each click, so the intent it returns belongs
 * to that click.
 */
package com.lannofen.vedit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ui.FeedbackUIV2;
import android.app.ui.WebHtmlActivity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.drarirex.cloudmusicedit.AppConfig;
import com.drarirex.cloudmusicedit.R;
import com.lannofen.vedit.bean.VideoEditParameterBean;
import com.lannofen.vedit.vo.AppConfigVO;
import com.squareup.picasso.PicassoProvider;

import butterknife.internal.Clicks;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * The video home as VideoIndexActivity and as MainActivity's second tab (IndexFragment).
 */
@RunWith(RobolectricTestRunner.class)
public class VideoHomeTest {

    /**
     * Entries that are all visible with the default config and all GONE once the WeChat, Douyin
     * and pay switches are off and the guide URL is empty.
     */
    private static final int[] SWITCHED = {R.id.btn_vip_ziliao, R.id.btn_local_video, R.id.btn_vip_intro,
            R.id.iv_album_vip_img_1, R.id.iv_album_vip_img_6, R.id.btn_guider};

    @Before
    public void setUp() {
        // The host would start Picasso's provider from the manifest.
        Robolectric.setupContentProvider(PicassoProvider.class);
        Clicks.enable();
    }

    @After
    public void tearDown() {
        // Reloads the config so that the switch changes made in configSwitchesHideAndShowEntries
        // do not reach other tests.
        AppConfig.reload(RuntimeEnvironment.getApplication());
    }

    private VideoIndexActivity home() {
        return Robolectric.buildActivity(VideoIndexActivity.class).setup().get();
    }

    private IndexFragment tab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.selectTab(1);
        // Idling lets the tab's fragment transaction run before the fragment manager is searched
        // for IndexFragment.
        idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof IndexFragment) return (IndexFragment) f;
        }
        throw new AssertionError("no IndexFragment");
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent click(View root, int id) {
        // Clearing first means the returned intent cannot be one left over from setup or from an
        // earlier click.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        root.findViewById(id).performClick();
        // ButterKnife's debouncing listener takes the next click only after the main looper ran.
        idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static void collect(View v, StringBuilder texts, int[] images) {
        // An invisible view is skipped together with all its children, so only what is on screen
        // is collected.
        if (v.getVisibility() != View.VISIBLE) return;
        // Texts are joined with '|', so a page title followed by its counter reads as "title|1/2".
        if (v instanceof TextView) texts.append(((TextView) v).getText()).append('|');
        // A one-element array is used so that the count survives the recursive calls.
        if (v instanceof ImageView) images[0]++;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), texts, images);
            }
        }
    }

    @Test
    public void bannerShowsTwoTitledPagesInTurn() {
        VideoIndexActivity a = home();
        int pages = 0;
        // Direct ImageView children of the banner are counted as its pages.
        for (int i = 0; i < a.banner.getChildCount(); i++) {
            if (a.banner.getChildAt(i) instanceof ImageView) pages++;
        }
        assertEquals(2, pages);
        StringBuilder texts = new StringBuilder();
        int[] shown = {0};
        collect(a.banner, texts, shown);
        // Only one of the two page images may be visible at a time.
        assertEquals(1, shown[0]);
        assertTrue(texts.toString(), texts.toString().contains("方便快捷去除视频水印|1/2"));

        // Moving the main looper clock on by 3 s lets the banner turn to its second page by
        // itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Only the text is cleared; the image count is not asserted again.
        texts.setLength(0);
        collect(a.banner, texts, shown);
        assertTrue(texts.toString(), texts.toString().contains("强大全面的视频编辑功能|2/2"));
    }

    @Test
    public void configSwitchesHideAndShowEntries() {
        VideoIndexActivity a = home();
        IndexFragment f = tab();
        View[] roots = {a.getWindow().getDecorView(), f.getView()};
        for (View root : roots) {
            for (int id : SWITCHED) assertEquals(View.VISIBLE, root.findViewById(id).getVisibility());
        }

        // AppConfig.getInstance returns the config object that both screens read. The setters
        // change it, and refreshVipViews makes each screen apply the change.
        AppConfigVO config = AppConfig.getInstance(a);
        config.setWeixinSwitch(false);
        config.setDouyinSwitch(false);
        config.setPaySwitch(false);
        config.setGuider_url("");
        a.refreshVipViews();
        f.refreshVipViews();
        for (View root : roots) {
            for (int id : SWITCHED) assertEquals(View.GONE, root.findViewById(id).getVisibility());
            // "My video" must stay visible whatever the switches say.
            assertEquals(View.VISIBLE, root.findViewById(R.id.btn_my_video).getVisibility());
        }

        config.setPaySwitch(true);
        config.setGuider_url("http://127.0.0.1/guide");
        a.refreshVipViews();
        // With pay on and a guide URL set, the VIP image, VIP intro and guide entries come back.
        // The VIP materials entry stays GONE while the WeChat and Douyin switches are still off.
        assertEquals(View.VISIBLE, a.ivAlbumVipImg3.getVisibility());
        assertEquals(View.VISIBLE, a.btnVipIntro.getVisibility());
        assertEquals(View.VISIBLE, a.btnGuider.getVisibility());
        assertEquals(View.GONE, a.btnVipZiliao.getVisibility());
    }

    /**
     * Checks that the intent targets VideoEditActivity and that its parameter bean carries the
     * expected title string resource.
     */
    private static void assertEditor(Intent started, int title) {
        assertEquals(VideoEditActivity.class.getName(), started.getComponent().getClassName());
        // VideoEditActivity.start puts the bean under "bean".
        VideoEditParameterBean bean = (VideoEditParameterBean) started.getSerializableExtra("bean");
        assertEquals(title, bean.getTitle());
    }

    @Test
    public void functionButtonsOpenTheEditorForTheirLabel() {
        View root = home().getWindow().getDecorView();
        assertEditor(click(root, R.id.btn_speed), R.string.speed);
        assertEditor(click(root, R.id.btn_blurWatermark), R.string.blur_watermark);
        // The same kind of button inside the fragment must open the editor too.
        assertEditor(click(tab().getView(), R.id.btn_reverse), R.string.reverse);
    }

    @Test
    public void topItemsAndMenuReachTheirScreens() {
        VideoIndexActivity a = home();
        View[] roots = {a.getWindow().getDecorView(), tab().getView()};
        for (View root : roots) {
            assertEquals(MyVideoActivity.class.getName(), click(root, R.id.btn_my_video).getComponent().getClassName());
            assertEquals(LocalVideoActivity.class.getName(), click(root, R.id.btn_local_video).getComponent().getClassName());
            assertEquals(VIPZiLiaoActivity.class.getName(), click(root, R.id.btn_vip_ziliao).getComponent().getClassName());
            assertEquals(FeedbackUIV2.class.getName(), click(root, R.id.btn_feedback).getComponent().getClassName());
            Intent guide = click(root, R.id.btn_guider);
            assertEquals(WebHtmlActivity.class.getName(), guide.getComponent().getClassName());
            // The guide URL only has to appear somewhere in the extras, so no extra key is
            // assumed.
            assertTrue(guide.getExtras().toString().contains(AppConfig.getInstance(a).getGuider_url()));

            // Resetting makes getLatestDialog return the dialog from this click rather than one
            // from the previous root.
            ShadowDialog.reset();
            click(root, R.id.btn_vip_intro);
            AlertDialog unpaid = (AlertDialog) ShadowDialog.getLatestDialog();
            assertTrue(unpaid.isShowing());
            // Closes the dialog so it does not remain open while the next root is tested.
            unpaid.dismiss();
        }

        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // clickMenuItem must report the menu item as handled, and handling it must start
        // MyVideoActivity.
        assertTrue(shadowOf(a).clickMenuItem(R.id.local_menu_download));
        assertEquals(MyVideoActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
