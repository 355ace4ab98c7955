package androidx.emoji2.text;

import android.content.Intent;

import selrario.mictobluetoothspeaker.activitys.MainActivity;
import selrario.mictobluetoothspeaker.activitys.SplashActivity;

/**
 * The splash's delayed move: opens MainActivity and finishes the splash.
 */
public final class k_2 implements Runnable {
    public final SplashActivity activity;

    public k_2(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }
}
