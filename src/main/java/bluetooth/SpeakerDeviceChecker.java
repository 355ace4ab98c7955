package bluetooth;

import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;

/**
 * Tells a speaker from other Bluetooth devices by its class of device.
 */
public final class SpeakerDeviceChecker {

    /** True when the device's Bluetooth class is an audio/video device. */
    public static boolean isSpeaker(BluetoothDevice device) {
        BluetoothClass bluetoothClass = device == null ? null : device.getBluetoothClass();
        return bluetoothClass != null && bluetoothClass.getMajorDeviceClass() == BluetoothClass.Device.Major.AUDIO_VIDEO;
    }
}
