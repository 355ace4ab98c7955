/* Stand-in for the ad SDK's ad request and its builder a_2 (the ad service is not rebuilt). */
package y1;

public class d_2 {
    public d_2(a_2 builder) {
    }

    public static class a_2 {
    }
}
