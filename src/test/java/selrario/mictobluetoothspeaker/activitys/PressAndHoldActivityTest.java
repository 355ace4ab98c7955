/*
 * Drives the press-and-hold screen by sending raw touch events to its button. A press starts a
 * MediaRecorder writing rcode.3gp in the external cache directory and shows the counter. A release
 * drops the recorder and plays the file back through a MediaPlayer. ShadowMediaPlayer needs media
 * info registered for the path before it can prepare. The second test shadows the recorder with
 * RecordAudioActivityTest.FailingRecorder to check that a failed stop still releases it.
 */
package selrario.mictobluetoothspeaker.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaRecorder;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;

import selrario.mictobluetoothspeaker.R;

@RunWith(RobolectricTestRunner.class)
public class PressAndHoldActivityTest {

    static void touch(View button, int action) {
        // Both touches use the same point (10, 10) and times 0, so only the action differs between
        // press and release.
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10, 10, 0));
    }

    @Test
    public void pressRecordsAndReleasePlaysItBack() {
        PressAndHoldActivity activity = Robolectric.buildActivity(PressAndHoldActivity.class).setup().get();
        String path = activity.getExternalCacheDir().getPath() + "/rcode.3gp";
        // Registers a 1000 ms duration with no preparation delay for the recorded path, so
        // playback can start right after the release.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(1000, 0));
        View button = activity.findViewById(R.id.btnRecord);

        touch(button, MotionEvent.ACTION_DOWN);
        assertEquals("Release To Announce", activity.holdLabel.getText().toString());
        assertEquals(View.VISIBLE, activity.recordCounter.getVisibility());
        assertEquals(path, shadowOf(activity.mediaRecorder).getOutputPath());
        // Running one main-looper task performs the counter's first update. The clock has not
        // moved, so it reads zero elapsed time.
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertEquals("00:00:00", activity.recordCounter.getText().toString());

        touch(button, MotionEvent.ACTION_UP);
        assertEquals("Press & Hold To Speak", activity.holdLabel.getText().toString());
        assertEquals(View.GONE, activity.recordCounter.getVisibility());
        assertNull(activity.mediaRecorder);
        assertEquals(DataSource.toDataSource(path), shadowOf(activity.mediaPlayer).getDataSource());
        assertTrue(activity.mediaPlayer.isPlaying());

        // A new press releases the last player before recording over its file.
        touch(button, MotionEvent.ACTION_DOWN);
        assertNull(activity.mediaPlayer);
        touch(button, MotionEvent.ACTION_UP);

        // A back press finishes the screen.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    @Config(shadows = RecordAudioActivityTest.FailingRecorder.class)
    public void aTapTooShortToRecordStillReleasesTheRecorder() {
        PressAndHoldActivity activity = Robolectric.buildActivity(PressAndHoldActivity.class).setup().get();
        // Setting a data source on this path throws IOException, so playback fails as well, and
        // the test checks that the recorder is still released and cleared.
        ShadowMediaPlayer.addException(DataSource.toDataSource(activity.recordPath), new IOException());
        View button = activity.findViewById(R.id.btnRecord);
        touch(button, MotionEvent.ACTION_DOWN);
        // Kept in a local because the activity clears its field when the button is released.
        MediaRecorder recorder = activity.mediaRecorder;
        touch(button, MotionEvent.ACTION_UP);
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadowOf(recorder).getState());
        assertNull(activity.mediaRecorder);
    }
}
