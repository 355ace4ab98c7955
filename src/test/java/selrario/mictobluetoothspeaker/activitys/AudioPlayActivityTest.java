/*
 * Drives AudioPlayActivity against Robolectric's shadow media player with a registered 100-second
 * file. It advances the main looper's clock so that playback and the activity's progress updates
 * run.
 */
package selrario.mictobluetoothspeaker.activitys;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

import selrario.mictobluetoothspeaker.R;

@RunWith(RobolectricTestRunner.class)
public class AudioPlayActivityTest {
    private static final String PATH = "/sdcard/song.mp3";

    @Before
    public void register() {
        // Gives this path a duration of 100000 ms and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(PATH), new ShadowMediaPlayer.MediaInfo(100000, 0));
    }

    @After
    public void reset() {
        // The loop choice lives in static state that outlives an activity, so it is cleared to
        // keep one test's loop from reaching the next.
        SplashActivity.isLooping = false;
    }

    private ActivityController<AudioPlayActivity> open() {
        ActivityController<AudioPlayActivity> controller = Robolectric.buildActivity(AudioPlayActivity.class,
                new Intent().putExtra("path", PATH)).setup();
        // Fires the prepared callback by hand so the activity sees a prepared player.
        shadowOf(controller.get().player).invokePreparedListener();
        return controller;
    }

    private static void play(AudioPlayActivity activity, long millis) {
        activity.playButton.performClick();
        // Advances the looper's clock by millis, running whatever the activity posts in that time.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void playsFollowsSeeksPausesAndReleases() {
        ActivityController<AudioPlayActivity> controller = open();
        AudioPlayActivity activity = controller.get();
        assertEquals(100000, activity.progressSeek.getMax());
        // 100000 ms is 100 s, shown as 01:40.
        assertEquals("01:40", activity.rightTimer.getText().toString());

        play(activity, 2000);
        assertEquals("Pause", activity.playButton.getText().toString());
        assertEquals(R.drawable.ic_pause, shadowOf(activity.playButton.getCompoundDrawables()[0]).getCreatedFromResId());
        assertEquals(2000, activity.progressSeek.getProgress());
        // A user step of a twentieth of the bar (5 s) seeks the player.
        activity.progressSeek.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        shadowOf(getMainLooper()).idle();
        // 2000 ms played plus the 5000 ms step lands at 7000 ms, 7 whole seconds.
        assertEquals(7, activity.player.getCurrentPosition() / 1000);
        assertEquals("00:07", activity.leftTimer.getText().toString());

        activity.playButton.performClick();
        assertFalse(activity.player.isPlaying());
        assertEquals("Play", activity.playButton.getText().toString());
        play(activity, 0);
        controller.pause();
        assertFalse(activity.player.isPlaying());
        controller.destroy();
        assertNull(activity.player);
    }

    @Test
    public void completionRewindsAndLoopCarriesToTheNextOpening() {
        AudioPlayActivity activity = open().get();
        // 101 s outruns the 100 s track, so playback completes.
        play(activity, 101000);
        assertEquals("Play", activity.playButton.getText().toString());
        assertEquals(0, activity.player.getCurrentPosition());

        activity.loopSwitch.setChecked(true);
        assertTrue(activity.player.isLooping());
        // A fresh opening reads the loop choice left by the previous one.
        AudioPlayActivity next = open().get();
        assertTrue(next.loopSwitch.isChecked());
        // 150 s is past the end, yet with looping on the player is still going.
        play(next, 150000);
        assertTrue(next.player.isPlaying());
    }
}
