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
        // getDuration and getCurrentPosition are in milliseconds, so the seek bar's max and
        // progress share one unit.
        activity.currentPosition = activity.mediaPlayer.getCurrentPosition();
        activity.duration = activity.mediaPlayer.getDuration();
        activity.seekBar.setMax(activity.duration);
        activity.seekBar.setProgress(activity.currentPosition);
        activity.durationText.setText(activity.formatTime(activity.duration));
    }
}
