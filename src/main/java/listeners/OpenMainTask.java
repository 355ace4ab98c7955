/*
 * Finishing the splash right after starting MainActivity drops it from the back stack, so Back
 * from the main screen does not return to it.
 */
package listeners;

import android.content.Intent;

import selrario.mictobluetoothspeaker.activitys.MainActivity;
import selrario.mictobluetoothspeaker.activitys.SplashActivity;

/**
 * The splash's delayed move: opens MainActivity and finishes the splash.
 */
public final class OpenMainTask implements Runnable {
    public final SplashActivity activity;

    public OpenMainTask(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }
}
