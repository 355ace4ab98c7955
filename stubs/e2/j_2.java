/* Stand-in for the ad SDK's task that hands the initialization status to a listener. */
package e2;

import com.google.android.gms.internal.ads.d0_2;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class j_2 implements Runnable {
    public final d0_2 manager;
    public final OnInitializationCompleteListener listener;

    public j_2(d0_2 manager, OnInitializationCompleteListener listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onInitializationComplete(manager.c());
    }
}
