/* Stand-in for the SDK's context helper of the ad service client: gives the application context. */
package adservice;

import android.content.Context;

public final class tz {
    public static Context a(Context context) {
        return context.getApplicationContext();
    }
}
