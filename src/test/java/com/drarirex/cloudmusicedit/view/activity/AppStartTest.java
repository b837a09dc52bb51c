/*
 * A start-up smoke test. It checks that Robolectric built StartApplication from the manifest and
 * published it as the static instance with an object store, and that the launcher activity's bound
 * views are filled. It then prints each visible, non-empty text on that screen to standard output.
 */
package com.drarirex.cloudmusicedit.view.activity;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drarirex.cloudmusicedit.application.StartApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as its host does (StartApplication from the manifest), opens the launcher
 * NewMainActivity and prints the texts on its screen. The README's start command runs this.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void appStartsAndLauncherShowsItsBoundViews() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof StartApplication);
        assertSame(RuntimeEnvironment.getApplication(), StartApplication.instance);
        assertNotNull(StartApplication.instance.getBoxStore());

        NewMainActivity activity = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        // Non-null fields show the view binding ran during setup.
        assertNotNull(activity.mTitle1);
        assertNotNull(activity.mTitle2);
        assertNotNull(activity.mTitle3);
        assertNotNull(activity.mTitle4);
        assertNotNull(activity.mLlMore);
        // onResume sets this text over the layout's own.
        assertTrue(activity.mChatTitle2.getText().toString().equals("视频作品中心"));

        StringBuilder screen = new StringBuilder("NewMainActivity screen:\n");
        printTexts(activity.getWindow().getDecorView(), screen);
        System.out.println(screen);
    }

    /**
     * Walks the view tree depth first; a view that is not VISIBLE is skipped together with all its
     * children, so hidden parts of the screen are never printed.
     */
    private static void printTexts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        // Each TextView with text, buttons included, is printed on its own line, indented by two
        // spaces.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("  ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i), out);
            }
        }
    }
}
