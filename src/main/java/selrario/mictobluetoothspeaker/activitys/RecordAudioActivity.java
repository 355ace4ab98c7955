/*
 * Records microphone audio to AMR-NB 3GP files in SplashActivity.dataDirectory and shows them
 * through a RecordingListAdapter over the recordings list. RecordingLoadTask fills the list on a
 * background executor. ActionClickListener on the record text receives this activity.
 * toggleRecording is the only place a take starts or stops. It takes the current state, so callers
 * pass isRecording: onPause passes it to save a running take, and a granted permission with code
 * 123 passes it to start one. The counter timer runs on the main-looper handler between start and
 * stop.
 */
package selrario.mictobluetoothspeaker.activitys;

import android.content.pm.PackageManager;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import utils.AdSizeProvider;

import listeners.RecordingLoadTask;
import listeners.ActionClickListener;

import adapters.RecordingListAdapter;

import androidx.appcompat.app.AppCompatActivity;

import selrario.mictobluetoothspeaker.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class RecordAudioActivity extends AppCompatActivity {

    public static final int DEFAULT_VALUE = 0;




    public Handler handler;
    public String outputPath;
    public RecordingListAdapter adapter;
    /**
     * Newest first, because each saved path is inserted at index 0. Neither this list nor the
     * adapter is assigned in this class.
     */
    public ArrayList<String> recordings;
    /**
     * Non-null only during a take. It is released and set to null when the take stops.
     */
    public MediaRecorder recorder;
    public boolean isRecording;
    public TextView recordingCounter, recordButton;
    public long startTime = 0L, elapsedTime = 0L;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_audio);
        LinearLayout linearLayout = findViewById(R.id.bannerAds);

        com.google.android.gms.ads.BaseAdView adView = new AdView(this);

        adView.setAdUnitId(getString(R.string.bnr_id));

        AdRequest.Builder builder = new AdRequest.Builder();

        AdRequest adRequest = new AdRequest(builder);

        adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, AdSizeProvider.getAdWidth()));
        adView.loadAd(adRequest);
        linearLayout.addView(adView);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getResources().getString(R.string.record_audio));
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        handler = new Handler(Looper.getMainLooper());
        recordingCounter = findViewById(R.id.recordingCounter);
        recordButton = findViewById(R.id.recordAudioText);
        recordButton.setOnClickListener(new ActionClickListener(this));

        ProgressBar progressBar = findViewById(R.id.progressBar);

        // Existing recordings load on a single-thread executor, off the main thread; its thread
        // ends once the load is done.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new RecordingLoadTask(this, progressBar));
        executor.shutdown();
    }

    /**
     * Same h:m:s split as the other screens. For example, 125,000 ms gives 00:02:05.
     */
    public Runnable timerRunnable = new Runnable() {
        public void run() {
            elapsedTime = SystemClock.uptimeMillis() - startTime;
            int seconds = (int) (elapsedTime / 1000);
            int minutes = seconds / 60;
            int hours = minutes / 60;
            seconds = seconds % 60;
            recordingCounter.setText(String.format("%02d:%02d:%02d", hours, minutes % 60, seconds));
            handler.postDelayed(this, 0);
        }
    };

    /**
     * isRec is the current state: true stops and saves, false starts a new take. isRecording
     * becomes !isRec, except that a take that fails to start is stopped again at once.
     */
    public void toggleRecording(boolean isRec) {
        try {
            if (isRec) {    // Stop
                recordButton.setText("Record new audio");
                boolean saved = true;
                try {
                    recorder.stop();
                } catch (RuntimeException e) {
                    // stop() throws when the take holds no audio, as when it is stopped at once or
                    // never started. Its file can't be played, so it is deleted and not listed.
                    saved = false;
                    new File(outputPath).delete();
                }
                // Release runs whether stop succeeded or not, so the microphone is freed either
                // way.
                recorder.release();
                recorder = null;
                // A saved take goes to the top of the list. The adapter is notified even when
                // nothing was added.
                if (saved) recordings.add(0, outputPath);
                adapter.notifyDataSetChanged();
                recordingCounter.setVisibility(View.GONE);
                handler.removeCallbacks(timerRunnable);
            } else {
                elapsedTime = 0L;
                startTime = SystemClock.uptimeMillis();
                recordingCounter.setVisibility(View.VISIBLE);
                handler.postDelayed(timerRunnable, 0);

                recordButton.setText("Stop Recording");

                // A random non-negative number forms the name. For example, nextInt -42 gives
                // REC_42.3gp.
                String outputFileName = "REC_" + Math.abs(new Random().nextInt()) + ".3gp";
                outputPath = SplashActivity.dataDirectory + "/" + outputFileName;
                recorder = new MediaRecorder();
                recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                // MediaRecorder needs this order: source, then output format, then encoder and
                // output file. prepare() must come before start().
                recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
                recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
                recorder.setOutputFile(outputPath);
                recorder.prepare();
                recorder.start();
            }
        }catch (IOException | RuntimeException e) {
            // If a stop fails outside the inner catch, isRec is true, so execution falls through
            // and isRecording becomes false below.
            e.printStackTrace();
            // The take did not start (the microphone may be busy): stopping it drops it.
            if (!isRec) {
                // The nested call runs the stop branch and sets isRecording to false itself, so
                // this call returns without updating it again.
                toggleRecording(true);
                return;
            }
        }
        // After a normal start this is true. After any stop it is false.
        isRecording = !isRec;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Passes true, so the running take is stopped and saved before the screen leaves.
        if (isRecording) toggleRecording(isRecording);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 123 && grantResults != null && grantResults.length > 0) {
            // Code 123 has to match the requesting code. With isRecording false, this starts a new
            // take.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) toggleRecording(isRecording);
        }
    }
}
