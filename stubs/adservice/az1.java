/* Stand-in for the ad SDK's request message (shrunk): holds the payload. */
package adservice;

public final class az1 {
    yh1 payload;

    public static az1 w() {
        return new az1();
    }

    public static void x(az1 request, yh1 payload) {
        request.payload = payload;
    }

    az1 copy() {
        az1 copy = new az1();
        copy.payload = payload;
        return copy;
    }
}
