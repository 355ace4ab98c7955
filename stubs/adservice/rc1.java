/* Stand-in for the ad SDK's builder marker argument (shrunk): unused by its callers. */
package adservice;

public final class rc1 {
}
