/*
 * Tests the recordings screen. It lists the files in SplashActivity.dataDirectory newest first,
 * starts and stops a MediaRecorder take from the record text, asks for RECORD_AUDIO with request
 * code 123 when the permission is missing, and opens AudioPlayActivity for a tapped row. Each test
 * points the static data directory at a fresh temporary folder before any activity is built.
 * open() then waits for the background listing to set the adapter. FailingRecorder, which
 * PressAndHoldActivityTest also uses, lets start fail on demand and makes stop always fail.
 */
package selrario.mictobluetoothspeaker.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaRecorder;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaRecorder;

import java.io.File;

import selrario.mictobluetoothspeaker.R;

@RunWith(RobolectricTestRunner.class)
public class RecordAudioActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void useFolder() {
        // The data directory is set before any activity is built, so both the listing and new
        // takes use the temporary folder, as the output path pattern later confirms.
        SplashActivity.dataDirectory = folder.getRoot().getPath();
    }

    /** A device's recorder whose microphone may be busy and whose takes hold no audio yet. */
    @Implements(MediaRecorder.class)
    public static class FailingRecorder extends ShadowMediaRecorder {
        /**
         * Static and set by the test itself. While it is true, start throws, as when the
         * microphone is in use.
         */
        static boolean busy;

        @Implementation
        protected void start() {
            if (busy) throw new RuntimeException("start failed.");
            super.start();
        }

        @Implementation
        protected void stop() {
            // stop always throws, as it does for a take stopped before it held audio. The activity
            // must still release the recorder and drop the file.
            throw new RuntimeException("stop failed.");
        }
    }

    static RecordAudioActivity open(ActivityController<RecordAudioActivity> controller) throws InterruptedException {
        RecordAudioActivity activity = controller.setup().get();
        // Same polling as MusicListActivityTest.open: up to 200 rounds of 10 ms, idling the main
        // looper each round, until the adapter exists.
        for (int i = 0; i < 200 && activity.adapter == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    @Test
    public void listsNewestFirstRecordsATakeAndOpensIt() throws Exception {
        File older = folder.newFile("REC_1.mp3"), newer = folder.newFile("REC_2.mp3");
        // Modification times of 1,000,000 and 2,000,000 ms make REC_2 the newer file, so it is
        // expected at index 0 and REC_1 at index 1.
        older.setLastModified(1_000_000L);
        newer.setLastModified(2_000_000L);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ActivityController<RecordAudioActivity> controller = Robolectric.buildActivity(RecordAudioActivity.class);
        RecordAudioActivity activity = open(controller);
        assertEquals(View.GONE, activity.findViewById(R.id.progressBar).getVisibility());
        assertEquals(newer.getPath(), activity.recordings.get(0));
        assertEquals(older.getPath(), activity.recordings.get(1));

        TextView record = activity.findViewById(R.id.recordAudioText);
        record.performClick();
        assertTrue(activity.isRecording);
        assertEquals("Stop Recording", record.getText().toString());
        // A new take is named REC_ followed by digits, with a .3gp extension, inside the data
        // directory.
        assertTrue(activity.outputPath.matches(folder.getRoot().getPath() + "/REC_\\d+\\.3gp"));
        // One main-looper task shows the counter and gives its first reading of 00:00:00.
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertEquals(View.VISIBLE, activity.recordingCounter.getVisibility());
        assertEquals("00:00:00", activity.recordingCounter.getText().toString());

        record.performClick();
        assertFalse(activity.isRecording);
        assertEquals("Record new audio", record.getText().toString());
        assertEquals(View.GONE, activity.recordingCounter.getVisibility());
        // The finished take is inserted at index 0, so the list now holds three entries: the new
        // take, REC_2, REC_1.
        assertEquals(activity.outputPath, activity.recordings.get(0));
        assertEquals(3, activity.adapter.getItemCount());

        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.rvList);
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        // Position 1 is REC_2 once the new take sits at 0. The row shows only the file name, while
        // the intent carries the full path.
        TextView row = (TextView) list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("REC_2.mp3", row.getText().toString());
        row.performClick();
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(AudioPlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(newer.getPath(), play.getStringExtra("path"));
    }

    @Test
    public void askingForTheMicrophoneAndLeavingDuringATake() throws Exception {
        ActivityController<RecordAudioActivity> controller = Robolectric.buildActivity(RecordAudioActivity.class);
        RecordAudioActivity activity = open(controller);
        // No permission was granted in this test, so the click only sends a request with code 123.
        activity.findViewById(R.id.recordAudioText).performClick();
        assertEquals(123, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertFalse(activity.isRecording);

        // A denial leaves recording off, and a grant with the same code starts a take without
        // another click.
        activity.onRequestPermissionsResult(123, new String[]{Manifest.permission.RECORD_AUDIO}, new int[]{PackageManager.PERMISSION_DENIED});
        assertFalse(activity.isRecording);
        activity.onRequestPermissionsResult(123, new String[]{Manifest.permission.RECORD_AUDIO}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(activity.isRecording);

        // Pausing mid-take stops it and releases the recorder, and the take still stays in the
        // list at index 0.
        controller.pause();
        assertFalse(activity.isRecording);
        assertNull(activity.recorder);
        assertEquals(activity.outputPath, activity.recordings.get(0));
    }

    @Test
    @Config(shadows = FailingRecorder.class)
    public void aTakeThatFailsIsReleasedAndDropped() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        RecordAudioActivity activity = open(Robolectric.buildActivity(RecordAudioActivity.class));
        TextView record = activity.findViewById(R.id.recordAudioText);
        // With busy false the first start succeeds and only the stop will fail.
        FailingRecorder.busy = false;
        record.performClick();
        MediaRecorder recorder = activity.recorder;
        File take = new File(activity.outputPath);
        // The file is created so that the test can check the failed take's file is deleted.
        take.createNewFile();
        // Stopped at once, before the take held any audio.
        record.performClick();
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadowOf(recorder).getState());
        assertFalse(activity.isRecording);
        assertFalse(take.exists());
        assertTrue(activity.recordings.isEmpty());

        // With busy true, start throws. The activity then returns to its idle text and hidden
        // counter with no recorder kept.
        FailingRecorder.busy = true;
        record.performClick();
        assertFalse(activity.isRecording);
        assertNull(activity.recorder);
        assertEquals("Record new audio", record.getText().toString());
        assertEquals(View.GONE, activity.recordingCounter.getVisibility());
    }
}
