/*
 * Robolectric tests for the sound library: the main screen's sound tab with its banner, tags and
 * group list, the group detail screen with play and download, and the search. The catalogue and
 * sound lists arrive asynchronously, so tests poll with waitFor while idling the main looper.
 * setUp registers Picasso's provider, turns ButterKnife clicks on and gives every media source a
 * 400 ms duration. tearDown stops the sound server and clears VIP, because both persist across
 * tests.
 */
package com.drarirex.soundsrc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.drarirex.cloudmusicedit.AppConfig;
import com.drarirex.cloudmusicedit.R;
import com.drarirex.cloudmusicedit.StorageDirs;
import com.drarirex.soundsrc.bean.GroupBean;
import com.drarirex.soundserver.SoundServer;
import com.lannofen.vedit.MainActivity;
import com.squareup.picasso.PicassoProvider;

import butterknife.internal.Clicks;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

/**
 * The sound library: the tab's groups, tags and banner, a group's sounds (play, download) and the search.
 */
@RunWith(RobolectricTestRunner.class)
public class SoundLibraryTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Picasso takes its context from this content provider, which Robolectric does not start
        // on its own.
        Robolectric.setupContentProvider(PicassoProvider.class);
        Clicks.enable();
        // Every data source gets a 400 ms duration and no prepare delay, so MediaPlayer prepares
        // immediately and play can start.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(400, 0));
    }

    @After
    public void tearDown() {
        SoundServer.stop();
        AppConfig.setVip(app, false);
    }

    /**
     * Checks the condition up to 500 times, sleeping 10 ms and running queued main-thread work
     * between checks (about 5 s), then fails if it is still false.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * RecyclerView creates rows only during layout, so the list is measured and laid out at
     * 1080×1920 before the holder is looked up; a position off the screen gives a null holder.
     */
    private static View row(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static int icon(View row) {
        // Reads which drawable resource the play button shows, to tell the play icon from the
        // pause icon.
        return shadowOf(((ImageView) row.findViewById(R.id.btn_play)).getDrawable()).getCreatedFromResId();
    }

    /**
     * The next started intent must target the group detail screen; the group it carries is
     * returned.
     */
    private GroupBean opened() {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(SoundGroupDetailActivity.class.getName(), intent.getComponent().getClassName());
        return (GroupBean) intent.getSerializableExtra("groupBean");
    }

    /**
     * Opens the detail screen for a hand-built group and waits until its sounds reach the adapter.
     */
    private SoundGroupDetailActivity detail(String id, String title) throws InterruptedException {
        GroupBean group = new GroupBean();
        group.setGroupID(id);
        group.setGroupTitle(title);
        Intent intent = new Intent(app, SoundGroupDetailActivity.class).putExtra("groupBean", group);
        SoundGroupDetailActivity activity = Robolectric.buildActivity(SoundGroupDetailActivity.class, intent).setup().get();
        waitFor(() -> activity.adapter.getItemCount() > 0);
        return activity;
    }

    @Test
    public void soundTabLoadsCatalogueAndOpensGroups() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.selectTab(2);
        shadowOf(Looper.getMainLooper()).idle();
        SoundMainFragment tab = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof SoundMainFragment) tab = (SoundMainFragment) f;
        }
        // A copy in an effectively final local is needed for the lambda below.
        SoundMainFragment fragment = tab;
        // Three tag views mark the catalogue as loaded, and by then the group list must hold 6
        // groups.
        waitFor(() -> fragment.tagsContent.getChildCount() == 3);
        assertEquals(6, fragment.groupAdapter.getItemCount());
        GroupBean first = (GroupBean) fragment.groupAdapter.getData().get(0);
        assertEquals("抖音音效", first.getGroupTitle());
        assertEquals("http://127.0.0.1:18765/images/douyin.png", first.getImgPath());
        assertEquals("搞笑", ((TextView) fragment.tagsContent.getChildAt(1)).getText().toString());

        // Banner page 1 and the second tag open their groups.
        fragment.banner.getChildAt(1).performClick();
        assertEquals("JieTouLiuXing", opened().getGroupID());
        fragment.tagsContent.getChildAt(1).performClick();
        assertEquals("GaoXiao", opened().getGroupID());
        // Row 2 of the group grid opens its own group as well.
        row(fragment.rvGroup, 2).performClick();
        assertEquals("PianTouYinXiao", opened().getGroupID());

        // The search opens only while the network is available.
        fragment.llSearch.performClick();
        assertEquals(SoundSearchActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idle();
        // With no active network, the next search tap starts nothing.
        shadowOf(app.getSystemService(android.net.ConnectivityManager.class)).setActiveNetworkInfo(null);
        fragment.llSearch.performClick();
        assertNull(shadowOf(app).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
        // The download list opens without a network check.
        fragment.btnMyDownload.performClick();
        assertEquals(SoundDownloadActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void leavingBeforeTheCatalogueLoadsIsSafe() throws InterruptedException {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        SoundMainFragment fragment = new SoundMainFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Polls, up to about 500 ms, until the load sets tagList, then waits 100 ms more, so the
        // result is pending when the fragment is removed.
        for (int i = 0; i < 500 && fragment.tagList == null; i++) Thread.sleep(1);
        Thread.sleep(100);
        // The screen goes before the loaded catalogue reaches it: the result finds nothing to fill.
        host.getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();
        // Idling delivers that pending result to the removed fragment; the test passes as long as
        // this throws nothing.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void detailListsSoundsAndTogglesPlay() throws InterruptedException {
        SoundGroupDetailActivity activity = detail("douyin", "抖音音效");
        assertEquals(2, activity.adapter.getItemCount());
        View row = row(activity.rv, 0);
        // The index column counts from 1, and the subtitle is the group title passed in.
        assertEquals("1", text(row, R.id.tv_index));
        assertEquals("叮", text(row, R.id.tv_title));
        assertEquals("抖音音效", text(row, R.id.tv_sub_title));
        assertEquals("嗖的一声", text(row(activity.rv, 1), R.id.tv_title));

        row.findViewById(R.id.btn_play).performClick();
        // Rows are fetched again after each click because the adapter rebinds them; only the
        // playing row shows pause.
        assertEquals(R.drawable.sound_src_pause, icon(row(activity.rv, 0)));
        assertEquals(R.drawable.sound_src_play, icon(row(activity.rv, 1)));
        // A second tap on the playing row stops it and restores the play icon.
        row(activity.rv, 0).findViewById(R.id.btn_play).performClick();
        assertEquals(R.drawable.sound_src_play, icon(row(activity.rv, 0)));
    }

    @Test
    public void downloadNeedsVipAndFetchesFromServer() throws Exception {
        SoundGroupDetailActivity activity = detail("douyin", "抖音音效");
        // The saved file is named after the sound title; it is deleted first so a file left by an
        // earlier run cannot pass the check.
        File out = new File(StorageDirs.getDownloadDir(app), "叮.mp3");
        out.delete();

        // Without VIP, the tap shows a dialog and writes nothing.
        row(activity.rv, 0).findViewById(R.id.btn_download).performClick();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertFalse(out.exists());

        AppConfig.setVip(app, true);
        SoundServer.start();
        row(activity.rv, 0).findViewById(R.id.btn_download).performClick();
        // With VIP and the sound server running, the test waits for the second toast of the
        // download.
        waitFor(() -> ShadowToast.shownToastCount() == 2);
        // The saved bytes must equal the server's source file exactly.
        assertArrayEquals(Files.readAllBytes(new File("stubs/soundserver-files/sounds/douyin/ding.mp3").toPath()),
                Files.readAllBytes(out.toPath()));
    }

    @Test
    public void searchFindsSoundsByTitleAndPlaysRow() {
        SoundSearchActivity activity = Robolectric.buildActivity(SoundSearchActivity.class).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rv_result);
        EditText search = activity.findViewById(R.id.et_search);
        // All 8 sounds show before anything is typed; titles are matched by substring, and a term
        // with no match empties the list.
        assertEquals(8, rv.getAdapter().getItemCount());
        search.setText("鼓");
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals("鼓点", text(row(rv, 0), R.id.tv_title));
        search.setText("钢琴");
        assertEquals(0, rv.getAdapter().getItemCount());

        search.setText("声");
        assertEquals(2, rv.getAdapter().getItemCount());
        // Tapping the row itself, not its button, plays that sound, and only its icon turns to
        // pause.
        row(rv, 1).performClick();
        assertEquals(R.drawable.sound_src_pause, icon(row(rv, 1)));
        assertEquals(R.drawable.sound_src_play, icon(row(rv, 0)));
    }
}
