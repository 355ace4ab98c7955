/*
 * The directory scan and sort happen on whatever thread calls run, and only the view work goes to
 * the main thread through RecordListSetupTask. recordings is assigned before the post, so that
 * task finds the new list.
 */
package listeners;

import android.os.Handler;
import android.os.Looper;
import android.widget.ProgressBar;

import selrario.mictobluetoothspeaker.activitys.RecordAudioActivity;
import selrario.mictobluetoothspeaker.activitys.SplashActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

/**
 * Off the main thread: fills activity.recordings with the files in SplashActivity.dataDirectory,
 * newest first, then posts RecordListSetupTask on the main looper.
 */
public final class RecordingLoadTask implements Runnable {
    public final RecordAudioActivity activity;
    public final ProgressBar progressBar;

    public RecordingLoadTask(RecordAudioActivity activity, ProgressBar progressBar) {
        this.activity = activity;
        this.progressBar = progressBar;
    }

    @Override
    public void run() {
        ArrayList<String> recordings = new ArrayList<>();
        // Directories are skipped. listFiles gives null when the folder is missing or unreadable,
        // which leaves the list empty.
        File[] files = new File(SplashActivity.dataDirectory).listFiles(File::isFile);
        if (files != null) {
            // Newest first: a file modified at time 200 comes before one modified at 100.
            Arrays.sort(files, Comparator.comparingLong(File::lastModified).reversed());
            for (File file : files) {
                recordings.add(file.getPath());
            }
        }
        activity.recordings = recordings;
        new Handler(Looper.getMainLooper()).post(new RecordListSetupTask(activity, progressBar));
    }
}
