/* Stand-in for the ad SDK's clock (shrunk): nothing is called on it. */
package adservice;

public final class x11 {
}
