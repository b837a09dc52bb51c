/*
 * Runs each video edit function end to end. A function is opened the way the menu opens it, its
 * controls are set, export is clicked in the title bar, and the test waits for SucExportActivity.
 * The output named in the result extra is then checked with MediaInfo and with an external ffmpeg
 * process, so ffmpeg must be on the PATH. setUp builds a 2-second 320x240 clip with a 440 Hz tone,
 * sends temporary output to a per-test folder and marks the user as VIP. Every expected duration
 * and size below is derived from that clip. The last two tests check that unpaid or invalid input
 * produces no output at all.
 */
package com.lannofen.vedit;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.cazaea.sweetalert.SweetAlertDialog;
import com.drarirex.cloudmusicedit.AppConfig;
import com.drarirex.cloudmusicedit.R;
import com.drarirex.cloudmusicedit.VideoEditMenu;
import com.lansosdk.videoeditor.LanSongFileUtil;
import com.lansosdk.videoeditor.MediaInfo;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VideoEditTest {
    /**
     * JUnit creates a new folder for each test and deletes it afterwards.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private File video;
    private File out;

    @Before
    public void setUp() throws Exception {
        out = tmp.newFolder("out");
        // Redirecting the SDK's temporary directory lets export() require paths under it and lets
        // the refusal tests count files in "out".
        LanSongFileUtil.TMP_DIR = out.getPath();
        // VIP status is switched on so that paid functions export;
        // vipFunctionWhileUnpaidShowsTheVipDialogOnly switches it off again.
        AppConfig.setVip(RuntimeEnvironment.getApplication(), true);
        video = new File(tmp.getRoot(), "in.mp4");
        // Produces 25 fps test video and a sine tone, both 2 s long; -shortest ends the file with
        // the shorter stream.
        ffmpeg("-f", "lavfi", "-i", "testsrc=size=320x240:rate=25:duration=2", "-f", "lavfi", "-i",
                "sine=frequency=440:duration=2", "-pix_fmt", "yuv420p", "-shortest", video.getPath());
    }

    private static void ffmpeg(String... args) throws Exception {
        // -y lets ffmpeg overwrite an existing file, which pixel() needs because it reuses px.rgb;
        // the log level keeps only errors.
        List<String> cmd = new ArrayList<>(Arrays.asList("ffmpeg", "-y", "-loglevel", "error"));
        cmd.addAll(Arrays.asList(args));
        // waitFor blocks until ffmpeg exits, and any non-zero exit code fails the test; inheritIO
        // prints ffmpeg's errors in the test output.
        assertEquals(0, new ProcessBuilder(cmd).inheritIO().start().waitFor());
    }

    /** Opens the editor for a function label as the menu does. */
    private VideoEditActivity open(int label, File file) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        VideoEditMenu.openEditor(host, host.getString(label), file == null ? null : file.getPath());
        // The intent that openEditor started on the host is used to build the editor, just as the
        // system would start it.
        Intent intent = shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(VideoEditActivity.class, intent).setup().get();
    }

    /** Answers the picker the editor opened last with a file. */
    private static void answerPicker(VideoEditActivity act, Uri uri) {
        // Pops the last activity started for a result and checks that it is a GET_CONTENT picker.
        Intent pick = shadowOf(act).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // Delivers RESULT_OK with the chosen URI to the editor's onActivityResult, then runs any
        // work it posted to the main looper.
        shadowOf(act).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Exports through the title bar and waits for SucExportActivity; returns its path extra. */
    private static String export(VideoEditActivity act, String extra) throws Exception {
        // Child 2 of the title bar is treated as the export button, so this depends on the order
        // of the title bar's children.
        act.titleBar.getChildAt(2).performClick();
        // Export runs off the main thread, so the loop polls for up to 60 s. Each round idles the
        // main looper so posted callbacks run, then pops one started intent; intents for any other
        // activity are discarded.
        long end = System.currentTimeMillis() + 60000;
        Intent next = null;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent i = shadowOf(act).getNextStartedActivity();
            if (i != null && i.getComponent() != null
                    && i.getComponent().getClassName().equals(SucExportActivity.class.getName())) {
                next = i;
                break;
            }
            // Sleeps 20 ms only when no intent was queued, so a backlog of intents is drained
            // without delay.
            Thread.sleep(i == null ? 20 : 0);
        }
        // When no export arrives, the latest toast text is added to the failure message.
        assertNotNull("no export: " + ShadowToast.getTextOfLatestToast(), next);
        String path = next.getStringExtra(extra);
        assertTrue(path.startsWith(LanSongFileUtil.TMP_DIR));
        return path;
    }

    private static MediaInfo probe(String path) {
        MediaInfo info = new MediaInfo(path);
        // prepare() must return true, meaning the file could be read as media.
        assertTrue(info.prepare());
        return info;
    }

    /** The colour of one pixel of the first frame. */
    private int[] pixel(String path, int x, int y) throws Exception {
        File raw = new File(tmp.getRoot(), "px.rgb");
        // Converts the first frame to rgb24 and crops it to the single pixel at (x, y), so the raw
        // file holds exactly three bytes, R, G and B.
        ffmpeg("-i", path, "-vf", "format=rgb24,crop=1:1:" + x + ":" + y, "-frames:v", "1", "-f", "rawvideo", raw.getPath());
        byte[] b = new byte[3];
        try (FileInputStream in = new FileInputStream(raw)) {
            assertEquals(3, in.read(b));
        }
        // Masking with 255 turns a signed byte into the range 0..255; for example, the byte -1
        // becomes 255.
        return new int[]{b[0] & 255, b[1] & 255, b[2] & 255};
    }

    @Test
    public void cutAndSpeedChangeTheDuration() throws Exception {
        VideoEditActivity cut = open(R.string.cut_duration, video);
        // Keeping 0.5 s to 1.5 s of the 2 s clip leaves 1.0 s, checked within 0.15 s.
        cut.seekbarRange.setValue(0.5f, 1.5f);
        String path = export(cut, "dstVideo");
        assertEquals(1.0, probe(path).vDuration, 0.15);
        SucExportActivity suc = Robolectric.buildActivity(SucExportActivity.class,
                new Intent().putExtra("dstVideo", path)).setup().get();
        assertTrue(suc.tvVideoInfo1.getText().toString().startsWith("1.0秒"));

        VideoEditActivity speed = open(R.string.speed, video);
        // Playing the 2 s clip at double speed leaves 1.0 s, and both the video and the audio
        // track must shrink to that length.
        speed.rbSpeed2.setChecked(true);
        MediaInfo fast = probe(export(speed, "dstVideo"));
        assertEquals(1.0, fast.vDuration, 0.15);
        assertEquals(1.0, fast.aDuration, 0.15);
    }

    @Test
    public void scaleRotateAndCropChangeTheSize() throws Exception {
        VideoEditActivity scale = open(R.string.scale, video);
        // Width and height are set separately, so the output need not keep the 4:3 shape; the
        // expected size is exactly 160x100.
        scale.etScaleWidth.setText("160");
        scale.etScaleHeight.setText("100");
        MediaInfo scaled = probe(export(scale, "dstVideo"));
        assertEquals(160, scaled.vWidth);
        assertEquals(100, scaled.vHeight);

        VideoEditActivity rotate = open(R.string.rotate, video);
        // A 270-degree turn swaps the sides, so 320x240 becomes 240x320.
        rotate.rbRotate270.setChecked(true);
        MediaInfo turned = probe(export(rotate, "dstVideo"));
        assertEquals(240, turned.vWidth);
        assertEquals(320, turned.vHeight);

        // With the default crop area, the only requirement is that both sides end up strictly
        // smaller than the source.
        MediaInfo cropped = probe(export(open(R.string.cut_watermark, video), "dstVideo"));
        assertTrue(cropped.vWidth > 0 && cropped.vWidth < 320);
        assertTrue(cropped.vHeight > 0 && cropped.vHeight < 240);
    }

    @Test
    public void watermarkFlipAndBlurPaintThePicture() throws Exception {
        File red = new File(tmp.getRoot(), "red.png");
        ffmpeg("-f", "lavfi", "-i", "color=red:s=32x32", "-frames:v", "1", red.getPath());
        VideoEditActivity mark = open(R.string.add_watermark, video);
        mark.onViewClicked(mark.btnPickImg);
        answerPicker(mark, Uri.fromFile(red));
        // The centre pixel (160, 120) must come out close to pure red, which means the watermark
        // image was drawn over the centre.
        int[] c = pixel(export(mark, "dstVideo"), 160, 120);
        assertTrue(c[0] > 200 && c[1] < 60 && c[2] < 60);

        String flipped = export(open(R.string.h_flip, video), "dstVideo");
        int[] left = pixel(video.getPath(), 20, 60);
        // A horizontal flip moves x to width - 1 - x, so x = 20 on a width of 320 becomes x = 299.
        // Each channel may differ by up to 40 after re-encoding.
        int[] mirrored = pixel(flipped, 299, 60);
        for (int i = 0; i < 3; i++) {
            assertEquals(left[i], mirrored[i], 40);
        }

        // Blurring must keep the full width of 320.
        assertEquals(320, probe(export(open(R.string.blur_watermark, video), "dstVideo")).vWidth);
    }

    @Test
    public void soundIsExtractedAndReplaced() throws Exception {
        // This function reports its output under "dstAudio", and that file must contain audio and
        // no video.
        MediaInfo audio = probe(export(open(R.string.extract_bgm, video), "dstAudio"));
        assertTrue(audio.hasAudio());
        assertFalse(audio.hasVideo());

        File mp3 = new File(tmp.getRoot(), "bgm.mp3");
        // The 880 Hz tone lasts 5 s, longer than the 2 s video.
        ffmpeg("-f", "lavfi", "-i", "sine=frequency=880:duration=5", mp3.getPath());
        VideoEditActivity bgm = open(R.string.add_bgm, video);
        Uri content = Uri.parse("content://media/audio/1");
        // Registering a stream for the content URI lets the editor open it through the content
        // resolver, just as it would a picked media file.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStream(content, new FileInputStream(mp3));
        bgm.onViewClicked(bgm.btnPickAudio);
        answerPicker(bgm, content);
        MediaInfo withBgm = probe(export(bgm, "dstVideo"));
        // The audio must end with the 2 s video rather than run on for the 5 s of the tone.
        assertEquals(2.0, withBgm.aDuration, 0.2);
    }

    @Test
    public void mergePicksBothVideosAndAppends() throws Exception {
        File small = new File(tmp.getRoot(), "small.mp4");
        ffmpeg("-f", "lavfi", "-i", "testsrc=size=160x120:rate=30:duration=1", "-pix_fmt", "yuv420p", small.getPath());
        // No file is passed, so the editor opens a video picker itself; the first answerPicker
        // answers that picker.
        VideoEditActivity merge = open(R.string.merge, null);
        answerPicker(merge, Uri.fromFile(video));
        // The second clip is chosen through the btnPickAudio button.
        merge.onViewClicked(merge.btnPickAudio);
        answerPicker(merge, Uri.fromFile(small));
        MediaInfo merged = probe(export(merge, "dstVideo"));
        // 2 s plus 1 s gives 3 s. The audio must also span 3 s even though the second clip has no
        // audio, and the width of 320 comes from the first clip.
        assertEquals(3.0, merged.vDuration, 0.2);
        assertEquals(3.0, merged.aDuration, 0.2);
        assertEquals(320, merged.vWidth);
    }

    @Test
    public void vipFunctionWhileUnpaidShowsTheVipDialogOnly() throws Exception {
        AppConfig.setVip(RuntimeEnvironment.getApplication(), false);
        VideoEditActivity scale = open(R.string.scale, video);
        scale.etScaleWidth.setText("160");
        scale.etScaleHeight.setText("120");
        // Unpaid, the export click must show a SweetAlertDialog while starting nothing and writing
        // no file.
        scale.titleBar.getChildAt(2).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof SweetAlertDialog && dialog.isShowing());
        assertNull(shadowOf(scale).getNextStartedActivity());
        assertEquals(0, out.list().length);
    }

    @Test
    public void scaleRefusesAnEmptyOrZeroField() throws Exception {
        VideoEditActivity scale = open(R.string.scale, video);
        scale.etScaleWidth.setText("160");
        scale.titleBar.getChildAt(2).performClick();
        // With the height still empty, export stops at the toast that asks for both width and
        // height.
        assertEquals("请输入宽度和高度", ShadowToast.getTextOfLatestToast());
        // A height of 0 must also be refused, without any dialog, started activity or output file.
        scale.etScaleHeight.setText("0");
        scale.titleBar.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(scale).getNextStartedActivity());
        assertEquals(0, out.list().length);
        assertNull(ShadowDialog.getLatestDialog());
    }
}
