/* Stand-in for the in-app review library's logger (the app store is not rebuilt). */
package l2;

import android.util.Log;

public final class y_2 {
    public final String tag;

    public y_2(String tag) {
        this.tag = tag;
    }

    public void d(String format, Object... args) {
        Log.d(tag, String.format(format, args));
    }

    public void b(String format, Object... args) {
        Log.e(tag, String.format(format, args));
    }
}
