/* Stand-in for the in-app review library's task completion listener. */
package y4;

public interface a_2 {
    void a(k_2 task);
}
