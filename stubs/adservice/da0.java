/* Stand-in for the loader's response type (shrunk): nothing is called on it. */
package adservice;

public final class da0 {
}
