/* Stand-in for the in-app review library's review request to the store's service. */
package v4;

public final class f_2 {
    public final h_2 service;
    public final y4.h_2 taskSource;
    public final y4.h_2 resultSource;

    public f_2(h_2 service, y4.h_2 taskSource, y4.h_2 resultSource) {
        this.service = service;
        this.taskSource = taskSource;
        this.resultSource = resultSource;
    }
}
