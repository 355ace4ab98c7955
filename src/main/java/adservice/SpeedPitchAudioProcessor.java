/*
 * Changes the speed, pitch and sample rate of interleaved 16-bit samples by feeding them through
 * an my0 stretcher and returning its output in byte buffers. d() records the wanted formats, e()
 * makes them active and builds or resets the stretcher, h() queues input, and g() pads and flushes
 * the end of the input. b() drains whatever output is ready, c() reports when the stream is
 * finished, and f() restores the starting state. e() must run after d() and before any h() call,
 * which needs a stretcher.
 */
package adservice;

import adservice.be0;
import adservice.kf0;
import adservice.my0;
import adservice.ve0;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;
import java.util.Objects;

public final class SpeedPitchAudioProcessor implements kf0 {
    /**
     * Holds the reusable direct buffer that b() fills with output. shortBuffer is a short view
     * over the same memory.
     */
    public ByteBuffer inputBuffer;
    public boolean inputEnded;
    public be0 inputFormat;
    public be0 outputFormat;
    /**
     * The buffer the next b() call returns. b() swaps it back to kf0.a after handing it out.
     */
    public ByteBuffer outputBuffer;
    public my0 stretcher;
    /**
     * Speed and pitch both start at 1. At that value a() reports inactive unless the two rates
     * differ.
     */
    public float speed = 1.0F;
    public float pitch = 1.0F;
    /**
     * Byte totals, cleared by e() and f().
     */
    public long totalInputBytes;
    public long totalOutputBytes;
    public boolean configured;
    /**
     * A value of -1 makes d() keep the input's own rate for the output. Any other value replaces
     * it.
     */
    public int sampleRateOverride;
    /**
     * Copied from inputFormat and outputFormat only in e(), so a later d() leaves the running
     * stream alone until the next e().
     */
    public be0 activeInputFormat;
    public be0 activeOutputFormat;
    public ShortBuffer shortBuffer;

    public SpeedPitchAudioProcessor() {
        be0 unset = be0.e;
        this.inputFormat = unset;
        this.outputFormat = unset;
        this.activeInputFormat = unset;
        this.activeOutputFormat = unset;
        ByteBuffer empty = kf0.a;
        this.inputBuffer = empty;
        this.shortBuffer = empty.asShortBuffer();
        this.outputBuffer = empty;
        this.sampleRateOverride = -1;
    }

    @Override
    public final boolean a() {
        // Active only when an output rate is set (a is not -1) and either speed or pitch is at
        // least 0.0001 away from 1, or the output and input rates differ. For example, speed
        // 1.00005 with equal rates stays inactive.
        return this.outputFormat.a != -1 && (Math.abs(this.speed - 1.0F) >= 0.0001F || Math.abs(this.pitch - 1.0F) >= 0.0001F || this.outputFormat.a != this.inputFormat.a);
    }

    @Override
    public final be0 d(be0 format) throws ve0 {
        // Only formats whose c is 2 are accepted; any other format throws ve0. The output keeps
        // the input's b and takes sampleRateOverride as its rate unless it is -1.
        if (format.c == 2) {
            int sampleRate = this.sampleRateOverride;
            if (sampleRate == -1) {
                sampleRate = format.a;
            }
            this.inputFormat = format;
            be0 output = new be0(sampleRate, format.b, 2);
            this.outputFormat = output;
            // Tells the next e() to build a fresh stretcher from these formats.
            this.configured = true;
            return output;
        }
        throw new ve0(format);
    }

    @Override
    public final void e() {
        // When inactive, the stretcher is left as it is and only the output state below is
        // cleared.
        if (a()) {
            be0 input = this.inputFormat;
            this.activeInputFormat = input;
            be0 output = this.outputFormat;
            this.activeOutputFormat = output;
            if (this.configured) {
                // The new stretcher takes the input rate and b, the current speed and pitch, and
                // the output rate. Speed and pitch changes therefore reach it only through this
                // branch.
                this.stretcher = new my0(input.a, input.b, this.speed, this.pitch, output.a);
            } else {
                my0 stretcher = this.stretcher;
                if (stretcher != null) {
                    // Reusing the stretcher keeps its settings and arrays. Zeroing these counters
                    // discards queued input frames (k) and pending output frames (m).
                    stretcher.k = 0;
                    stretcher.m = 0;
                    stretcher.o = 0;
                    stretcher.p = 0;
                    stretcher.q = 0;
                    stretcher.r = 0;
                    stretcher.s = 0;
                    stretcher.t = 0;
                    stretcher.u = 0;
                    stretcher.v = 0;
                }
            }
        }
        // Drops pending output, resets the totals, and lets input flow again after g().
        this.outputBuffer = kf0.a;
        this.totalInputBytes = 0;
        this.totalOutputBytes = 0;
        this.inputEnded = false;
    }

    @Override
    public final void f() {
        // Resets everything set by the constructor, plus speed, pitch, configured, the stretcher
        // and the counters. d() and e() are needed again before h().
        this.speed = 1.0F;
        this.pitch = 1.0F;
        be0 unset = be0.e;
        this.inputFormat = unset;
        this.outputFormat = unset;
        this.activeInputFormat = unset;
        this.activeOutputFormat = unset;
        ByteBuffer empty = kf0.a;
        this.inputBuffer = empty;
        this.shortBuffer = empty.asShortBuffer();
        this.outputBuffer = empty;
        this.sampleRateOverride = -1;
        this.configured = false;
        this.stretcher = null;
        this.totalInputBytes = 0;
        this.totalOutputBytes = 0;
        this.inputEnded = false;
    }

