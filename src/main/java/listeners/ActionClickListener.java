/*
 * One click listener shared by three screens, with the behavior fixed by the constructor used.
 * actionType 0 toggles AudioPlayActivity playback between play and pause and updates the button to
 * match. actionType 1 toggles recording in RecordAudioActivity. actionType 2 dismisses a dialog.
 * Because target is stored as Object, each case casts it back to the type its constructor took.
 */
package listeners;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.view.View;

import selrario.mictobluetoothspeaker.R;
import selrario.mictobluetoothspeaker.activitys.AudioPlayActivity;
import selrario.mictobluetoothspeaker.activitys.RecordAudioActivity;

public final class ActionClickListener implements View.OnClickListener {
    public final Object target;
    public final int actionType;

    public ActionClickListener(AudioPlayActivity activity) {
        actionType = 0;
        target = activity;
    }

    public ActionClickListener(RecordAudioActivity activity) {
        actionType = 1;
        target = activity;
    }

    public ActionClickListener(Dialog dialog) {
        actionType = 2;
        target = dialog;
    }

    @Override
    public void onClick(View v) {
        switch (actionType) {
            case 0:
                AudioPlayActivity audioPlayActivity = (AudioPlayActivity) target;
                // Pauses only when a player exists and is playing. Every other case, including a
                // paused or finished player, starts playback.
                if (audioPlayActivity.player != null && audioPlayActivity.player.isPlaying()) {
                    // If pause() throws IllegalStateException, the trace is printed and the button
                    // keeps its Pause look.
                    try {
                        audioPlayActivity.player.pause();
                        audioPlayActivity.playButton.setText("Play");
                        audioPlayActivity.playButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_play, 0, 0, 0);
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                    }
                } else {
                    audioPlayActivity.player.start();
                    // A delay of 0 runs progressUpdater on the handler's next turn, restarting the
                    // progress updates that playback drives.
                    audioPlayActivity.handler.postDelayed(audioPlayActivity.progressUpdater, 0);
                    audioPlayActivity.playButton.setText("Pause");
                    audioPlayActivity.playButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_pause, 0, 0, 0);
                }
                break;
            case 1:
                RecordAudioActivity recordAudioActivity = (RecordAudioActivity) target;
                // Toggles only when RECORD_AUDIO is granted. Otherwise the permission and 123 go
                // to ActivityCompat.requestPermissions and nothing toggles.
                if(recordAudioActivity.checkPermission(Manifest.permission.RECORD_AUDIO, android.os.Process.myPid(), android.os.Process.myUid()) != PackageManager.PERMISSION_GRANTED) {
                    androidx.core.app.ActivityCompat.requestPermissions(recordAudioActivity,new String[]{Manifest.permission.RECORD_AUDIO},123);
                }
                else {
                    // The current isRecording value is passed in, so toggleRecording decides the
                    // direction from it.
                    recordAudioActivity.toggleRecording(recordAudioActivity.isRecording);
                }
                break;
            // Reached only with actionType 2, which only the Dialog constructor sets.
            default:
                ((Dialog) target).dismiss();
                break;
        }
    }
}
