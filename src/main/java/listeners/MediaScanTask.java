/*
 * Builds the list of audio files known to the device's media store and hands it to the UI. Each
 * row's DATA path is kept only when the file there has a non-zero length. The finished list is
 * then posted with the activity and progress bar to the main thread, where MusicListSetupTask uses
 * them. The query and file checks run on whichever thread calls run().
 */
package listeners;

import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.ProgressBar;

import selrario.mictobluetoothspeaker.activitys.MusicListActivity;

import java.io.File;
import java.util.ArrayList;

public final class MediaScanTask implements Runnable {
    public final MusicListActivity activity;
    public final ProgressBar progressBar;

    public MediaScanTask(MusicListActivity activity, ProgressBar progressBar) {
        this.activity = activity;
        this.progressBar = progressBar;
    }

    @Override
    public void run() {
        ArrayList<String> tracks = new ArrayList<>();
        // A null projection, selection and sort order ask for all columns of every row in the
        // provider's default order.
        Cursor mCursor = activity.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, null, null, null);
        // A null cursor still leads to the post below, with an empty list.
        if (mCursor != null) {
            while (mCursor.moveToNext()) {
                // DATA holds the file system path of each track.
                String filePath = mCursor.getString(mCursor.getColumnIndex(MediaStore.Audio.Media.DATA));
                File file = new File(filePath);
                // File.length() returns 0 for missing files too, so missing and empty files are
                // both skipped.
                if (file.length() > 0) {
                    tracks.add(filePath);
                }
            }
            // The cursor is closed before the post so the query's resources are freed right after
            // the scan.
            mCursor.close();
        }

        // The list goes to MusicListSetupTask, posted on the main looper together with the
        // activity and progress bar.
        new Handler(Looper.getMainLooper()).post(new MusicListSetupTask(activity,progressBar,tracks));
    }
}
