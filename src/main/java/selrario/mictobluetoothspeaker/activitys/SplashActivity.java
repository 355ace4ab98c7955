/*
 * Splash screen that creates the app's data folder in external cache storage and opens the next
 * screen after 1.5 seconds through OpenMainTask. It also holds static state that other screens
 * read: dataDirectory for recording paths, volumeLevel for the music-stream level and isLooping.
 */
package selrario.mictobluetoothspeaker.activitys;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import listeners.OpenMainTask;

import androidx.appcompat.app.AppCompatActivity;

import selrario.mictobluetoothspeaker.R;

import java.io.File;

public class SplashActivity extends AppCompatActivity {
    /**
     * Set in onCreate to <external cache>/<app name>. RecordAudioActivity builds its file paths
     * from it.
     */
    public static String dataDirectory;
    public Handler handler;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        dataDirectory = getExternalCacheDir().getPath() + "/" + getResources().getString(R.string.app_name);
        File dataDirFile = new File(dataDirectory);
        // mkdirs also creates any missing parent folders.
        if (!dataDirFile.exists()) dataDirFile.mkdirs();
        handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen before 1500 ms have passed cancels the pending navigation.
        handler.removeCallbacks(navigateRunnable);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Removing first means repeated onResume calls leave only one pending navigation.
        handler.removeCallbacks(navigateRunnable);
        handler.postDelayed(navigateRunnable, 1500);
    }

    public Runnable navigateRunnable = new OpenMainTask(this);

    public static boolean isLooping = false;
    /**
     * Starting music-stream index, overwritten by the volume bars on the other screens.
     */
    public static int volumeLevel = 12;
}
