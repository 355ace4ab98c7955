/*
 * Click listener for the mic-to-speaker screen, with the behavior fixed by the constructor used.
 * With actionType 0 it starts or stops speaking through MicToSpeakerActivity once RECORD_AUDIO is
 * granted. With actionType 1 it dismisses a dialog. target is stored as Object and cast back in
 * each case.
 */
package listeners;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.view.View;

import selrario.mictobluetoothspeaker.activitys.MicToSpeakerActivity;

public final class MicClickListener implements View.OnClickListener {
    public final Object target;
    public final int actionType;

    public MicClickListener(MicToSpeakerActivity activity) {
        actionType = 0;
        target = activity;
    }

    public MicClickListener(Dialog dialog) {
        actionType = 1;
        target = dialog;
    }

    @Override
    public void onClick(View v) {
        switch (actionType) {
            case 0:
                MicToSpeakerActivity activity = (MicToSpeakerActivity) target;
                // Without RECORD_AUDIO, nothing toggles; the permission and 83 go to ActivityCompat.requestPermissions.
                if(activity.checkPermission(Manifest.permission.RECORD_AUDIO, android.os.Process.myPid(), android.os.Process.myUid()) != PackageManager.PERMISSION_GRANTED) {
                    androidx.core.app.ActivityCompat.requestPermissions(activity,new String[]{Manifest.permission.RECORD_AUDIO},83);
                }
                else {
                    // isRecording is flipped before stopSpeaking or startSpeaking runs, so those
                    // methods see the new state.
                    if (activity.isRecording) {
                        activity.isRecording = false;
                        activity.stopSpeaking();
                    } else {
                        activity.isRecording = true;
                        activity.startSpeaking();
                    }
                }
                break;
            // Reached only with actionType 1, set by the Dialog constructor.
            default:
                ((Dialog) target).dismiss();
                break;
        }
    }
}
