/*
 * Tests that the music list reads audio paths from the media store, keeps only files that exist
 * and hold data, and opens AudioPlayActivity with the path of the tapped row. A ContentProvider
 * registered under the "media" authority answers every query from the static tracks array. open()
 * pumps the main looper until the list gets its adapter, because the list loads off the main
 * thread. With no provider registered, the list comes up empty.
 */
package selrario.mictobluetoothspeaker.activitys;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

import selrario.mictobluetoothspeaker.R;

@RunWith(RobolectricTestRunner.class)
public class MusicListActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Static so that the provider instance Robolectric creates can read the paths the test set
     * before the activity started.
     */
    static String[] tracks = {};

    /** The device's media store, holding the paths in tracks. */
    public static class MediaProvider extends ContentProvider {
        public boolean onCreate() { return true; }
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Each row gets its index as _ID and a path as DATA. The projection, selection and
            // sort order passed in are ignored.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Audio.Media._ID, MediaStore.Audio.Media.DATA});
            for (int i = 0; i < tracks.length; i++) cursor.addRow(new Object[]{i, tracks[i]});
            return cursor;
        }
        public String getType(Uri uri) { return null; }
        public Uri insert(Uri uri, ContentValues values) { return null; }
        public int delete(Uri uri, String selection, String[] args) { return 0; }
        public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    static RecyclerView open(MusicListActivity activity) throws InterruptedException {
        RecyclerView list = activity.findViewById(R.id.rvList);
        // Polls up to 200 times, sleeping 10 ms each time (about 2 s in all). Each round idles the
        // main looper so that a result posted from the background load is delivered, and the loop
        // exits as soon as the adapter is set.
        for (int i = 0; i < 200 && list.getAdapter() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.GONE, activity.findViewById(R.id.progressBar).getVisibility());
        return list;
    }

    @Test
    public void listsOnlyRealTracksAndPlaysOne() throws Exception {
        File empty = folder.newFile("empty.mp3"), song = folder.newFile("song.mp3");
        Files.write(song.toPath(), new byte[]{1, 2, 3});
        // Three paths: a file that does not exist, a zero-byte file and a three-byte file. Only
        // song.mp3 should survive, hence the single item.
        tracks = new String[]{folder.getRoot() + "/missing.mp3", empty.getPath(), song.getPath()};
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        MusicListActivity activity = Robolectric.buildActivity(MusicListActivity.class).setup().get();
        RecyclerView list = open(activity);
        assertEquals(1, list.getAdapter().getItemCount());

        // Measuring and laying out the list gives it a size, so it binds a view holder for
        // position 0. Without a layout, findViewHolderForAdapterPosition has nothing to return.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(AudioPlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(song.getPath(), play.getStringExtra("path"));
    }

    @Test
    public void noMediaStoreGivesAnEmptyList() throws Exception {
        // No provider is set up here, yet loading still finishes with an adapter that holds 0
        // items.
        MusicListActivity activity = Robolectric.buildActivity(MusicListActivity.class).setup().get();
        assertEquals(0, open(activity).getAdapter().getItemCount());
    }
}
