/* Stand-in for the loader's request type (shrunk): nothing is called on it. */
package adservice;

public final class y90 {
}
