/*
 * Switch listener used by two screens, chosen by the constructor. For AudioPlayActivity
 * (actionType 0) it sets looping. For MicToSpeakerActivity (actionType 1) it sets the channel
 * configuration and restarts speaking if recording is on.
 */
package listeners;

import android.widget.CompoundButton;

import selrario.mictobluetoothspeaker.activitys.AudioPlayActivity;
import selrario.mictobluetoothspeaker.activitys.MicToSpeakerActivity;
import selrario.mictobluetoothspeaker.activitys.SplashActivity;

public final class ToggleCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final Object target;
    public final int actionType;

    public ToggleCheckListener(MicToSpeakerActivity activity) {
        actionType = 1;
        target = activity;
    }

    public ToggleCheckListener(AudioPlayActivity activity) {
        actionType = 0;
        target = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (actionType) {
            case 0:
                AudioPlayActivity audioPlayActivity = (AudioPlayActivity) target;
                // The static SplashActivity.isLooping also mirrors this switch, so its value
                // outlives this activity.
                SplashActivity.isLooping = isChecked;
                audioPlayActivity.player.setLooping(isChecked);
                // While playing, it starts again and reposts progressUpdater with no delay so
                // progress updates keep running.
                if (audioPlayActivity.player.isPlaying()) {
                    audioPlayActivity.player.start();
                    audioPlayActivity.handler.postDelayed(audioPlayActivity.progressUpdater, 0);
                }
                break;
            // Reached only with actionType 1, set by the MicToSpeakerActivity constructor.
            default:
                MicToSpeakerActivity activity = (MicToSpeakerActivity) target;
                // 3 = stereo, 2 = mono channel configuration
                activity.channels = isChecked ? 3 : 2;
                // A restart applies the new channel value at once. When not recording, the value
                // just waits in the field.
                if (activity.isRecording) {
                    activity.stopSpeaking();
                    activity.startSpeaking();
                }
                break;
        }
    }
}
