/* Stand-in for the ad SDK's object wrapper (the ad service is not rebuilt). */
package z2;

public final class b_2 {
    public final Object wrapped;

    public b_2(Object wrapped) {
        this.wrapped = wrapped;
    }
}
