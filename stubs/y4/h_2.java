/* Stand-in for the in-app review library's task completion source: the task a. */
package y4;

public final class h_2 {
    public final k_2 a = new k_2();
}
