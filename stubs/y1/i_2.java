/* Stand-in for the ad SDK's load error (the ad service is not rebuilt: every load fails). */
package y1;

public final class i_2 {
    public final String message;

    public i_2(String message) {
        this.message = message;
    }
}
