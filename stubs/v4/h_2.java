/*
 * Stand-in for the in-app review library's review service (the app store is not rebuilt). No store
 * is bound, so a stays null and every review request fails at once.
 */
package v4;

import android.content.Context;

import l2.y_2;

public final class h_2 {
    public static final y_2 c = new y_2("ReviewService");
    public final StoreBinding a = null;
    public final String b;

    public h_2(Context context) {
        b = context.getPackageName();
    }

    /** The store's service binding, which runs a request against the store. */
    public interface StoreBinding {
        void b(f_2 request, y4.h_2 taskSource);
    }
}
