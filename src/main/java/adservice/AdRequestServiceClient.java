/*
 * Client for a bound service. w() gives the action used to start it, and v() gives the interface
 * descriptor. o() turns the returned binder into an ez, and getService() hands the connected
 * interface back to callers as an ez.
 */
package adservice;

import android.content.Context;
import android.os.DeadObjectException;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import adservice.cz;
import adservice.ez;
import adservice.tz;

public final class AdRequestServiceClient extends d2.b_2 {
    @Override
    public final IInterface o(IBinder iBinder) {
        IInterface iInterface;
        // A null binder yields null instead of a wrapper.
        if (iBinder == null) {
            return null;
        }
        // On Android this returns the local object only when the binder lives in this process, and
        // null across processes.
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.request.IAdRequestService");
        // A local ez is used directly. Any other binder is wrapped in a cz proxy.
        if (queryLocalInterface instanceof ez) {
            iInterface = (ez)queryLocalInterface;
        } else {
            iInterface = new cz(iBinder);
        }
        return iInterface;
    }

    @Override
    public final String w() {
        return "com.google.android.gms.ads.service.START";
    }

    @Override
    public final String v() {
        return "com.google.android.gms.ads.internal.request.IAdRequestService";
    }

    public AdRequestServiceClient(Context context, Looper looper,
            com.google.android.gms.common.internal.a_2.a_3 connectionCallbacks,
            com.google.android.gms.common.internal.a_2.b_2 connectionFailedListener) {
        // The context goes through tz.a before the superclass sees it. The constant 8, the looper
        // and both callbacks pass through unchanged.
        super(tz.a(context), looper, 8, connectionCallbacks, connectionFailedListener);
    }

    /**
     * Throws DeadObjectException when the remote side has gone away.
     */
    public final ez getService() throws DeadObjectException {
        return (ez)u();
    }
}
