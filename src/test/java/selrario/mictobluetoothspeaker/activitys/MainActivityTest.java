/*
 * Builds MainActivity on a Robolectric Bluetooth adapter whose on/off state and paired devices are
 * set per test. It checks the status line, the speaker gate in front of the features, the
 * permission requests, the menu intents and the Bluetooth receiver, reading started activities one
 * at a time from the shadow's queue.
 */
package selrario.mictobluetoothspeaker.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Parcel;
import android.provider.Settings;
import android.widget.LinearLayout;
import android.widget.TextView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashSet;

import selrario.mictobluetoothspeaker.R;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Raw Bluetooth class values: the tests expect a device with AUDIO_SPEAKER to count as a
     * speaker and one with PHONE not to.
     */
    static final int AUDIO_SPEAKER = 0x240414, PHONE = 0x5a020c;

    static BluetoothDevice device(String name, int bluetoothClass) {
        // The address ends in the class's low byte, so the two kinds get different addresses,
        // ending in 20 for AUDIO_SPEAKER and 12 for PHONE.
        BluetoothDevice device = ShadowBluetoothDevice.newInstance("00:11:22:33:44:" + (bluetoothClass & 0xff));
        // The BluetoothClass is made through its CREATOR from a parcel that holds only the int,
        // rewound before reading.
        Parcel parcel = Parcel.obtain();
        parcel.writeInt(bluetoothClass);
        parcel.setDataPosition(0);
        shadowOf(device).setName(name);
        shadowOf(device).setBluetoothClass(BluetoothClass.CREATOR.createFromParcel(parcel));
        return device;
    }

    static MainActivity home(boolean enabled, BluetoothDevice... paired) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // Adapter state and paired devices are set before setup, so they are in place when the
        // activity is created.
        shadowOf(adapter).setEnabled(enabled);
        shadowOf(adapter).setBondedDevices(new HashSet<>(Arrays.asList(paired)));
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static String status(MainActivity activity) {
        return ((TextView) activity.findViewById(R.id.textBluetooth)).getText().toString();
    }

    static String next(MainActivity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Explicit intents are named by their target class and implicit ones by their action, with
        // null when nothing more was started. Each call takes the intent off the queue.
        return intent == null ? null : intent.getComponent() == null ? intent.getAction() : intent.getComponent().getClassName();
    }

    @Test
    public void pairedSpeakerOpensTheFeaturesAndTheMenu() {
        MainActivity activity = home(true, device("Phone", PHONE), device("Party Speaker", AUDIO_SPEAKER));
        // The phone is passed over and the paired speaker's name becomes the status.
        assertEquals("Party Speaker", status(activity));
        assertTrue(activity.connected);
        assertTrue(((LinearLayout) activity.findViewById(R.id.bannerAds)).getChildAt(0) instanceof com.google.android.gms.ads.BaseAdView);
        assertNull(activity.interstitialAd);

        activity.findViewById(R.id.liveMicrophone).performClick();
        assertEquals(MicToSpeakerActivity.class.getName(), next(activity));
        activity.findViewById(R.id.announcer).performClick();
        assertEquals(RecordAudioActivity.class.getName(), next(activity));
        activity.findViewById(R.id.textBluetooth).performClick();
        assertEquals(Settings.ACTION_BLUETOOTH_SETTINGS, next(activity));

        ShadowActivity shadow = shadowOf(activity);
        shadow.clickMenuItem(R.id.shareMenu);
        // Share goes through a chooser, so the text is read from the send intent it wraps.
        Intent send = shadow.getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Install Mic Relay app from play store\nhttps://play.google.com/store/apps/details?id=selrario.mictobluetoothspeaker",
                send.getStringExtra(Intent.EXTRA_TEXT));
        shadow.clickMenuItem(R.id.privacyAppMenu);
        assertEquals(PrivacyActivity.class.getName(), next(activity));
        shadow.clickMenuItem(R.id.moreAppMenu);
        assertEquals("https://play.google.com/store/apps/developer?id=placeholder", shadow.getNextStartedActivity().getDataString());

        shadow.clickMenuItem(R.id.rateMenu);
        Dialog rate = ShadowDialog.getLatestDialog();
        rate.findViewById(R.id.btnRate).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=selrario.mictobluetoothspeaker", shadow.getNextStartedActivity().getDataString());
        // Rate opens the store page for this package and closes the dialog.
        assertFalse(rate.isShowing());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void statusFollowsTheAdapterAndTheBroadcastsUntilDestroyed() {
        // With Bluetooth off the paired speaker makes no difference, and with it on but nothing
        // paired the status is the same.
        assertEquals("Enable Bluetooth", status(home(false, device("Speaker", AUDIO_SPEAKER))));
        assertEquals("Enable Bluetooth", status(home(true)));
        MainActivity activity = home(true, device("Phone", PHONE));
        assertEquals("Connect To Bluetooth Speaker", status(activity));
        assertFalse(activity.connected);

        activity.sendBroadcast(new Intent(BluetoothDevice.ACTION_ACL_CONNECTED)
                .putExtra(BluetoothDevice.EXTRA_DEVICE, device("Speaker", AUDIO_SPEAKER)));
        // Broadcasts reach the receiver through the main looper, so the looper is idled before the
        // status is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("Speaker", status(activity));
        assertTrue(activity.connected);

        // Turning the adapter off resets both the status and connected.
        activity.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("Enable Bluetooth", status(activity));
        assertFalse(activity.connected);

        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup().destroy();
        // After destroy, the activity's receiver is no longer registered for state changes.
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED))
                .contains(controller.get().bluetoothReceiver));
    }

    @Test
    public void gatesAskForTheSpeakerAndThePermissions() {
        MainActivity activity = home(true, device("Phone", PHONE));
        activity.findViewById(R.id.liveMicrophone).performClick();
        activity.findViewById(R.id.pressAndHold).performClick();
        assertEquals("Connect To Bluetooth Speaker", ShadowToast.getTextOfLatestToast());
        // With no speaker connected, each of the two clicks shows a toast, two in all.
        assertEquals(2, ShadowToast.shownToastCount());
        activity.findViewById(R.id.musicList).performClick();
        // Without the storage permission, the music list asks for it with request code 234.
        assertEquals(234, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, next(activity));

        ShadowApplication application = shadowOf(RuntimeEnvironment.getApplication());
        application.grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        activity.findViewById(R.id.musicList).performClick();
        // With the permission granted, the click adds a third toast.
        assertEquals(3, ShadowToast.shownToastCount());

        activity.connected = true;
        activity.findViewById(R.id.pressAndHold).performClick();
        assertEquals(345, shadowOf(activity).getLastRequestedPermission().requestCode);
        // Nothing has started while the record request with code 345 is pending.
        assertNull(next(activity));
        activity.onRequestPermissionsResult(345, new String[]{Manifest.permission.RECORD_AUDIO}, new int[]{PackageManager.PERMISSION_GRANTED});
        // A granted result opens the screen that matches its request code: 345 opens
        // press-and-hold and 234 opens the music list.
        assertEquals(PressAndHoldActivity.class.getName(), next(activity));
        activity.onRequestPermissionsResult(234, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(MusicListActivity.class.getName(), next(activity));
    }
}
