package audio;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.AudioTrack;

/**
 * Sends the microphone to the speaker: while isRunning, reads the given source and writes what
 * it read to a music-stream AudioTrack. Both are stopped and released once the flag clears.
 */
public class SpeakerThread extends Thread {

    public static final int SAMPLE_RATE = 44100;
    public static volatile boolean isRunning;

    public final int audioSource;
    public final int channels;

    public SpeakerThread(int audioSource, int channels) {
        this.audioSource = audioSource;
        this.channels = channels;
    }

    @Override
    public void run() {
        // 3 asks for stereo; every other value, the screen's first 10 among them, is mono.
        boolean stereo = channels == 3;
        int inConfig = stereo ? AudioFormat.CHANNEL_IN_STEREO : AudioFormat.CHANNEL_IN_MONO;
        int outConfig = stereo ? AudioFormat.CHANNEL_OUT_STEREO : AudioFormat.CHANNEL_OUT_MONO;
        // Rounded up to whole stereo frames: both constructors reject a size that splits a frame.
        int bufferSize = (AudioRecord.getMinBufferSize(SAMPLE_RATE, inConfig, AudioFormat.ENCODING_PCM_16BIT) + 3) / 4 * 4;
        AudioRecord record = new AudioRecord(audioSource, SAMPLE_RATE, inConfig, AudioFormat.ENCODING_PCM_16BIT, bufferSize);
        AudioTrack track = new AudioTrack(AudioManager.STREAM_MUSIC, SAMPLE_RATE, outConfig,
                AudioFormat.ENCODING_PCM_16BIT, bufferSize, AudioTrack.MODE_STREAM);
        byte[] buffer = new byte[bufferSize];
        record.startRecording();
        track.play();
        while (isRunning) {
            int read = record.read(buffer, 0, buffer.length);
            if (read > 0) {
                track.write(buffer, 0, read);
            }
        }
        record.stop();
        record.release();
        track.stop();
        track.release();
    }
}
