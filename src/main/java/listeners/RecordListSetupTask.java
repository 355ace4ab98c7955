/*
 * Shows RecordAudioActivity's recordings once they are ready. It hides the progress bar, gives
 * rvList a vertical, non-reversed LinearLayoutManager, and attaches a new RecordingListAdapter
 * over activity.recordings. The adapter is stored on the activity so other code can reach it. The
 * task touches views, so it has to run on the main thread.
 */
package listeners;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.RecordingListAdapter;

import selrario.mictobluetoothspeaker.R;
import selrario.mictobluetoothspeaker.activitys.RecordAudioActivity;

public final class RecordListSetupTask implements Runnable {
    public final RecordAudioActivity activity;
    public final ProgressBar progressBar;

    public RecordListSetupTask(RecordAudioActivity activity, ProgressBar progressBar) {
        this.activity = activity;
        this.progressBar = progressBar;
    }

    @Override
    public void run() {
        progressBar.setVisibility(View.GONE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, RecyclerView.VERTICAL, false);
        RecyclerView rvList = activity.findViewById(R.id.rvList);
        rvList.setLayoutManager(layoutManager);
        // Built from the activity's list at the time the task runs.
        activity.adapter = new RecordingListAdapter(activity, activity.recordings);
        rvList.setAdapter(activity.adapter);
    }
}
