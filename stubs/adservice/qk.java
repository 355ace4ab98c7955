/* Stand-in for the ad SDK's client singleton d, whose c reads the flags (not rebuilt). */
package adservice;

public final class qk {
    public static final qk d = new qk();
    public final bo c = new bo();
}
