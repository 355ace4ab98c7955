/*
 * Switch listener that picks MicToSpeakerActivity's audio source: MIC when checked and
 * VOICE_COMMUNICATION when not. While recording is on, it stops and restarts speaking so the
 * change is applied at once.
 */
package listeners;

import android.media.MediaRecorder;
import android.widget.CompoundButton;

import selrario.mictobluetoothspeaker.activitys.MicToSpeakerActivity;

public final class MicModeCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final MicToSpeakerActivity activity;

    public MicModeCheckListener(MicToSpeakerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.audioSource = isChecked ? MediaRecorder.AudioSource.MIC : MediaRecorder.AudioSource.VOICE_COMMUNICATION;
        // When not recording, only the field changes and nothing restarts.
        if (activity.isRecording) {
            activity.stopSpeaking();
            activity.startSpeaking();
        }
    }
}
