/* Stand-in for the SDK's proxy of the ad request service over a binder in another process. */
package adservice;

import android.os.IBinder;

public final class cz implements ez {
    private final IBinder remote;

    public cz(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
