/*
 * Home screen showing a banner ad, a preloaded interstitial, a Bluetooth status line and buttons
 * to the other features. onCreate scans bonded devices for one that SpeakerDeviceChecker accepts
 * and sets connected and statusMessage from the result. bluetoothReceiver, registered in onCreate
 * and unregistered in onDestroy, keeps both updated on ACL connect and disconnect and on adapter
 * state changes. openMusicList is gated on connected, and permission results with request codes
 * 234 and 345 continue to the music list or to PressAndHoldActivity. An interstitial is loaded at
 * start, shown at most once per load, and then reloaded.
 */
package selrario.mictobluetoothspeaker.activitys;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import bluetooth.SpeakerDeviceChecker;

import androidx.appcompat.app.AppCompatActivity;

import selrario.mictobluetoothspeaker.R;

import utils.AdSizeProvider;
import helpers.RateClickListener;

import java.util.Objects;
import java.util.Set;

import listeners.MainClickListener;
import listeners.MainNavClickListener;
import listeners.MicClickListener;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class MainActivity extends AppCompatActivity {

    /**
     * Selector 0 handed to the click listeners, alongside the literal selectors 1 and 2 used for
     * the other buttons.
     */
    public static final int DEFAULT_STATE = 0;
    /**
     * Text shown in statusText and reused as the toast in openMusicList when no speaker is
     * connected.
     */
    public String statusMessage;
    /**
     * Null while loading, after a failed load, and right after an ad is shown.
     */
    public InterstitialAd interstitialAd;
    /**
     * True only when the latest check or broadcast identified a speaker.
     */
    public boolean connected;
    public TextView statusText;

    @Override
    public void onBackPressed() {
        // Routes back presses through the dispatcher, so any registered callbacks run before the
        // default finish.
        getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        LinearLayout bannerAds = findViewById(R.id.bannerAds);
        com.google.android.gms.ads.BaseAdView adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.bnr_id));
        AdRequest adRequest = new AdRequest(new AdRequest.Builder());
        adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, AdSizeProvider.getAdWidth()));
        adView.loadAd(adRequest);
        bannerAds.addView(adView);
        loadInterstitialAd();
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getResources().getString(R.string.app_name));
        setSupportActionBar(toolbar);
        statusText = findViewById(R.id.textBluetooth);
        boolean speakerFound = false;
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter != null) {
            // An adapter that exists but is switched off gets the enable prompt.
            if (!bluetoothAdapter.isEnabled()) {
                statusMessage = "Enable Bluetooth";
            } else {
                Set<BluetoothDevice> pairedDeviceSet = bluetoothAdapter.getBondedDevices();
                if (pairedDeviceSet.size() > 0) {
                    // The loop stops at the first speaker; each non-speaker checked before it sets
                    // the connect prompt. With bonded devices {headset, speaker}, the first pass
                    // sets "Connect To Bluetooth Speaker" and the second shows the speaker's name.
                    for (BluetoothDevice device : pairedDeviceSet) {
                        speakerFound = SpeakerDeviceChecker.isSpeaker(device);
                        if (speakerFound) {
                            statusMessage = device.getName();
                            break;
                        } else {
                            statusMessage = "Connect To Bluetooth Speaker";
                        }
                    }
                }
            }
        }
        // Still null when there is no adapter or the adapter is on with no bonded devices; both
        // cases show the enable prompt.
        if (statusMessage == null) {
            statusMessage = "Enable Bluetooth";
        }
        // speakerFound holds the last device's result, which is true only when the loop broke on a
        // speaker.
        connected = speakerFound;
        statusText.setText(statusMessage);
        IntentFilter bluetoothFilter = new IntentFilter();
        bluetoothFilter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
        bluetoothFilter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        bluetoothFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        registerReceiver(bluetoothReceiver, bluetoothFilter);
        // Each listener gets this activity plus a selector; statusText and liveMicrophone both use
        // 0 but with different listener classes.
        statusText.setOnClickListener(new MainNavClickListener(this, DEFAULT_STATE));
        findViewById(R.id.liveMicrophone).setOnClickListener(new MainClickListener(this, DEFAULT_STATE));
        findViewById(R.id.announcer).setOnClickListener(new MainNavClickListener(this, 1));
        findViewById(R.id.musicList).setOnClickListener(new MainClickListener(this, 1));
        findViewById(R.id.pressAndHold).setOnClickListener(new MainNavClickListener(this, 2));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(bluetoothReceiver);
    }

    public BroadcastReceiver bluetoothReceiver = new BroadcastReceiver() {
        @SuppressLint("MissingPermission")
        @Override
        public void onReceive(Context context, Intent intent) {
            // An intent without an action throws NullPointerException here instead of matching no
            // case.
            switch (Objects.requireNonNull(intent.getAction())) {
                case BluetoothDevice.ACTION_ACL_CONNECTED:
                    BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                    // A non-speaker connecting clears connected but leaves the previous status
                    // text in place.
                    connected = SpeakerDeviceChecker.isSpeaker(device);
                    if (connected) {
                        statusMessage = device.getName();
                    }
                    break;
                case BluetoothDevice.ACTION_ACL_DISCONNECTED:
                    connected = false;
                    statusMessage = "Connect To Bluetooth Speaker";
                    break;
                case BluetoothAdapter.ACTION_STATE_CHANGED:
                    // Any adapter state change clears connected. Only STATE_ON and STATE_OFF
                    // change the text; transitional states and the -1 default keep the old
                    // message.
                    connected = false;
                    switch (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1)) {
                        case BluetoothAdapter.STATE_ON:
                            statusMessage = "Connect To Bluetooth Speaker";
                            break;
                        case BluetoothAdapter.STATE_OFF:
                            statusMessage = "Enable Bluetooth";
                            break;
                    }
                    break;
            }
            // The label is refreshed after every broadcast, even when nothing in it changed.
            statusText.setText(statusMessage);
        }
    };


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case R.id.shareMenu:
                String appName = getString(R.string.app_name);
                String appPackage = getPackageName();
                Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
                // The shared text carries the app name and a store link built from this package
                // name.
                String shareMessage = "Install " + appName + " app from play store\n" + "https://play.google.com/store/apps/details?id=" + appPackage;
                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
                startActivity(Intent.createChooser(sharingIntent, "Share Me"));
                break;
            case R.id.rateMenu:
                // Because the dialog is not cancelable, the back key and outside touches don't
                // dismiss it; its close and rate buttons get their own listeners.
                Dialog rateDialog = new Dialog(this, R.style.Theme_Dialog);
                rateDialog.setCancelable(false);
                rateDialog.setContentView(R.layout.dialog_rate);
                View close = rateDialog.findViewById(R.id.btnClose);
                View rateBtn = rateDialog.findViewById(R.id.btnRate);
                close.setOnClickListener(new MicClickListener(rateDialog));
                rateBtn.setOnClickListener(new RateClickListener(rateDialog, this));
                rateDialog.show();
                break;
            case R.id.privacyAppMenu:
                Intent intent = new Intent(this, PrivacyActivity.class);
                startActivity(intent);
                break;
            case R.id.moreAppMenu:
                String developer = getString(R.string.dev_ac);
                Intent intent1 = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=" + developer));
                startActivity(intent1);
                break;
            case android.R.id.home:
                onBackPressed();
                break;
        }
        // Every item, handled here or not, is still passed to super, and its result is returned.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // These codes must match the ones used when the permissions were requested. Only the
            // first result is checked, and an empty result array, as in a cancelled request, does
            // nothing.
            case 234:
                if (grantResults != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openMusicList();
                }
                break;
            case 345:
                if (grantResults != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent(this, PressAndHoldActivity.class);
                    startActivity(intent);
                    showInterstitialAd();
                }
                break;

        }
    }

    public void openMusicList() {
        // Without a speaker, the toast shows the current status text explaining what is missing.
        if (!connected) {
            Toast.makeText(this, statusMessage, Toast.LENGTH_SHORT).show();
        } else {
            Intent intent = new Intent(this, MusicListActivity.class);
            startActivity(intent);
            showInterstitialAd();
        }
    }

    /**
     * Loads an interstitial for the full_id unit; success stores the ad, and failure leaves the
     * field null.
     */
    public final void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest(new AdRequest.Builder());
        InterstitialAd.load(this, getString(R.string.full_id), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                interstitialAd = null;
            }

            @Override
            public void onAdLoaded(InterstitialAd ad) {
                MainActivity.this.interstitialAd = ad;
            }
        });
    }

    /**
     * The ad is nulled after showing so it is never shown twice, and the next load starts at once.
     * If no ad is ready, nothing is shown and no new load is started.
     */
    public final void showInterstitialAd(){
        if (interstitialAd != null) {
            interstitialAd.show(this);
            interstitialAd = null;
            loadInterstitialAd();
        }
    }
}
