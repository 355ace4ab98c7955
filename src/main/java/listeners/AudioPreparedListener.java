/*
 * Once AudioPlayActivity's player is prepared, copies its position and duration into the activity.
 * The seek bar's maximum is set to the duration in milliseconds, and rightTimer shows the total
 * time formatted by formatTime.
 */
package listeners;

import android.media.MediaPlayer;

import selrario.mictobluetoothspeaker.activitys.AudioPlayActivity;

public final class AudioPreparedListener implements MediaPlayer.OnPreparedListener {
    public final AudioPlayActivity activity;

    public AudioPreparedListener(AudioPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        activity.currentPosition = activity.player.getCurrentPosition();
        activity.duration = activity.player.getDuration();
        // The maximum is set before the progress so the position falls inside the new range.
        activity.progressSeek.setMax(activity.duration);
        activity.progressSeek.setProgress(activity.currentPosition);
        activity.rightTimer.setText(activity.formatTime(activity.duration));
    }
}
