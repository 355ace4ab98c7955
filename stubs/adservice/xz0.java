/* Stand-in for the ad SDK's request loader (not rebuilt): keeps what it was built from. */
package adservice;

import android.content.Context;

public final class xz0<A, B> {
    public final Context context;
    public final l11 executor;
    public final x11 clock;

    public xz0(Context context, l11 executor, x11 clock) {
        this.context = context;
        this.executor = executor;
        this.clock = clock;
    }
}
