/* Stand-in for the in-app review library's review manager: its service a and handler b. */
package v4;

import android.os.Handler;
import android.os.Looper;

public final class d_2 {
    public final h_2 a;
    public final Handler b = new Handler(Looper.getMainLooper());

    public d_2(h_2 a) {
        this.a = a;
    }
}
