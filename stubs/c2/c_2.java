/* Stand-in for the ad SDK's initialization-complete listener (the ad service is not rebuilt). */
package c2;

public interface c_2 {
    void a(b_2 status);
}
