/* Stand-in for the ad SDK's interstitial load callback: a() on failure, b() with a loaded ad. */
package g2;

import y1.i_2;

public abstract class b_2 {
    public abstract void a(i_2 loadAdError);

    public abstract void b(Object ad);
}
