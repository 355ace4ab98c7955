/*
 * Plays microphone input live through a SpeakerThread, with a banner ad, a shared volume bar and
 * an in-app review flow. onCreate attaches listeners from other classes to the speak button and
 * two switches, passing each one this activity; the fields are public, so those listeners can
 * reach them. startSpeaking and stopSpeaking form a pair. Start builds a new SpeakerThread from
 * audioSource and channels, raises the static SpeakerThread.isRunning flag and starts the
 * on-screen timer. Stop clears the flag, joins the thread and hides the timer. Callers set
 * isRecording before calling either one. The music-stream volume is shared with other screens
 * through SplashActivity.volumeLevel.
 */
package selrario.mictobluetoothspeaker.activitys;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioManager;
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import audio.SpeakerThread;

import utils.AdSizeProvider;

import listeners.MicClickListener;
import listeners.MicModeCheckListener;
import listeners.ReviewCompleteListener;
import listeners.ToggleCheckListener;

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.google.android.play.core.review.ReviewInfo;

import androidx.appcompat.app.AppCompatActivity;

import selrario.mictobluetoothspeaker.R;

import java.util.Objects;

import l2.y_2;

import v4.d_2;
import v4.f_2;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import y4.k_2;

public class MicToSpeakerActivity extends AppCompatActivity {

    /**
     * Built on the main looper, so timerUpdater can update recordCounter directly.
     */
    public Handler handler;
    /**
     * Created in onCreate. onBackPressed reads manager.b from it when it launches the review
     * dialog.
     */
    public d_2 reviewManager;
    /**
     * This class never assigns it. While it is null, back goes straight to the dispatcher and no
     * review step runs.
     */
    public ReviewInfo reviewInfo;

    /**
     * With flags 0, setStreamVolume changes the level without showing the system volume panel or
     * playing a sound.
     */
    public static final int DEFAULT_FLAGS = 0;


    /**
     * Both values are read only in startSpeaking, when a new SpeakerThread is built. Changing them
     * affects the next start, not a thread that is already running.
     */
    public int audioSource = MediaRecorder.AudioSource.MIC, channels = 10;
    /**
     * onPause reads this to decide whether a running thread must be stopped.
     */
    public boolean isRecording;
    public SpeakerThread speaker;
    /**
     * startTime is an uptimeMillis reading taken at start. timerUpdater recomputes elapsedTime
     * from it on every run.
     */
    public long startTime = 0L, elapsedTime = 0L;
    /**
     * recordButton's text switches between "Start Speaking" and "Stop Speaking". recordCounter is
     * visible only while speaking.
     */
    public TextView recordButton, recordCounter;

