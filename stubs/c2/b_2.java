/* Stand-in for the ad SDK's initialization status (the ad service is not rebuilt). */
package c2;

public final class b_2 {
    public final boolean ready;

    public b_2(boolean ready) {
        this.ready = ready;
    }
}
