/* Stand-in for the ad SDK's audio format (not rebuilt): sample rate a, channels b, encoding c. */
package adservice;

public final class be0 {
    public static final be0 e = new be0(-1, -1, -1);
    public final int a;
    public final int b;
    public final int c;

    public be0(int sampleRate, int channels, int encoding) {
        this.a = sampleRate;
        this.b = channels;
        this.c = encoding;
    }
}
