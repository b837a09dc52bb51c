/*
 * Robolectric tests for the file lists: the my-videos activity and fragment that list
 * LanSongFileUtil.TMP_DIR, the per-file menu with its open, rename, delete and file-info actions,
 * and the export from the local video screen. setUp points TMP_DIR at a folder under external
 * storage before any screen is built, and tearDown clears VIP so a paid state does not carry over.
 * Helpers create files with chosen modification times, lay out the list so rows exist, and drive
 * the menu dialog by the title of an action.
 */
package com.lannofen.vedit;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.drarirex.cloudmusicedit.AdapterBase;
import com.drarirex.cloudmusicedit.AppConfig;
import com.drarirex.cloudmusicedit.R;
import com.lansosdk.videoeditor.LanSongFileUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The file lists: my videos (TMP_DIR), its file menu, and the local video export.
 */
@RunWith(RobolectricTestRunner.class)
public class FileListsTest {
    private Application app;
    private File tmp;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        tmp = new File(Environment.getExternalStorageDirectory(), "lists-tmp");
        LanSongFileUtil.TMP_DIR = tmp.getAbsolutePath();
    }

    @After
    public void tearDown() {
        AppConfig.setVip(app, false);
    }

    /**
     * The name is written as the content so each file's bytes differ, and the modified time set
     * here is what the list sorts by.
     */
    private static File file(File dir, String name, long time) throws IOException {
        dir.mkdirs();
        File f = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(name.getBytes("UTF-8"));
        }
        f.setLastModified(time);
        return f;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static RecyclerView.ViewHolder row(Activity activity, int position) {
        RecyclerView rv = activity.findViewById(R.id.rv);
        // Zero specs mean UNSPECIFIED; the fixed 480×1600 layout then decides which rows are
        // bound.
        rv.measure(0, 0);
        rv.layout(0, 0, 480, 1600);
        return rv.findViewHolderForAdapterPosition(position);
    }

    /** Taps a row and returns the titles of the menu it shows. */
    private static List<String> menuOf(Activity activity, int position) {
        row(activity, position).itemView.performClick();
        idle();
        // The file menu is a support AlertDialog; its item titles are read from its list adapter
        // as strings.
        ListView list = ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            titles.add(String.valueOf(list.getAdapter().getItem(i)));
        }
        return titles;
    }

    private static void choose(Activity activity, int position, String action) {
        // Reopens the menu and clicks the item with this title, since the position of an action
        // differs between video and other files.
        int index = menuOf(activity, position).indexOf(action);
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView()
                .performItemClick(null, index, index);
        idle();
    }

    /**
     * The confirm dialogs are framework AlertDialogs, unlike the support dialog used for the menu.
     */
    private static void confirm(Dialog dialog) {
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void listsNewestFirstAndShowsEmptyView() throws IOException {
        ActivityController<MyVideoActivity> c = Robolectric.buildActivity(MyVideoActivity.class).setup();
        RecyclerView rv = c.get().findViewById(R.id.rv);
        AdapterBase adapter = (AdapterBase) rv.getAdapter();
        assertEquals(0, adapter.getData().size());
        // With no files the data is empty, yet the adapter still reports one item.
        assertEquals(1, adapter.getItemCount());
        // The one item shown is the empty view, not a file row.
        assertNull(row(c.get(), 0).itemView.findViewById(R.id.tv_file_name));

        file(tmp, "old.mp4", 1_000_000L);
        file(tmp, "new.txt", 3_000_000L);
        file(tmp, "mid.mp3", 2_000_000L);
        // The list reloads on resume and sorts by modified time, newest first: 3 000 000, then 2
        // 000 000, then 1 000 000.
        c.pause().resume();
        assertEquals(3, adapter.getItemCount());
        assertEquals("new.txt", ((File) adapter.getData().get(0)).getName());
        assertEquals("mid.mp3", ((File) adapter.getData().get(1)).getName());
        assertEquals("old.mp4", ((File) adapter.getData().get(2)).getName());
        TextView name = row(c.get(), 0).itemView.findViewById(R.id.tv_file_name);
        assertEquals("new.txt", name.getText().toString());
    }

    /**
     * Counts live Picasso dispatcher threads, to see that the screen creates one loader and
     * releases it on destroy.
     */
    private static long loaderThreads() {
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().equals("Picasso-Dispatcher")).count();
    }

    @Test
    public void recycledRowKeepsItsIconAndClosingReleasesTheLoader() throws Exception {
        long threads = loaderThreads();
        File video = file(tmp, "clip.mp4", 1_000_000L);
        // The shadow retriever answers for this path with 64×64 size, a duration of 2 and one
        // frame, so a video thumbnail can be produced.
        ShadowMediaMetadataRetriever.addMetadata(video.getAbsolutePath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "64");
        ShadowMediaMetadataRetriever.addMetadata(video.getAbsolutePath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "64");
        ShadowMediaMetadataRetriever.addMetadata(video.getAbsolutePath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "2");
        ShadowMediaMetadataRetriever.addFrame(video.getAbsolutePath(), 1000, Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888));
        ActivityController<MyVideoActivity> c = Robolectric.buildActivity(MyVideoActivity.class).setup();
        // Opening the screen starts exactly one new dispatcher thread.
        assertEquals(threads + 1, loaderThreads());
        row(c.get(), 0);
        // The row is reused for an audio file while its video thumbnail is still on its way.
        video.delete();
        file(tmp, "song.mp3", 2_000_000L);
        c.pause().resume();
        ImageView icon = row(c.get(), 0).itemView.findViewById(R.id.iv_avatar);
        // Picasso hands its results on in batches after a delay of the looper clock.
        for (int i = 0; i < 50; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        // The late video thumbnail must not replace the audio icon on the reused row.
        assertEquals(R.drawable.xvedit_icon_avatar_audio, shadowOf(icon.getDrawable()).getCreatedFromResId());

        c.pause().stop().destroy();
        // Destroying the activity must stop the loader; the thread gets up to about 1 s to end.
        for (int i = 0; i < 100 && loaderThreads() > threads; i++) Thread.sleep(10);
        assertEquals(threads, loaderThreads());
    }

    @Test
    public void menuByTypeOpenRenameAndDelete() throws IOException {
        File video = file(tmp, "clip.mp4", 2_000_000L);
        File other = file(tmp, "notes.txt", 1_000_000L);
        Activity activity = Robolectric.buildActivity(MyVideoActivity.class).setup().get();
        // The video, newer and so at row 0, gets six actions including edit; the text file gets
        // five and no edit.
        assertEquals(6, menuOf(activity, 0).size());
        assertTrue(menuOf(activity, 0).contains("编辑"));
        assertFalse(menuOf(activity, 1).contains("编辑"));
        assertEquals(5, menuOf(activity, 1).size());

        choose(activity, 0, "打开");
        Intent view = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The file is shared through the app's FileProvider authority.
        assertEquals("com.drarirex.cloudmusicedit.fileprovider", view.getData().getAuthority());

        choose(activity, 0, "重命名");
        Dialog input = ShadowDialog.getLatestDialog();
        EditText text = input.findViewById(android.R.id.edit);
        // The rename box is prefilled with the name minus its extension.
        assertEquals("clip", text.getText().toString());
        // An empty name must keep the dialog open and the file in place, with a toast.
        text.setText("");
        ((android.support.v7.app.AlertDialog) input).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("请输入文件名!", ShadowToast.getTextOfLatestToast());
        assertTrue(input.isShowing());
        assertTrue(video.exists());
        text.setText("final");
        ((android.support.v7.app.AlertDialog) input).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(input.isShowing());
        assertFalse(video.exists());
        // The extension is kept, so "final" becomes final.mp4.
        assertTrue(new File(tmp, "final.mp4").exists());

        // Delete asks for confirmation first; afterwards only the renamed video remains in the
        // adapter.
        choose(activity, 1, "删除");
        confirm(ShadowDialog.getLatestDialog());
        assertFalse(other.exists());
        RecyclerView rv = activity.findViewById(R.id.rv);
        assertEquals(1, ((AdapterBase) rv.getAdapter()).getData().size());
    }

    @Test
    public void copyPathKeepsTheFile() throws IOException {
        File video = file(tmp, "keep.mp4", 1_000_000L);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The same menu works when the list is a fragment in a plain activity.
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new MyVideoFragment()).commitNow();
        idle();
        // Confirming the file info dialog copies the absolute path to the clipboard and leaves the
        // file on disk.
        choose(host, 0, "文件信息");
        confirm(ShadowDialog.getLatestDialog());
        assertTrue(video.exists());
        ClipboardManager cm = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(video.getAbsolutePath(), cm.getText().toString());
    }

    @Test
    public void exportCopiesForVipAndIsRefusedUnpaid() throws IOException {
        // The local video screen finds a.mp4 even though it sits in a subfolder of the configured
        // douyin folder.
        File douyin = new File(Environment.getExternalStorageDirectory(),
                AppConfig.getInstance(app).getDouyinDir());
        File video = file(new File(douyin, "sub"), "a.mp4", 1_000_000L);
        Activity activity = Robolectric.buildActivity(LocalVideoActivity.class).setup().get();

        // Unpaid with the pay switch on: the VIP dialog, nothing written.
        assertTrue(AppConfig.getInstance(app).isPaySwitch());
        row(activity, 0).itemView.findViewById(R.id.iv_export).performClick();
        idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("导出无水印视频", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getTitle().toString());
        // tmp.list() returns null because the export folder was never created, so nothing was
        // written.
        assertNull(tmp.list());

        AppConfig.setVip(app, true);
        row(activity, 0).itemView.findViewById(R.id.iv_export).performClick();
        idle();
        String[] out = tmp.list();
        assertEquals(1, out.length);
        // The copy is named with a fixed prefix, digits and .mp4, and must hold the same bytes as
        // the source.
        assertTrue(out[0], out[0].matches("抖音导出_\\d+\\.mp4"));
        assertArrayEquals(Files.readAllBytes(video.toPath()), Files.readAllBytes(new File(tmp, out[0]).toPath()));
    }
}
