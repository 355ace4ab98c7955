/* Stand-in for the ad SDK's unhandled audio format exception (not rebuilt). */
package adservice;

public final class ve0 extends Exception {
    public ve0(be0 format) {
        super("Unhandled format: rate " + format.a + ", channels " + format.b + ", encoding " + format.c);
    }
}
