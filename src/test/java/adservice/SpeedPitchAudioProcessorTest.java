/*
 * Feeds a one-second 441 Hz sine through SpeedPitchAudioProcessor and judges its speed, pitch and
 * rate settings by the length and the sign changes of what comes out.
 */
package adservice;

import static org.junit.Assert.*;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;
import org.junit.Test;

public class SpeedPitchAudioProcessorTest {
    /**
     * One second at this rate is 44100 mono 16-bit frames.
     */
    static final int N = 44100;

    /** Feeds one second of a 441 Hz tone and returns all the output frames. */
    static short[] run(SpeedPitchAudioProcessor p) throws ve0 {
        assertEquals(2, p.d(new be0(N, 1, 2)).c);
        p.e();
        // At two bytes per sample in native order, the 44100 samples fill 88200 bytes.
        ByteBuffer in = ByteBuffer.allocate(2 * N).order(ByteOrder.nativeOrder());
        for (int i = 0; i < N; i++) {
            in.putShort((short) (10000 * Math.sin(2 * Math.PI * 441 * i / N)));
        }
        in.flip();
        p.h(in);
        // Room for four times the input, more than any setting here yields.
        ShortBuffer out = ShortBuffer.allocate(4 * N);
        out.put(p.b().asShortBuffer());
        // Output is collected twice, after h and after g. c must stay false until the second batch
        // is taken, and b must then be empty.
        assertFalse(p.c());
        p.g();
        assertFalse(p.c());
        out.put(p.b().asShortBuffer());
        assertTrue(p.c());
        assertEquals(0, p.b().remaining());
        short[] s = new short[out.position()];
        out.flip();
        out.get(s);
        return s;
    }

    /** Sign changes in the samples: twice the tone's frequency over one second. */
    static int crossings(short[] s) {
        int n = 0;
        for (int i = 1; i < s.length; i++) {
            // Counts each step where the sign flips, so 441 cycles give about 882 flips.
            n += (s[i - 1] < 0) != (s[i] < 0) ? 1 : 0;
        }
        return n;
    }

    @Test
    public void doubleSpeedHalvesTheLengthAndEndsOnceDrained() throws ve0 {
        SpeedPitchAudioProcessor p = new SpeedPitchAudioProcessor();
        p.speed = 2;
        assertEquals(N / 2, run(p).length, 2);
    }

    @Test
    public void rateOverrideSetsTheOutputRateAndLength() throws ve0 {
        SpeedPitchAudioProcessor p = new SpeedPitchAudioProcessor();
        p.sampleRateOverride = N / 2;
        short[] s = run(p);
        assertEquals(N / 2, p.outputFormat.a);
        assertEquals(N / 2, s.length, 2);
    }

    @Test
    public void doublePitchKeepsTheLengthAndDoublesTheFrequency() throws ve0 {
        SpeedPitchAudioProcessor p = new SpeedPitchAudioProcessor();
        p.pitch = 2;
        short[] s = run(p);
        assertEquals(N, s.length, 2);
        // Pitch 2 turns 441 Hz into 882 Hz, about 1764 flips, with 180 allowed either way.
        assertEquals(2 * 882, crossings(s), 180);
    }

    @Test(expected = ve0.class)
    public void otherEncodingThrows() throws ve0 {
        new SpeedPitchAudioProcessor().d(new be0(N, 1, 4));
    }
}
