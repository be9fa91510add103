/*
 * Tests the rating prompt by writing the tracker's preference keys directly to fake the days since
 * first launch and the launch count. Each case then calls onLaunch and check on the main activity
 * and inspects the latest dialog. The file and key names repeat those of LaunchTracker, so the two
 * must stay in step.
 */
package com.belvinex.trigonometria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.support.v7.app.AlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LaunchTrackerTest {
    private static final long DAY = 24L * 60 * 60 * 1000;
    private MainActivity activity;
    private SharedPreferences preferences;

    @Before
    public void start() {
        // The main screen has recorded its launch and found no reason to prompt.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        preferences = activity.getSharedPreferences("launch_tracker", 0);
        assertNull(ShadowDialog.getLatestDialog());
    }

    /**
     * days is widened to long before the multiplication, so large spans do not overflow.
     */
    private void launchedSince(int days, int launches) {
        preferences.edit().putLong("first_launch", System.currentTimeMillis() - days * DAY)
                .putInt("launches", launches).apply();
    }

    @Test
    public void promptsOnlyOnceBothThresholdsAreMet() {
        // The three cases pin the expected thresholds: 7 days with 9 launches and 5 days with 20
        // launches show nothing, while 6 days with 10 launches prompts, which means 6 days and 10
        // launches.
        launchedSince(7, 8);
        LaunchTracker.onLaunch(activity);
        LaunchTracker.check(activity);
        assertNull(ShadowDialog.getLatestDialog());

        launchedSince(5, 20);
        LaunchTracker.check(activity);
        assertNull(ShadowDialog.getLatestDialog());

        launchedSince(6, 9);
        LaunchTracker.onLaunch(activity);
        LaunchTracker.check(activity);
        assertNotNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void answeredPromptNeverShowsAgain() {
        for (int button : new int[] {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE}) {
            // Clearing first removes the answered flag left by the previous button.
            preferences.edit().clear().apply();
            launchedSince(10, 10);
            LaunchTracker.check(activity);
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            dialog.getButton(button).performClick();
            // Runs the tasks queued on the main looper before the started activity is read.
            shadowOf(Looper.getMainLooper()).idle();
            Intent store = shadowOf(activity).getNextStartedActivity();
            if (button == DialogInterface.BUTTON_POSITIVE) {
                assertEquals(activity.getString(R.string.app_play_store_link), store.getDataString());
            } else {
                assertNull(store);
            }
            LaunchTracker.onLaunch(activity);
            LaunchTracker.check(activity);
            // The same dialog is still the latest, so the later check showed no new prompt.
            assertSame(dialog, ShadowDialog.getLatestDialog());
        }
    }
}