    @Override
    public void onBackPressed() {
        // With no review info, back goes straight to getOnBackPressedDispatcher().onBackPressed(). Otherwise the review step runs first
        // and ReviewCompleteListener with mode 0 runs when its task completes.
        if (reviewInfo != null) {
            final d_2 manager = reviewManager;
            ReviewInfo reviewInfo1 = reviewInfo;
            Objects.requireNonNull(manager);
            k_2 task;
            // In the first branch the task is made here and e(null) is called on it. In the second
            // branch the task comes from the task source that is wrapped in the dialog's result
            // receiver.
            if (reviewInfo1.d()) {
                task = new k_2();
                task.e(null);
            } else {
                final Intent intent = new Intent(this, PlayCoreDialogWrapperActivity.class);
                intent.putExtra("confirmation_intent", reviewInfo1.a());

                // The dialog activity receives the confirmation intent from reviewInfo1.a(), this
                // window's system UI visibility and a receiver built from manager.b and
                // taskSource.
                intent.putExtra("window_flags", getWindow().getDecorView().getWindowSystemUiVisibility());
                y4.h_2 taskSource = new y4.h_2();
                intent.putExtra("result_receiver", new v4.c_2(manager.b, taskSource));
                startActivity(intent);
                task = taskSource.a;
            }
            // Both branches end up here, so the mode-0 listener is attached to whichever task was
            // chosen.
            task.a(new ReviewCompleteListener(this, 0));
        } else {
            getOnBackPressedDispatcher().onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mic_to_speaker);
        // The banner is built in code. Its unit id comes from a string resource, and its adaptive
        // anchored size uses the width from AdSizeProvider. It is added to the bannerAds layout
        // once loading has been requested.
        LinearLayout linearLayout = findViewById(R.id.bannerAds);

        com.google.android.gms.ads.BaseAdView adView = new AdView(this);

        adView.setAdUnitId(getString(R.string.bnr_id));

        AdRequest.Builder builder = new AdRequest.Builder();

        AdRequest adRequest = new AdRequest(builder);

        adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, AdSizeProvider.getAdWidth()));
        adView.loadAd(adRequest);
        linearLayout.addView(adView);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getResources().getString(R.string.live_microphone));
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here because setSupportActionBar was just called with
        // the toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        // The application context is used so the review objects do not hold this activity. The
        // activity is used only if that context is null.
        Context context = getApplicationContext();
        if (context == null) {
            context = this;
        }
        reviewManager = new d_2(new v4.h_2(context));

        v4.h_2 a = reviewManager.a;
        y_2 logger = v4.h_2.c;
        logger.d("requestInAppReview (%s)", a.b);
        k_2 task;
        // When a.a is null, a warning is logged and the task receives an a_2 built from -1 and 1
        // through d(). Otherwise a.a.b is given an f_2 together with the task source. Either way
        // the mode-1 listener is attached below.
        if (a.a == null) {
            logger.b("Play Store app is either not installed or not the official version");
            q4.a_2 reviewException = new q4.a_2(-1, 1);
            task = new k_2();
            task.d(reviewException);
        } else {
            final y4.h_2 taskSource = new y4.h_2();
            a.a.b(new f_2(a, taskSource, taskSource), taskSource);
            task = taskSource.a;
        }
        task.a(new ReviewCompleteListener(this, 1));

        handler = new Handler(Looper.getMainLooper());
        recordCounter = findViewById(R.id.txtRecordCounter);

        recordButton = findViewById(R.id.btnRecord);
        recordButton.setOnClickListener(new MicClickListener(this));

        SwitchCompat swEchoNoise = findViewById(R.id.swEchoNoise);
        swEchoNoise.setOnCheckedChangeListener(new MicModeCheckListener(this));

        SwitchCompat swHighQuality = findViewById(R.id.swHighQuality);
        swHighQuality.setOnCheckedChangeListener(new ToggleCheckListener(this));

        // On every onCreate the music stream is set to the shared level, which starts at 12. The
        // bar runs from 0 to getStreamMaxVolume. For example, with a maximum of 15 the bar max is
        // 15 and its progress is 12. A level above the maximum is clamped by setProgress.
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        int systemMaxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, SplashActivity.volumeLevel, DEFAULT_FLAGS);

        SeekBar seekBar = findViewById(R.id.volumeSeekbar);
        seekBar.setMax(systemMaxVolume);
        seekBar.setProgress(SplashActivity.volumeLevel);

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Every change, whether from the user or not, is stored in the static field. Other
                // screens therefore start from the same level.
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
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The Up arrow goes through onBackPressed, so it also takes the review route.
        if (item.getItemId() == android.R.id.home) onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Live audio stops when the screen leaves the foreground. isRecording is cleared first, so
        // a second onPause does nothing.
        if (isRecording) {
            isRecording = false;
            stopSpeaking();
        }

    }

    /**
     * Splits the uptime elapsed since startTime into h:m:s. For example, 3,725,000 ms gives
     * seconds 3725, minutes 62 and hours 1, and then seconds 5, so the text is 01:02:05. The
     * runnable reposts itself until stopSpeaking removes it.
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

    public void startSpeaking() {
        recordButton.setText("Stop Speaking");
        speaker = new SpeakerThread(audioSource, channels);

        // isRunning is a static field shared by every SpeakerThread. It is set before start(), so
        // the new thread begins with it true.
        SpeakerThread.isRunning = true;
        speaker.start();

        // The timer restarts from zero on each start. The first run is posted at once so the
        // counter shows 00:00:00 immediately.
        elapsedTime = 0L;
        startTime = SystemClock.uptimeMillis();
        recordCounter.setVisibility(View.VISIBLE);
        handler.postDelayed(timerUpdater, 0);
    }

    /**
     * Must follow a startSpeaking call, because it joins speaker. join() blocks the main thread
     * until the thread exits after seeing the cleared flag. If the join is interrupted, the trace
     * is printed and the UI is still reset.
     */
    public void stopSpeaking() {

        recordButton.setText("Start Speaking");

        try {
            SpeakerThread.isRunning = false;
            speaker.join();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        recordCounter.setVisibility(View.GONE);
        handler.removeCallbacks(timerUpdater);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 83 has to match the code used when the permission was requested. Only the first
        // result is checked. A denial changes nothing.
        if (requestCode == 83 && grantResults != null && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                isRecording = true;
                startSpeaking();
            }
        }
    }
}
