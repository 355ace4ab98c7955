/* Stand-in for the ad SDK's request payload (shrunk): nothing is read from it. */
package adservice;

public final class yh1 {
}
