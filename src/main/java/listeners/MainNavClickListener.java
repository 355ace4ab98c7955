/*
 * Click listener for MainActivity's navigation, chosen by actionType. With 0 it opens the system
 * Bluetooth settings. With 1 it opens RecordAudioActivity. Any other value opens
 * PressAndHoldActivity after a RECORD_AUDIO check. Actions 1 and above need connected to be true
 * and otherwise only toast statusMessage. Each screen that opens is followed by
 * showInterstitialAd.
 */
package listeners;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.Toast;

import selrario.mictobluetoothspeaker.activitys.MainActivity;
import selrario.mictobluetoothspeaker.activitys.PressAndHoldActivity;
import selrario.mictobluetoothspeaker.activitys.RecordAudioActivity;

public final class MainNavClickListener implements View.OnClickListener {
    public final MainActivity mainActivity;
    public final int actionType;

    public MainNavClickListener(MainActivity mainActivity, int actionType) {
        this.actionType = actionType;
        this.mainActivity = mainActivity;
    }

    @Override
    public void onClick(View v) {
        switch (actionType) {
            case 0:
                // Bluetooth settings open with no connected check and no ad.
                mainActivity.startActivity(new Intent(android.provider.Settings.ACTION_BLUETOOTH_SETTINGS));
                break;
            case 1:
                // When not connected, the toast is the only effect.
                if(!mainActivity.connected){
                    Toast.makeText(mainActivity, mainActivity.statusMessage,Toast.LENGTH_SHORT).show();
                }
                else {
                    // The new screen is started first, then the interstitial ad is requested.
                    mainActivity.startActivity(new Intent(mainActivity, RecordAudioActivity.class));
                    mainActivity.showInterstitialAd();
                }
                break;
            default:
                if(!mainActivity.connected){
                    Toast.makeText(mainActivity, mainActivity.statusMessage,Toast.LENGTH_SHORT).show();
                }
                else {
                    // Without RECORD_AUDIO, the permission and 345 go to ActivityCompat.requestPermissions. The activity
                    // starts, and showInterstitialAd runs, only when it is granted.
                    if(mainActivity.checkPermission(Manifest.permission.RECORD_AUDIO, android.os.Process.myPid(), android.os.Process.myUid()) != PackageManager.PERMISSION_GRANTED) {
                        androidx.core.app.ActivityCompat.requestPermissions(mainActivity,new String[]{Manifest.permission.RECORD_AUDIO},345);
                    }
                    else {
                        mainActivity.startActivity(new Intent(mainActivity, PressAndHoldActivity.class));
                        mainActivity.showInterstitialAd();
                    }
                }
                break;
        }
    }
}
