/*
 * Stand-in for the ad SDK's speed and pitch stretcher (not rebuilt). A plain overlap-add time
 * stretch by speed/pitch, then linear resampling by rate times pitch.
 */
package adservice;

import java.util.Arrays;

public final class my0 {
    public final int b;
    public final float c;
    public final float d;
    public final float e;
    /** Frames the stretch needs queued before a step; g() pads the end of the stream with 2·h. */
    public final int h;
    /** Queued input (k frames) and output (m frames), interleaved. */
    public short[] j;
    public int k;
    public short[] l;
    public int m;
    /** Stretched frames waiting to be resampled, the first at stretched index p. */
    public int o;
    public int p;
    /** Frames the resampler has made. */
    public int q;
    /** Frames kept from the input as the tail to fade out of (0 at the start of a stream). */
    public int r;
    public int s;
    /** Stretched frames made, and input frames consumed, since the start. */
    public int t;
    public int u;
    public int v;
    private final int segment;
    private final short[] tail;
    private short[] stretched;

    public my0(int inputRate, int channels, float speed, float pitch, int outputRate) {
        this.b = channels;
        this.c = speed;
        this.d = pitch;
        this.e = (float) inputRate / outputRate;
        this.segment = inputRate / 50;
        this.h = Math.max(2 * segment, (int) (segment * speed / pitch) + 2);
        this.j = new short[0];
        this.l = new short[0];
        this.tail = new short[segment * channels];
        this.stretched = new short[0];
    }

    public short[] a(short[] buf, int framesUsed, int framesNeeded) {
        int shorts = (framesUsed + framesNeeded) * b;
        return buf.length >= shorts ? buf : Arrays.copyOf(buf, Math.max(shorts, 2 * buf.length));
    }

    public void e() {
        int w = segment;
        // Each step emits w stretched frames, fading from the kept tail into the input at j[0],
        // keeps the next w input frames as the tail and drops the input consumed so far at c/d.
        while (k >= h) {
            stretched = a(stretched, o, w);
            for (int i = 0; i < w * b; i++) {
                int sample = j[i];
                if (r > 0) {
                    sample = (tail[i] * (w - i / b) + sample * (i / b)) / w;
                }
                stretched[o * b + i] = (short) sample;
            }
            o += w;
            System.arraycopy(j, w * b, tail, 0, w * b);
            r = w;
            t += w;
            int drop = (int) (t * (double) c / d + 0.5) - u;
            u += drop;
            k -= drop;
            System.arraycopy(j, drop * b, j, 0, k * b);
        }
        // Output frame q lies at stretched position q·e·d, between two stretched frames.
        double step = (double) e * d;
        int i;
        while ((i = (int) (q * step) - p) + 1 < o) {
            double fraction = q * step - (int) (q * step);
            l = a(l, m, 1);
            for (int ch = 0; ch < b; ch++) {
                int first = stretched[i * b + ch];
                l[m * b + ch] = (short) (first + fraction * (stretched[(i + 1) * b + ch] - first));
            }
            m++;
            q++;
        }
        int used = Math.min(i, o);
        System.arraycopy(stretched, used * b, stretched, 0, (o - used) * b);
        o -= used;
        p += used;
    }
}
