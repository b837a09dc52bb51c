/*
 * Robolectric tests for the audio tools (cut, format convert, video to sound, text to speech), the
 * record lists by status, and the search over made files. Input media are built by running ffmpeg
 * on the host and results are read back with ffprobe, so both programs must be on the PATH. Each
 * tool test picks an input by answering the pick button's activity request, presses start, and
 * then polls until either the export screen starts or a toast appears. A successful run must leave
 * exactly one AudioRecord whose path lies under the audio directory and whose status identifies
 * the tool.
 */
package com.drarirex.cloudmusicedit;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.drarirex.cloudmusicedit.application.StartApplication;
import com.drarirex.cloudmusicedit.entity.AudioRecord;
import com.drarirex.cloudmusicedit.view.activity.*;
import com.drarirex.cloudmusicedit.view.fragment.DefListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AudioToolsTest {

    /**
     * AppStartTest asserts that this static is the Robolectric application, so it is already
     * filled when this field initializer runs.
     */
    private final StartApplication app = StartApplication.instance;
    /**
     * Every tool's output must lie in this directory: the storage root plus the audio folder name
     * from resources.
     */
    private final File dir = new File(StorageUtil.getRootDir(), app.getString(R.string.audio_dir));

    /**
     * The all-files permission and the older read/write pair are granted together, so the storage
     * check passes whichever of them it tests.
     */
    private void grant() {
        shadowOf(app).grantPermissions("android.permission.MANAGE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
    }

    /**
     * Runs a host command with stderr merged into stdout. A non-zero exit fails the test with the
     * whole output as the message; otherwise the trimmed output is returned.
     */
    private static String run(String... cmd) throws Exception {
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), "UTF-8");
        assertEquals(out, 0, p.waitFor());
        return out.trim();
    }

    /** A 2 s media file made by ffmpeg from lavfi sources. */
    private File make(String name, String... sources) throws Exception {
        File f = new File(app.getCacheDir(), name);
        List<String> cmd = new ArrayList<>(Arrays.asList("ffmpeg", "-y", "-v", "error"));
        // Each source becomes its own lavfi input, so a test picture plus a sine source gives a
        // file with both a video and a sound stream.
        for (String s : sources) cmd.addAll(Arrays.asList("-f", "lavfi", "-i", s));
        // The output is limited to two seconds with -t 2, since lavfi sources such as sine have no
        // end of their own.
        cmd.addAll(Arrays.asList("-t", "2", f.getAbsolutePath()));
        run(cmd.toArray(new String[0]));
        return f;
    }

    private static String probe(String entries, String path) throws Exception {
        // Prints only the requested entries, one bare value per line with no keys; for example,
        // "format=duration" yields just the seconds.
        return run("ffprobe", "-v", "error", "-show_entries", entries, "-of", "default=nw=1:nk=1", path);
    }

    /**
     * With a null input the activity is only set up, which lets a test press start before anything
     * has been chosen.
     */
    private <T extends Activity> T open(Class<T> cls, File input) {
        T a = Robolectric.buildActivity(cls).setup().get();
        if (input != null) {
            a.findViewById(R.id.btn_pick).performClick();
            // The pick request is answered with RESULT_OK and a file URI, as a picker would. The
            // started queue is then cleared so start() sees only the export screen.
            Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
            shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(input)));
            shadowOf(app).clearNextStartedActivities();
        }
        return a;
    }

    /** Starts the tool and waits for the export screen; returns its audio path, or null. */
    private String start(Activity a) throws Exception {
        a.findViewById(R.id.btn_start).performClick();
        // The tools finish off the main thread, so the loop idles the looper and sleeps, for at
        // most 300 × 50 ms, about 15 s.
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(app).getNextStartedActivity();
            // The export screen receives the output path as the "dstAudio" extra; a toast instead
            // means the tool refused or failed.
            if (next != null) return next.getStringExtra("dstAudio");
            if (ShadowToast.getLatestToast() != null) return null;
            Thread.sleep(50);
        }
        fail("tool did not finish");
        return null;
    }

    private List<AudioRecord> records() {
        return app.getBoxStore().boxFor(AudioRecord.class).getAll();
    }

    /**
     * Status is the number a tool stores with its record; in these tests cut is 1, text to speech
     * 2, convert 3 and video to sound 4.
     */
    private void assertOneRecord(String path, int status) {
        List<AudioRecord> list = records();
        assertEquals(1, list.size());
        assertEquals(path, list.get(0).getPath());
        assertEquals(status, list.get(0).getStatus());
        assertTrue(path.startsWith(dir.getAbsolutePath()));
    }

    @Test
    public void cutKeepsTheRangeAndRefusesBadInput() throws Exception {
        CutActivity a = open(CutActivity.class, null);
        // With no file picked, the tool must refuse before doing any work.
        assertNull(start(a));
        assertEquals(app.getString(R.string.audio_tool_no_audio), ShadowToast.getTextOfLatestToast());

        a = open(CutActivity.class, make("in.wav", "sine=f=440"));
        // Toasts remain until reset; without this, the earlier no-audio toast would make start()
        // return null at once.
        ShadowToast.reset();
        ((EditText) a.findViewById(R.id.et_start)).setText("1.5");
        ((EditText) a.findViewById(R.id.et_end)).setText("0.5");
        // An end of 0.5 s before a start of 1.5 s is refused, and no record may be stored.
        assertNull(start(a));
        assertEquals(app.getString(R.string.audio_tool_end_before_start), ShadowToast.getTextOfLatestToast());
        assertTrue(records().isEmpty());

        ShadowToast.reset();
        ((EditText) a.findViewById(R.id.et_start)).setText("0.5");
        ((EditText) a.findViewById(R.id.et_end)).setText("2");
        String out = start(a);
        // Cutting 0.5 s to 2 s from the 2 s input should give 2 − 0.5 = 1.5 s, allowed 0.05 s
        // either way.
        assertEquals(1.5, Double.parseDouble(probe("format=duration", out)), 0.05);
        assertOneRecord(out, 1);
    }

    @Test
    public void convertWritesTheChosenFormat() throws Exception {
        ConvertActivity a = open(ConvertActivity.class, make("in.wav", "sine=f=440"));
        // The AAC choice decides both the file extension and the container name ffprobe reports.
        a.findViewById(R.id.rb_aac).performClick();
        String out = start(a);
        assertTrue(out.endsWith(".aac"));
        assertEquals("aac", probe("format=format_name", out));
        assertOneRecord(out, 3);
    }

    @Test
    public void videoToVoiceTakesOnlyTheSoundTrack() throws Exception {
        // The input holds a 64×64 test picture and a 440 Hz tone; ffprobe must list a single
        // stream, of type audio.
        VideoToVoiceActivity a = open(VideoToVoiceActivity.class, make("in.mp4", "testsrc=s=64x64", "sine=f=440"));
        String out = start(a);
        assertEquals("audio", probe("stream=codec_type", out));
        assertOneRecord(out, 4);
    }

    @Test
    public void videoWithoutSoundFailsAndStoresNothing() throws Exception {
        VideoToVoiceActivity a = open(VideoToVoiceActivity.class, make("mute.mp4", "testsrc=s=64x64"));
        // With only a video stream there is no sound to take out, so the tool toasts its failure
        // text.
        assertNull(start(a));
        assertEquals(app.getString(R.string.audio_tool_failed), ShadowToast.getTextOfLatestToast());
        assertTrue(records().isEmpty());
    }

    @Test
    public void txtToVoiceSynthesizesTheTextAndRefusesEmpty() throws Exception {
        TxtToVoiceActivity a = open(TxtToVoiceActivity.class, null);
        // Robolectric's TextToSpeech never calls back by itself, so the test reports a successful
        // init and makes each synthesizeToFile succeed.
        ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        tts.simulateSynthesizeToFileResult(TextToSpeech.SUCCESS);
        assertNull(start(a));
        assertEquals(app.getString(R.string.audio_tool_empty_text), ShadowToast.getTextOfLatestToast());
        // Empty text is refused before synthesis, so the engine never received any text.
        assertNull(tts.getLastSynthesizeToFileText());

        ShadowToast.reset();
        ((EditText) a.findViewById(R.id.et_text)).setText("你好 world");
        String out = start(a);
        assertEquals("你好 world", tts.getLastSynthesizeToFileText());
        // The synthesized file is exactly the path handed to the export screen.
        assertEquals(out, tts.getLastSynthesizeToFile().getAbsolutePath());
        assertOneRecord(out, 2);
    }

    /**
     * Taps a category on the main screen, opens the list screen with the intent that tap started,
     * and returns the adapter's rows.
     */
    private List<?> classify(NewMainActivity main, int id) {
        main.onViewClicked(main.findViewById(id));
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(app).getNextStartedActivity();
        // Recreated as on a rotation: the restored list stays the only one.
        DefListActivity list = Robolectric.buildActivity(DefListActivity.class, intent).setup().recreate().get();
        // A second fragment here would mean the list was added again on top of the one restored
        // after recreate.
        assertEquals(1, list.getSupportFragmentManager().getFragments().size());
        RecyclerView rv = list.findViewById(R.id.rv_records);
        return ((AdapterBase) rv.getAdapter()).getData();
    }

    @Test
    public void classifyListsOnlyItsStatusNewestFirst() {
        grant();
        // Two records have status 1 and one has status 2; the fourth value orders them, so c.mp3
        // with 30 must come before a.mp3 with 10.
        app.getBoxStore().boxFor(AudioRecord.class).put(new AudioRecord("a.mp3", "/x/a.mp3", 1, 10),
                new AudioRecord("b.wav", "/x/b.wav", 2, 20), new AudioRecord("c.mp3", "/x/c.mp3", 1, 30));
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        List<?> cut = classify(main, R.id.item_classify_2);
        assertEquals(2, cut.size());
        assertEquals("c.mp3", ((AudioRecord) cut.get(0)).getName());
        // The first category shows all 3 records, while the second showed only the 2 with status
        // 1.
        assertEquals(3, classify(main, R.id.item_classify_1).size());
    }

    @Test
    public void searchFiltersTheMadeFilesByName() throws Exception {
        // The search screen lists the files in the audio directory; two are made here.
        dir.mkdirs();
        new File(dir, "cut_1.mp3").createNewFile();
        new File(dir, "tts_2.wav").createNewFile();
        Intent intent = new Intent(app, ImportSoundActivity.class).putExtra("isShowMoreBtn", true);
        ImportSoundActivity a = Robolectric.buildActivity(ImportSoundActivity.class, intent).setup().get();
        RecyclerView rv = a.findViewById(R.id.rv_audio);
        List<?> data = ((AdapterBase) rv.getAdapter()).getData();
        assertEquals(2, data.size());
        ((EditText) a.findViewById(R.id.et_search)).setText("TTS");
        // Typing filters the very list the adapter holds, and the match ignores case: "TTS" finds
        // tts_2.wav.
        assertEquals(1, data.size());
        assertEquals("tts_2.wav", ((File) data.get(0)).getName());
    }

    @Test
    public void toolOpensOnlyWithStoragePermission() {
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        main.onViewClicked(main.findViewById(R.id.ll_tag_1));
        shadowOf(Looper.getMainLooper()).idle();
        // Without the storage grant, a tool tile opens nothing.
        assertNull(shadowOf(app).getNextStartedActivity());

        grant();
        main.onViewClicked(main.findViewById(R.id.ll_tag_1));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(CutActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
