/*
 * Feeds a list of file paths to a RecyclerView, one row per path, with each row filled and given
 * its click on bind. The adapter keeps the caller's list itself rather than a copy, so later
 * changes to that list show only after the adapter is notified.
 */
package adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import selrario.mictobluetoothspeaker.activitys.AudioPlayActivity;

import java.io.File;
import java.util.ArrayList;

/**
 * Lists audio files by their paths: a row shows the file's name, and a tap opens AudioPlayActivity
 * with the path as extra "path".
 */
public class RecordingListAdapter extends RecyclerView.Adapter<RecordingListAdapter.ViewHolder> {
    public final Context context;
    public final ArrayList<String> paths;

    public RecordingListAdapter(Context context, ArrayList<String> paths) {
        this.context = context;
        this.paths = paths;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the parent only supplies layout params here; RecyclerView
        // adds the row itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String path = paths.get(position);
        // Only the last path segment is shown, e.g. /sdcard/song.mp3 shows as song.mp3.
        holder.name.setText(new File(path).getName());
        // The listener is set again on every bind so that a recycled row opens the path it now
        // shows.
        holder.itemView.setOnClickListener(v -> context.startActivity(new Intent(context, AudioPlayActivity.class).putExtra("path", path)));
    }

    @Override
    public int getItemCount() {
        return paths.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView name;

        public ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(android.R.id.text1);
        }
    }
}
