/*
 * Touches views, so it has to run on the main thread, and it finds rvList through the activity, so
 * the activity's layout must already be set when it runs.
 */
package listeners;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.RecordingListAdapter;

import selrario.mictobluetoothspeaker.R;
import selrario.mictobluetoothspeaker.activitys.MusicListActivity;

import java.util.ArrayList;

/**
 * Posted by MediaScanTask on the main looper: hides the progress bar and lists the tracks.
 */
public final class MusicListSetupTask implements Runnable {
    public final MusicListActivity activity;
    public final ProgressBar progressBar;
    public final ArrayList<String> tracks;

    public MusicListSetupTask(MusicListActivity activity, ProgressBar progressBar, ArrayList<String> tracks) {
        this.activity = activity;
        this.progressBar = progressBar;
        this.tracks = tracks;
    }

    @Override
    public void run() {
        progressBar.setVisibility(View.GONE);
        RecyclerView rvList = activity.findViewById(R.id.rvList);
        rvList.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        // Each run makes a new adapter over the same tracks list without copying it, so running
        // again replaces what the list shows.
        rvList.setAdapter(new RecordingListAdapter(activity, tracks));
    }
}
