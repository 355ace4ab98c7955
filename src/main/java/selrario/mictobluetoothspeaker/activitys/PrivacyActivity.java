/*
 * Shows the privacy policy from the app's bundled assets in a WebView, with a banner ad and an Up
 * arrow that acts as back. The page gets a 12-point default font and a transparent background, so
 * the layout background shows through. Long presses on the page are consumed and the WebView is
 * made non-long-clickable with haptic feedback off, so holding the text neither vibrates nor opens
 * a selection menu.
 */
package selrario.mictobluetoothspeaker.activitys;

import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import utils.AdSizeProvider;

import listeners.ConsumeLongClickListener;

import androidx.appcompat.app.AppCompatActivity;

import selrario.mictobluetoothspeaker.R;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class PrivacyActivity extends AppCompatActivity {

    public static final int DEFAULT_VALUE = 0;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_privacy);
        LinearLayout linearLayout = findViewById(R.id.bannerAds);

        com.google.android.gms.ads.BaseAdView adView = new AdView(this);

        adView.setAdUnitId(getString(R.string.bnr_id));

        AdRequest.Builder builder = new AdRequest.Builder();

        AdRequest adRequest = new AdRequest(builder);

        // The banner height follows the width given by AdSizeProvider.
        adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, AdSizeProvider.getAdWidth()));
        adView.loadAd(adRequest);
        linearLayout.addView(adView);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getResources().getString(R.string.privacy_policy));
        setSupportActionBar(toolbar);
        // Non-null because the toolbar was just set as the action bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        WebView webView = findViewById(R.id.webView);
        webView.getSettings().setDefaultFontSize(12);
        webView.loadUrl("file:///android_asset/policy.html");
        // The transparent background is set after loadUrl. It still applies to the WebView itself.
        webView.setBackgroundColor(Color.TRANSPARENT);

        // swallow long clicks on the page
        webView.setOnLongClickListener(ConsumeLongClickListener.INSTANCE);

        // Consuming the event and clearing long-clickable together stop the selection menu.
        // Disabling haptics stops the vibration that a long press would otherwise give.
        webView.setLongClickable(false);
        webView.setHapticFeedbackEnabled(false);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The Up arrow is routed through onBackPressed.
        if (item.getItemId() == android.R.id.home) onBackPressed();
        return super.onOptionsItemSelected(item);
    }
}
