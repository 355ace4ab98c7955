/*
 * Click listener for MainActivity whose behavior depends on actionType. With 0, the mic-to-speaker
 * screen opens when connected is true. Any other value opens the music list once
 * READ_EXTERNAL_STORAGE is granted. The same class serves several buttons, chosen by the value the
 * caller passes in.
 */
package listeners;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.Toast;

import selrario.mictobluetoothspeaker.activitys.MainActivity;
import selrario.mictobluetoothspeaker.activitys.MicToSpeakerActivity;

public final class MainClickListener implements View.OnClickListener {
    public final MainActivity mainActivity;
    public final int actionType;

    /**
     * actionType 0 selects the mic screen; every other value falls to the music list branch.
     */
    public MainClickListener(MainActivity mainActivity, int actionType) {
        this.actionType = actionType;
        this.mainActivity = mainActivity;
    }

    @Override
    public void onClick(View v) {
        switch (actionType) {
            case 0:
                // When not ready, only the statusMessage toast shows. showInterstitialAd runs
                // after startActivity.
                if (!mainActivity.connected) {
                    // statusMessage gives the reason shown to the user, and nothing else happens
                    // on this click.
                    Toast.makeText(mainActivity, mainActivity.statusMessage, Toast.LENGTH_SHORT).show();
                } else {
                    mainActivity.startActivity(new Intent(mainActivity, MicToSpeakerActivity.class));
                    mainActivity.showInterstitialAd();
                }
                break;
            default:
                // Checked on every click. Without READ_EXTERNAL_STORAGE, the permission and 234 go
                // to ActivityCompat.requestPermissions instead of openMusicList.
                if(mainActivity.checkPermission(Manifest.permission.READ_EXTERNAL_STORAGE, android.os.Process.myPid(), android.os.Process.myUid()) != PackageManager.PERMISSION_GRANTED) {
                    // The user's answer reaches the activity's onRequestPermissionsResult with
                    // code 234. This click does nothing more, so opening the list depends on that
                    // callback or a later click.
                    androidx.core.app.ActivityCompat.requestPermissions(mainActivity,new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},234);
                }
                else {
                    mainActivity.openMusicList();
                }
                break;
        }
    }
}
