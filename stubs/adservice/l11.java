/* Stand-in for the ad SDK's background executor (shrunk): nothing is called on it. */
package adservice;

public final class l11 {
}