    @Override
    public final void g() {
        my0 stretcher = this.stretcher;
        if (stretcher != null) {
            int inputFrames = stretcher.k;
            float rate = stretcher.c / stretcher.d;
            float scale = stretcher.e * stretcher.d;
            // The pending output m plus the queued input k divided by rate and increased by o,
            // then divided by scale and rounded. For example, m 0, k 1000, rate 2, o 0 and scale 1
            // give 500 + 0.5, which truncates to 500.
            int expectedOutputFrames = stretcher.m + ((int) (((((float) inputFrames) / rate) + ((float) stretcher.o)) / scale + 0.5F));
            stretcher.j = stretcher.a(stretcher.j, inputFrames, (stretcher.h + stretcher.h) + inputFrames);
            // Pad the remaining input with silence so it gets processed
            int paddingFrames = stretcher.h + stretcher.h;
            // Zeros start at sample index b*k, right after the queued input, and cover 2h frames
            // of b samples each. For example, h 4 and b 2 write 16 samples.
            for (int index = 0; index < paddingFrames * stretcher.b; index++) {
                stretcher.j[(stretcher.b * inputFrames) + index] = 0;
            }
            // k now also counts the padding frames, so e() works through them.
            stretcher.k += paddingFrames;
            stretcher.e();
            // Output beyond the estimate comes from the padding and is cut. With an estimate of
            // 500 and m of 520, m becomes 500.
            if (stretcher.m > expectedOutputFrames) {
                stretcher.m = expectedOutputFrames;
            }
            // Input counters are zeroed after the flush, while m is kept so that b() can drain it.
            stretcher.k = 0;
            stretcher.r = 0;
            stretcher.o = 0;
        }
        // c() can report completion only once this flag is set.
        this.inputEnded = true;
    }

    @Override
    public final void h(ByteBuffer byteBuffer) {
        // An empty buffer changes nothing, not even the byte total.
        if (byteBuffer.hasRemaining()) {
            my0 stretcher = this.stretcher;
            // Throws NullPointerException when data arrives before e() has created a stretcher,
            // for example when a() was false during e().
            Objects.requireNonNull(stretcher);
            ShortBuffer shortInput = byteBuffer.asShortBuffer();
            int remaining = byteBuffer.remaining();
            this.totalInputBytes += (long) remaining;
            int remainingShorts = shortInput.remaining();
            int channels = stretcher.b;
            // Only whole frames are copied. For example, 10 samples with 3 channels give 3 frames,
            // so 9 samples are copied.
            int frames = remainingShorts / channels;
            int shorts = frames * channels;
            // j is replaced by the array a(...) returns for the k frames already held plus the new
            // frames. The samples then go in right after those k frames.
            short[] samples = stretcher.a(stretcher.j, stretcher.k, frames);
            stretcher.j = samples;
            // (shorts + shorts) / 2 equals shorts, the sample count of the whole frames.
            shortInput.get(samples, stretcher.k * stretcher.b, (shorts + shorts) / 2);
            stretcher.k += frames;
            stretcher.e();
            ((Buffer) byteBuffer).position(byteBuffer.position() + remaining);
        }
    }

    @Override
    public final ByteBuffer b() {
        my0 stretcher = this.stretcher;
        if (stretcher != null) {
            // Two bytes per sample, so 100 frames of 2 channels give 200 samples, or 400 bytes.
            int outputShorts = stretcher.m * stretcher.b;
            int outputBytes = outputShorts + outputShorts;
            if (outputBytes > 0) {
                // The buffer is reallocated only when it is too small. Capacity therefore only
                // grows, and later calls reuse it.
                if (this.inputBuffer.capacity() < outputBytes) {
                    // A direct buffer in native byte order, so the short view writes samples in
                    // the platform's order.
                    ByteBuffer buffer = ByteBuffer.allocateDirect(outputBytes).order(ByteOrder.nativeOrder());
                    this.inputBuffer = buffer;
                    this.shortBuffer = buffer.asShortBuffer();
                } else {
                    ((Buffer) this.inputBuffer).clear();
                    ((Buffer) this.shortBuffer).clear();
                }
                ShortBuffer target = this.shortBuffer;
                int availableFrames = stretcher.m;
                int remaining = target.remaining();
                int channels = stretcher.b;
                // The buffer holds at least outputBytes, so all m frames fit and frames equals m
                // here.
                int frames = Math.min(remaining / channels, availableFrames);
                target.put(stretcher.l, 0, channels * frames);
                stretcher.m -= frames;
                // Move the frames that are left to the start of the output array
                short[] samples = stretcher.l;
                System.arraycopy(samples, frames * stretcher.b, samples, 0, stretcher.m * stretcher.b);
                // Counts the bytes prepared, the same amount the limit below exposes.
                this.totalOutputBytes += (long) outputBytes;
                ((Buffer) this.inputBuffer).limit(outputBytes);
                this.outputBuffer = this.inputBuffer;
            }
        }
        // Each filled buffer is returned once. A call with nothing new returns kf0.a.
        ByteBuffer byteBuffer = this.outputBuffer;
        this.outputBuffer = kf0.a;
        return byteBuffer;
    }

    @Override
    public final boolean c() {
        my0 stretcher;
        // Finished once g() has run and no output frames are pending. m*b + b*m is twice the
        // pending sample count, so it is zero only when m or b is zero.
        return this.inputEnded && ((stretcher = this.stretcher) == null || (stretcher.m * stretcher.b) + (stretcher.b * stretcher.m) == 0);
    }
}
