/*
 * Works on state owned by PressAndHoldActivity: the label, the record counter and its timer, the
 * recorder, the player and recordPath. A press releases any earlier playback, resets startTime and
 * elapsedTime, shows the counter, and starts the timer updates. It then sets up a MediaRecorder
 * for 3GPP AMR-NB microphone audio. A release or cancel stops and frees the recorder, hides the
 * counter, and cancels the timer updates. It then plays the file through a new MediaPlayer kept on
 * the activity.
 */
package listeners;

import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import selrario.mictobluetoothspeaker.activitys.PressAndHoldActivity;

import java.io.IOException;

/**
 * Recording starts to recordPath on press, and the recording plays back on release, or when the
 * gesture is cancelled. Returning true consumes every event, so the view does no click handling.
 */
public final class PressToSpeakTouchListener implements View.OnTouchListener {
    public final PressAndHoldActivity activity;

    public PressToSpeakTouchListener(PressAndHoldActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                activity.holdLabel.setText("Release To Announce");
                // Frees the previous playback so recording does not overlap it.
                activity.releasePlayer();
                try {
                    activity.elapsedTime = 0L;
                    activity.startTime = SystemClock.uptimeMillis();
                    activity.recordCounter.setVisibility(View.VISIBLE);
                    activity.handler.postDelayed(activity.timerUpdater,0);
                    // MediaRecorder needs this order (source, output format, encoder, file,
                    // prepare, start). Calling them out of order throws IllegalStateException.
                    activity.mediaRecorder = new MediaRecorder();
                    activity.mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                    activity.mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
                    activity.mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
                    activity.mediaRecorder.setOutputFile(activity.recordPath);
                    activity.mediaRecorder.prepare();
                    activity.mediaRecorder.start();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                activity.holdLabel.setText("Press & Hold To Speak");
                try {
                    // stop() throws RuntimeException when nothing valid was recorded, as on a very
                    // short tap. That case is silent; the recorder is released all the same.
                    activity.mediaRecorder.stop();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                } catch (RuntimeException e) {
                }
                // Released and cleared whether or not stop() succeeded, so every press gets a new
                // recorder.
                activity.mediaRecorder.release();
                activity.mediaRecorder = null;
                activity.recordCounter.setVisibility(View.GONE);
                // Stops the timer updates that the press posted.
                activity.handler.removeCallbacks(activity.timerUpdater);
                try {
                    // A new player is made on every release and prepared synchronously before
                    // start. An IOException is only printed, leaving the new player unstarted.
                    activity.mediaPlayer = new MediaPlayer();
                    activity.mediaPlayer.setDataSource(activity.recordPath);
                    activity.mediaPlayer.prepare();
                    activity.mediaPlayer.start();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
        }
        return true;
    }
}
