/*
 * Tests the microphone-to-speaker screen under Robolectric. Each test builds and sets up a fresh
 * activity, grants RECORD_AUDIO where it needs to, then clicks the record button and checks the
 * SpeakerThread, the button text and the elapsed-time counter. Fake microphone bytes come from a
 * ShadowAudioRecord source provider, and what is played is caught by a ShadowAudioTrack listener.
 * Audio moves on the speaker thread, so the test waits on a latch before it reads what was heard.
 */
package selrario.mictobluetoothspeaker.activitys;

import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.media.AudioManager;
import android.media.MediaRecorder;
import android.view.View;
import android.widget.CompoundButton;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import audio.SpeakerThread;
import selrario.mictobluetoothspeaker.R;

@RunWith(RobolectricTestRunner.class)
public class MicToSpeakerActivityTest {
    private ActivityController<MicToSpeakerActivity> controller;
    private MicToSpeakerActivity activity;

    @Before
    public void open() {
        // The controller and activity are rebuilt before every test, so a thread or view state
        // from one test never carries into the next one.
        controller = Robolectric.buildActivity(MicToSpeakerActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void stopThreads() {
        // isRunning is a static flag on SpeakerThread. Clearing it after each test, even one whose
        // assertions failed, ends any capture loop that is still running.
        SpeakerThread.isRunning = false;
    }

    private void grant() {
        // The grant goes on the application's shadow. Without it, a click only asks for the
        // permission and starts nothing, as askedPermissionStartsOnGrantAndPauseStops shows.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
    }

    @Test
    public void micSamplesReachTheSpeakerUntilStopped() throws Exception {
        byte[] fed = {1, 2, 3, 4};
        // The source hands out fed on the first read and returns 0 on every later read, so one
        // chunk of four bytes reaches the track.
        ShadowAudioRecord.setSourceProvider(record -> new ShadowAudioRecord.AudioRecordSource() {
            boolean sent;

            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                if (sent) return 0;
                sent = true;
                System.arraycopy(fed, 0, data, offset, fed.length);
                return fed.length;
            }
        });
        // Holds the written bytes, the volume stream and the channel count, all captured on the
        // audio thread and read only after the latch opens.
        Object[] heard = new Object[3];
        CountDownLatch written = new CountDownLatch(1);
        ShadowAudioTrack.addAudioDataListener((track, data, format) -> {
            heard[0] = data;
            heard[1] = track.getAudioAttributes().getVolumeControlStream();
            heard[2] = format.getChannelCount();
            written.countDown();
        });
        grant();
        activity.recordButton.performClick();
        // await returns false if no write comes within 5 seconds, and that fails this assertion
        // instead of letting the test hang.
        assertTrue(written.await(5, TimeUnit.SECONDS));
        assertEquals("Stop Speaking", activity.recordButton.getText().toString());
        // 3725 s is 3600 + 120 + 5, one hour, two minutes and five seconds, so the counter is
        // expected to show 01:02:05.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(3725));
        // The button's new text lays the screen out first, then the timer runs.
        shadowOf(getMainLooper()).runOneTask();
        shadowOf(getMainLooper()).runOneTask();
        assertEquals("01:02:05", activity.recordCounter.getText().toString());

        activity.recordButton.performClick();
        // The thread is already dead when the second click returns, so stopping waits for the
        // thread to end.
        assertFalse(activity.speaker.isAlive());
        assertEquals(View.GONE, activity.recordCounter.getVisibility());
        assertEquals("Start Speaking", activity.recordButton.getText().toString());
        assertArrayEquals(fed, (byte[]) heard[0]);
        // Music stream, and the screen's first value 10 plays mono.
        assertEquals(AudioManager.STREAM_MUSIC, heard[1]);
        assertEquals(1, heard[2]);
    }

    @Test
    public void switchesRestartARunningCapture() {
        grant();
        activity.recordButton.performClick();
        SpeakerThread first = activity.speaker;
        ((CompoundButton) activity.findViewById(R.id.swHighQuality)).setChecked(true);
        assertFalse(first.isAlive());
        assertTrue(activity.speaker.isAlive());
        assertEquals(3, activity.speaker.channels);

        CompoundButton echo = activity.findViewById(R.id.swEchoNoise);
        // After the echo switch goes on and back off, the restarted thread records from
        // VOICE_COMMUNICATION.
        echo.setChecked(true);
        echo.setChecked(false);
        assertEquals(MediaRecorder.AudioSource.VOICE_COMMUNICATION, activity.speaker.audioSource);
    }

    @Test
    public void askedPermissionStartsOnGrantAndPauseStops() {
        // No grant has been made yet, so the click only sends a permission request with code 83
        // and leaves speaker null.
        activity.recordButton.performClick();
        assertEquals(83, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertNull(activity.speaker);

        grant();
        // The result carries the same code 83 as the request, and the grant alone starts the
        // thread without another click.
        activity.onRequestPermissionsResult(83, new String[]{Manifest.permission.RECORD_AUDIO}, new int[]{PERMISSION_GRANTED});
        SpeakerThread thread = activity.speaker;
        assertTrue(thread.isAlive());
        // Pausing the activity ends the running thread and puts the button back to its start text.
        controller.pause();
        assertFalse(thread.isAlive());
        assertEquals("Start Speaking", activity.recordButton.getText().toString());
    }
}
