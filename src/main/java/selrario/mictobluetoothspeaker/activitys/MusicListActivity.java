/*
 * Shows the music list screen: a banner ad, a toolbar with an Up arrow, and a MediaScanTask that
 * runs on a background executor. The task receives this activity and the progress bar, so work
 * that follows the scan goes through it and not through this class.
 */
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

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class MusicListActivity extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_music_list);
        LinearLayout bannerLayout = this.findViewById(R.id.bannerAds);
        com.google.android.gms.ads.BaseAdView adView = new AdView(this);
        adView.setAdUnitId(this.getString(R.string.bnr_id));
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = new AdRequest(builder);
        // The adaptive anchored banner height is worked out from the width that AdSizeProvider
        // returns.
        adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, AdSizeProvider.getAdWidth()));
        adView.loadAd(adRequest);
        bannerLayout.addView(adView);
        Toolbar toolbar = this.findViewById(R.id.toolbar);
        toolbar.setTitle(this.getResources().getString(R.string.music_list));
        this.setSupportActionBar(toolbar);
        // Non-null because the toolbar was just installed as the action bar.
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ProgressBar progressBar = this.findViewById(R.id.progressBar);
        // Each onCreate makes its own single-thread executor, whose thread ends once the scan is
        // done. The progress bar is handed to the scan task.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new MediaScanTask(this, progressBar));
        // shutdown() rejects only new tasks. The scan already handed over still runs to the end.
        executor.shutdown();
    }

    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The Up arrow is handled exactly like the back button.
        if(item.getItemId() == android.R.id.home) {
            this.onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
