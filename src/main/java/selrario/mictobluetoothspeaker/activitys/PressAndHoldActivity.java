/*
 * Screen for press-and-hold speaking. PressToSpeakTouchListener is attached to the button and
 * receives this activity, whose fields are public, so the listener can reach the recorder, player,
 * path, labels and timer. onCreate also adds the banner ad, the toolbar and the volume bar, which
 * shares its level with other screens through SplashActivity.volumeLevel. timerUpdater formats the
 * time since startTime and reposts itself on the main-looper handler. releasePlayer frees any
 * MediaPlayer when the activity is destroyed.
 */
package selrario.mictobluetoothspeaker.activitys;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import utils.AdSizeProvider;

import listeners.PressToSpeakTouchListener;

import androidx.appcompat.app.AppCompatActivity;

import selrario.mictobluetoothspeaker.R;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class PressAndHoldActivity extends AppCompatActivity {

    /**
     * Flags 0 make setStreamVolume change the level silently and without the system panel.
     */
    public static final int DEFAULT_FLAGS = 0;


    /**
     * Set in onCreate to a single fixed file in the external cache directory, so each onCreate
     * builds the same path, <cache>/rcode.3gp.
     */
    public String recordPath;
    /**
     * releasePlayer stops and releases it and then sets it to null.
     */
    public MediaPlayer mediaPlayer;
    public TextView recordCounter, holdLabel;
    public Handler handler;
    public long startTime = 0L, elapsedTime = 0L;
    /**
     * Never assigned in this class.
     */
    public MediaRecorder mediaRecorder;

    @Override
    public void onBackPressed() {
        // Back skips the default handling and always calls getOnBackPressedDispatcher().onBackPressed().
        getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_press_and_hold);
        LinearLayout linearLayout = findViewById(R.id.bannerAds);

        com.google.android.gms.ads.BaseAdView adView = new AdView(this);

        adView.setAdUnitId(getString(R.string.bnr_id));

        AdRequest.Builder builder = new AdRequest.Builder();

        AdRequest adRequest = new AdRequest(builder);

        adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, AdSizeProvider.getAdWidth()));
        adView.loadAd(adRequest);
        linearLayout.addView(adView);

        recordPath = getExternalCacheDir().getPath() + "/rcode.3gp";

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getResources().getString(R.string.hold_to_speak));
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        int systemMaxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // The music stream is set to the shared level on each onCreate, and the bar spans 0 to the
        // stream maximum.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, SplashActivity.volumeLevel, DEFAULT_FLAGS);

        SeekBar seekBar = findViewById(R.id.volumeSeekbar);
        seekBar.setMax(systemMaxVolume);
        seekBar.setProgress(SplashActivity.volumeLevel);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The new level is stored in the static field before it is applied, so other
                // screens open at this value.
                SplashActivity.volumeLevel = progress;
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, DEFAULT_FLAGS);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        recordCounter = findViewById(R.id.txtRecordCounter);
        holdLabel = findViewById(R.id.lblPressAndHold);

        handler = new Handler(Looper.getMainLooper());

        View recordButton = findViewById(R.id.btnRecord);
        // The touch listener receives the activity, so press and release are handled there and not
        // in this class.
        recordButton.setOnTouchListener(new PressToSpeakTouchListener(this));
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The Up arrow goes through onBackPressed, which hands straight over to the dispatcher.
        if (item.getItemId() == android.R.id.home) onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    /**
     * Same formula as the other screens. For example, 59,999 ms gives 59 seconds, 0 minutes and 0
     * hours, so the text is 00:00:59. The runnable reposts itself until it is removed from the
     * handler.
     */
    public Runnable timerUpdater = new Runnable() {
        public void run() {
            elapsedTime = SystemClock.uptimeMillis() - startTime;
            int seconds = (int) (elapsedTime / 1000);
            int minutes = seconds / 60;
            int hours = minutes / 60;
            seconds = seconds % 60;
            recordCounter.setText(String.format("%02d:%02d:%02d", hours, minutes % 60, seconds));
            handler.postDelayed(this, 0);
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The player is freed after super.onDestroy so it does not outlive the screen.
        releasePlayer();
    }

    /**
     * stop() is called only while the player is playing. After release the field is set to null,
     * so a second call does nothing. If isPlaying or stop throws IllegalStateException, release is
     * skipped and the field still holds the player.
     */
    public void releasePlayer() {
        if (mediaPlayer != null) {
            try {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
                mediaPlayer.release();
                mediaPlayer = null;
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }
}
