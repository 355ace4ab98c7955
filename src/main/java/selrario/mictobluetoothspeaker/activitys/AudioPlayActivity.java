/*
 * Plays one audio file, whose path comes from the "path" intent extra, with seek, loop and volume
 * controls and a banner ad. The MediaPlayer is prepared synchronously in onCreate. Separate
 * listener classes receive this activity and work through its public fields for play/pause, loop
 * toggling, preparation and completion. The volume level and loop flag are read from static fields
 * on SplashActivity, so they carry over between screens. Once progressUpdater is posted, it keeps
 * re-posting itself on the main-thread handler until onDestroy releases the player and sets it to
 * null.
 */
package selrario.mictobluetoothspeaker.activitys;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.AppCompatActivity;

import selrario.mictobluetoothspeaker.R;

import utils.AdSizeProvider;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import listeners.ActionClickListener;
import listeners.AudioCompletionListener;
import listeners.AudioPreparedListener;
import listeners.ToggleCheckListener;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class AudioPlayActivity extends AppCompatActivity {

    /**
     * Passed as the flags of setStreamVolume, so no system volume panel or sound is shown.
     */
    public static final int DEFAULT_FLAGS = 0;
    public String filePath;
    public MediaPlayer player;
    public TextView playButton;
    /**
     * progress holds the seek bar position in milliseconds, the same unit used by seekTo and
     * getCurrentPosition.
     */
    public int progress, lastPosition, currentPosition, duration;
    public SeekBar progressSeek;
    public TextView leftTimer;
    public TextView rightTimer;
    /**
     * Bound to the main looper because progressUpdater touches views.
     */
    public Handler handler;
    public SwitchCompat loopSwitch;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audio_play);
        LinearLayout bannerAds = findViewById(R.id.bannerAds);
        // The adaptive banner width comes from AdSizeProvider, and the ad is added into the
        // bannerAds container.
        com.google.android.gms.ads.BaseAdView adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.bnr_id));
        AdRequest adRequest = new AdRequest(new AdRequest.Builder());
        adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, AdSizeProvider.getAdWidth()));
        adView.loadAd(adRequest);
        bannerAds.addView(adView);
        filePath = getIntent().getStringExtra("path");
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getResources().getString(R.string.audio_play));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        handler = new Handler(Looper.getMainLooper());
        loopSwitch = findViewById(R.id.swLoop);
        leftTimer = findViewById(R.id.leftTimer);
        rightTimer =findViewById(R.id.rightTimer);
        progressSeek = findViewById(R.id.progressSeek);
        player = new MediaPlayer();
        try {
            // Synchronous prepare. A file that can't be played is reported and the screen closes.
            player.setDataSource(filePath);
            player.prepare();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, "Can't play this file", Toast.LENGTH_SHORT).show();
            finish();
        }
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // The saved level is applied to the music stream as soon as the screen opens. Because the
        // bar's maximum is the stream maximum, the bar position maps one-to-one onto the volume
        // index.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,SplashActivity.volumeLevel,DEFAULT_FLAGS);
        SeekBar volumeSeekbar = findViewById(R.id.volumeSeekbar);
        volumeSeekbar.setMax(maxVolume);
        volumeSeekbar.setProgress(SplashActivity.volumeLevel);
        volumeSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The level is stored in the shared static field so that other screens reuse the
                // user's choice.
                SplashActivity.volumeLevel =progress;
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,progress,DEFAULT_FLAGS);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // The switch and the player both start from the shared loop flag, so they agree before any
        // toggle.
        loopSwitch.setChecked(SplashActivity.isLooping);
        player.setLooping(SplashActivity.isLooping);
        loopSwitch.setOnCheckedChangeListener(new ToggleCheckListener(this));
        player.setOnPreparedListener(new AudioPreparedListener(this));
        player.setOnCompletionListener(new AudioCompletionListener(this));
        progressSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                progress = i;
                leftTimer.setText(formatTime(i));
                if(b){
                    player.seekTo(progress);
                }

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        playButton = findViewById(R.id.audioPlay);
        playButton.setOnClickListener(new ActionClickListener(this));
    }

    /**
     * Drops whole hours and prints minutes and seconds of the remainder. For example, 125000 ms
     * gives 2 minutes and 125 - 120 = 5 seconds, so "02:05"; 3725000 ms (1 h 2 min 5 s) also gives
     * "02:05".
     */
    public final String formatTime(long t) {
        long minutes=TimeUnit.MILLISECONDS.toMinutes(t)-TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(t));
        long secs=TimeUnit.MILLISECONDS.toSeconds(t)-TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(t));
        return String.format("%02d:%02d",minutes,secs);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releasing the player frees its native resources, and the null also ends progressUpdater
        // at its next run.
        if (player != null){
            try {
                player.release();
                player = null;
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow behaves like the back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback pauses when the screen leaves the foreground, and the button's label and icon
        // switch back to the play state to match.
        if (player != null && player.isPlaying()) {
            player.pause();
            playButton.setText("Play");
            playButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_play, 0, 0, 0);
        }
    }

    /**
     * Moves the seek bar to the playback position every 50 ms. It reschedules itself only while
     * player is non-null.
     */
    public Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            if (player != null) {
                progressSeek.setProgress(player.getCurrentPosition());
                handler.postDelayed(this, 50);
            }
        }
    };



}
