/*
 * Checks MainActivity's startup views, exit through the confirmation dialog or the options menu,
 * and the banner's reload on resume. Each test gets its own activity, already taken through
 * create, start and resume by the controller field. The exit tests register lifecycle callbacks
 * that count destroys. They then drive the rest of the lifecycle themselves and check the exiting
 * flag after destroy. Ad requests are counted from the "Ads" log tag that Robolectric's ShadowLog
 * keeps.
 */
package com.torrovex.anti;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Looper;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdSize;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * setup() runs create, start, postCreate, resume and makes the activity visible, so every test
     * starts from a resumed activity.
     */
    private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    private final MainActivity activity = controller.get();

    @Test
    public void startShowsEnabledButtonsAndTheBannerInAdMob() {
        for (int id : new int[] {R.id.bt, R.id.bt2, R.id.bt3, R.id.btStop}) {
            assertTrue(activity.findViewById(id).isEnabled());
        }
        // The banner must be the first child of the adMob container, the same object the activity
        // keeps in adView.
        assertSame(activity.adView, ((LinearLayout) activity.findViewById(R.id.adMob)).getChildAt(0));
    }

    /**
     * Starts at zero for each test instance and is bumped only by the callback countDestroys
     * registers.
     */
    private int destroyed;

    private void countDestroys() {
        // Callbacks on the Application see every activity's destroy, but only this activity is
        // built in these tests.
        activity.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity a, Bundle b) {}
            public void onActivityStarted(Activity a) {}
            public void onActivityResumed(Activity a) {}
            public void onActivityPaused(Activity a) {}
            public void onActivityStopped(Activity a) {}
            public void onActivitySaveInstanceState(Activity a, Bundle b) {}
            public void onActivityDestroyed(Activity a) { destroyed++; }
        });
    }

    // The framework destroys a finishing activity once, so its destroy callbacks run once.
    private void assertFinishedAndDestroyedOnce() {
        assertTrue(activity.isFinishing());
        // Under Robolectric a finishing activity is not torn down by itself, so the controller
        // drives pause, stop and destroy here. The count then shows whether the activity's own
        // code added a second destroy.
        controller.pause().stop().destroy();
        assertTrue(activity.exiting);
        assertEquals(1, destroyed);
    }

    private void backThenClick(int button) {
        countDestroys();
        activity.onBackPressed();
        // Reads the last dialog Robolectric saw shown, which must be the one onBackPressed opened,
        // since the title and message are checked next.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Confirm", shadowOf(dialog).getTitle().toString());
        assertEquals("Exit App?", shadowOf(dialog).getMessage().toString());
        dialog.getButton(button).performClick();
        // Runs the main-looper tasks the button click posted, so their effects have happened
        // before the test asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void backThenYesEndsTheActivity() {
        backThenClick(DialogInterface.BUTTON_POSITIVE);
        assertFinishedAndDestroyedOnce();
    }

    @Test
    public void backThenNoLeavesItRunning() {
        backThenClick(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(activity.exiting);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void menuItemEndsTheActivity() {
        countDestroys();
        RoboMenu menu = new RoboMenu(activity);
        assertTrue(activity.onCreateOptionsMenu(menu));
        // Exactly one item is expected, and menuItemEndsTheActivity selects it at index 0.
        assertEquals(1, menu.size());
        activity.onOptionsItemSelected(menu.getItem(0));
        assertFinishedAndDestroyedOnce();
    }

    private long adRequestsStarted() {
        // Counts only "Ads" log entries whose message is exactly "Starting ad request.", so other
        // ad log lines don't count.
        return ShadowLog.getLogsForTag("Ads").stream().filter(log -> log.msg.equals("Starting ad request.")).count();
    }

    @Test
    public void bannerLoadsARequestOnEveryResume() {
        assertEquals(AdSize.BANNER, activity.adView.getAdSize());
        // The unit id must match this exact string.
        assertEquals("ca-app-pub-0000000000000000/0000000000", activity.adView.getAdUnitId());
        // One request comes from the resume inside setup(). The pause and resume below must add a
        // second, giving 2.
        assertEquals(1, adRequestsStarted());
        controller.pause().resume();
        assertEquals(2, adRequestsStarted());
    }
}
