/* Stand-in for the ad SDK's factory (shrunk): a provider whose a() builds a new object. */
package adservice;

public interface tm1<T> extends bn1<T> {
}
