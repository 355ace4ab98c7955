/*
 * Listens for the end of playback on AudioPlayActivity's player. It resets the button to Play with
 * the play icon and seeks back to 0, so the next start begins from the start of the track.
 */
package listeners;

import android.media.MediaPlayer;

import selrario.mictobluetoothspeaker.R;
import selrario.mictobluetoothspeaker.activitys.AudioPlayActivity;

public final class AudioCompletionListener implements MediaPlayer.OnCompletionListener {
    public final AudioPlayActivity activity;

    public AudioCompletionListener(AudioPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        activity.playButton.setText("Play");
        activity.playButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_play, 0, 0, 0);
        activity.player.seekTo(0);
    }
}
