/* Stand-in for the ad SDK's provider (shrunk): a() gives its current value. */
package adservice;

public interface bn1<T> {
    T a();
}
