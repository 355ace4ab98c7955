/*
 * Stand-in for the ad SDK's flag registry (the ad service is not rebuilt). No flag is ever served,
 * so each reads its default; i3, the initialization flag, is off.
 */
package adservice;

import android.content.Context;

public final class bo {
    public static final xn<Boolean> i3 = new xn<>("gads:init:enabled", Boolean.FALSE);

    public static void a(Context context) {
    }

    public <T> T a(xn<T> flag) {
        return flag.defaultValue;
    }
}
