package selrario.mictobluetoothspeaker.activitys;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import utils.AdSizeProvider;

import listeners.MediaScanTask;

import androidx.appcompat.app.AppCompatActivity;

import selrario.mictobluetoothspeaker.R;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import y1.d_2;
import y1.g_2;

/**
 * Music list screen with a banner ad and a back arrow. The media scan fills it off the main
 * thread.
 */
public class MusicListActivity extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_music_list);
        LinearLayout bannerLayout = this.findViewById(R.id.bannerAds);
        com.google.android.gms.ads.b_2 adView = new g_2(this);
        adView.setAdUnitId(this.getString(R.string.bnr_id));
        d_2.a_2 builder = new d_2.a_2();
        d_2 adRequest = new d_2(builder);
        adView.setAdSize(y1.e_2.a(this, AdSizeProvider.getAdWidth()));
        adView.a(adRequest);
        bannerLayout.addView(adView);
        Toolbar toolbar = this.findViewById(R.id.toolbar);
        toolbar.setTitle(this.getResources().getString(R.string.music_list));
        this.setSupportActionBar(toolbar);
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ProgressBar progressBar = this.findViewById(R.id.progressBar);
        // Each onCreate makes its own single-thread executor, whose thread ends once the scan is
        // done. The progress bar is handed to the scan task.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new MediaScanTask(this, progressBar));
        executor.shutdown();
    }

    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The toolbar home arrow acts as back.
        if(item.getItemId() == android.R.id.home) {
            this.onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
