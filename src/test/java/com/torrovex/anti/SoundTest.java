/*
 * Checks that the sound buttons start BackgroundRainService with the chosen sound, and that stop,
 * taps while playing and destroy behave as expected. Robolectric only records started services, so
 * the test plays the host. It finds the started intent, builds the service from it with a
 * ServiceController, and sets the running-services list the activity checks. The @Before step
 * registers media info for each raw sound so ShadowMediaPlayer accepts them. It also resets the
 * static soundChoice, which would otherwise carry over between tests.
 */
package com.torrovex.anti;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningServiceInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.widget.Button;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class SoundTest {
    private final MainActivity activity = Robolectric.setupActivity(MainActivity.class);
    private final ShadowApplication host = shadowOf(activity.getApplication());
    private final Button[] sounds = {
        activity.findViewById(R.id.bt), activity.findViewById(R.id.bt2), activity.findViewById(R.id.bt3)};
    /**
     * The first button's colour before any click, kept as the baseline that a tap ignored while
     * playing must leave unchanged.
     */
    private final int black = sounds[0].getCurrentTextColor();
    private final ComponentName soundService = new ComponentName(activity, BackgroundRainService.class);

    @Before
    public void registerSounds() {
        for (int sound : new int[] {R.raw.anti, R.raw.anti2, R.raw.anti3}) {
            // Without a registered MediaInfo for a data source, ShadowMediaPlayer rejects that
            // source, so each sound the service might play is registered first.
            ShadowMediaPlayer.addMediaInfo(source(sound), new ShadowMediaPlayer.MediaInfo());
        }
        // soundChoice is static and outlives a test, so it is reset to 1;
        // tapWhilePlayingAndStopWhileIdleChangeNothing relies on that value to show a tap changed
        // nothing.
        BackgroundRainService.soundChoice = 1;
    }

    private static DataSource source(int sound) {
        // Builds the resource URI from the package name and the numeric raw id, so
        // source(R.raw.anti2) equals what the service set for that resource.
        return DataSource.toDataSource("android.resource://com.torrovex.anti/" + sound);
    }

    /** The host's part: the running-services list. */
    private void listRunning(boolean running) {
        RunningServiceInfo info = new RunningServiceInfo();
        info.service = soundService;
        // Replaces the whole list: a single entry for the sound service when running, empty
        // otherwise.
        shadowOf((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE))
                .setServices(running ? Collections.singletonList(info) : Collections.emptyList());
    }

    /** The next intent started for the sound service, past the one the ad SDK binds of its own. */
    private Intent nextStartedSoundService() {
        Intent started = host.getNextStartedService();
        // Skips intents for other components. It returns null once the queue is empty, which lets
        // callers assert that no sound service was started.
        while (started != null && !soundService.equals(started.getComponent())) {
            started = host.getNextStartedService();
        }
        return started;
    }

    /** The host's part: the service made from the started intent, then listed as running. */
    private ServiceController<BackgroundRainService> runStartedService() {
        Intent started = nextStartedSoundService();
        // Intent does not override equals, so this holds only if the recorded intent is the
        // activity's own serviceIntent object.
        assertEquals(activity.serviceIntent, started);
        ServiceController<BackgroundRainService> service =
                Robolectric.buildService(BackgroundRainService.class, started).create().startCommand(0, 1);
        // Listed as running only after start, so later taps and stop see a running service.
        listRunning(true);
        return service;
    }

    @Test
    public void soundButtonPlaysItsSoundLooping() {
        sounds[1].performClick();
        // Clicking the second button (index 1) sets soundChoice to 2, one more than the index.
        assertEquals(2, BackgroundRainService.soundChoice);
        assertEquals(Color.RED, sounds[1].getCurrentTextColor());
        for (Button button : sounds) {
            assertFalse(button.isEnabled());
        }
        BackgroundRainService service = runStartedService().get();
        assertEquals(source(R.raw.anti2), shadowOf(service.player).getDataSource());
        assertTrue(service.player.isPlaying());
        assertTrue(service.player.isLooping());
    }

    @Test
    public void stopEnablesTheButtonsAndStopsTheService() {
        sounds[2].performClick();
        runStartedService();
        activity.findViewById(R.id.btStop).performClick();
        for (Button button : sounds) {
            assertTrue(button.isEnabled());
            // Checked against Color.BLACK itself, not the saved baseline.
            assertEquals(Color.BLACK, button.getCurrentTextColor());
        }
        // Stop must ask the host to stop the same intent the activity started.
        assertEquals(activity.serviceIntent, host.getNextStoppedService());
    }

    @Test
    public void tapWhilePlayingAndStopWhileIdleChangeNothing() {
        // With the service listed as running, a tap must start nothing and leave soundChoice,
        // enabled state and colour unchanged.
        listRunning(true);
        sounds[2].performClick();
        assertNull(nextStartedSoundService());
        assertEquals(1, BackgroundRainService.soundChoice);
        assertTrue(sounds[2].isEnabled());
        assertEquals(black, sounds[2].getCurrentTextColor());

        listRunning(false);
        // With nothing listed, the tap disables the buttons and marks this one red; stop then
        // records no stop and leaves that state as it is.
        sounds[0].performClick();
        activity.findViewById(R.id.btStop).performClick();
        assertNull(host.getNextStoppedService());
        assertFalse(sounds[0].isEnabled());
        assertEquals(Color.RED, sounds[0].getCurrentTextColor());
    }

    @Test
    public void destroyStopsAndReleasesThePlayer() {
        sounds[0].performClick();
        ServiceController<BackgroundRainService> service = runStartedService();
        ShadowMediaPlayer player = shadowOf(service.get().player);
        assertEquals(State.STARTED, player.getState());
        service.destroy();
        // Destroying the service must stop and release the player, which ShadowMediaPlayer reports
        // as END, after STARTED before.
        assertEquals(State.END, player.getState());
    }
}
