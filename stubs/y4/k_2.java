/*
 * Stand-in for the in-app review library's task (the app store is not rebuilt). It completes once,
 * with a result (e) or an exception (d); listeners added before or after hear it once.
 */
package y4;

import java.util.ArrayList;

public final class k_2 {
    public boolean complete;
    public Object result;
    public Exception exception;
    public final ArrayList<a_2> listeners = new ArrayList<>();

    public void a(a_2 listener) {
        if (complete) {
            listener.a(this);
        } else {
            listeners.add(listener);
        }
    }

    public Object b() {
        return result;
    }

    /** True when the task completed with a result. */
    public boolean c() {
        return complete && exception == null;
    }

    public void d(Exception exception) {
        this.exception = exception;
        finish();
    }

    public void e(Object result) {
        this.result = result;
        finish();
    }

    private void finish() {
        complete = true;
        for (a_2 listener : listeners) {
            listener.a(this);
        }
        listeners.clear();
    }
}
