package com.torrovex.anti;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.LinearLayout;

import com.google.android.gms.ads.e_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    private final MainActivity activity = controller.get();

    @Test
    public void startShowsEnabledButtonsAndTheBannerInAdMob() {
        for (int id : new int[] {R.id.bt, R.id.bt2, R.id.bt3, R.id.btStop}) {
            assertTrue(activity.findViewById(id).isEnabled());
        }
        assertSame(activity.adView, ((LinearLayout) activity.findViewById(R.id.adMob)).getChildAt(0));
    }

    private void backThenClick(int button) {
        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Confirm", shadowOf(dialog).getTitle().toString());
        assertEquals("Exit App?", shadowOf(dialog).getMessage().toString());
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void backThenYesEndsTheActivity() {
        backThenClick(DialogInterface.BUTTON_POSITIVE);
        assertTrue(activity.exiting);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backThenNoLeavesItRunning() {
        backThenClick(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(activity.exiting);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void menuItemEndsTheActivity() {
        RoboMenu menu = new RoboMenu(activity);
        assertTrue(activity.onCreateOptionsMenu(menu));
        assertEquals(1, menu.size());
        activity.onOptionsItemSelected(menu.getItem(0));
        assertTrue(activity.exiting);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void bannerLoadsAFreshRequestOnEveryResume() {
        assertSame(e_2.a, activity.adView.adSize);
        assertEquals("ca-app-pub-0000000000000000/0000000000", activity.adView.client.adUnitId);
        assertEquals(1, activity.adView.client.loaded.size());
        controller.pause().resume();
        assertEquals(2, activity.adView.client.loaded.size());
        assertNotSame(activity.adView.client.loaded.get(0), activity.adView.client.loaded.get(1));
    }
}
