/* Stand-in for the SDK's base client's listener types: connection callbacks (a_3) and the
   connection-failed listener (b_2); nothing is called on them. */
package com.google.android.gms.common.internal;

public final class a_2 {
    public interface a_3 {
    }

    public interface b_2 {
    }
}
