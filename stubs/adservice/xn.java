/* Stand-in for the ad SDK's feature flag: a name and its default value (not rebuilt). */
package adservice;

public final class xn<T> {
    public final String name;
    public final T defaultValue;

    public xn(String name, T defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }
}
