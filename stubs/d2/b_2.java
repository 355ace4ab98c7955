/* Stand-in for the SDK's base service client: keeps the interface that o() makes from the binder
   handed over when it connects; u() gives it, and throws DeadObjectException before that. */
package d2;

import android.content.Context;
import android.os.DeadObjectException;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.internal.a_2;

public abstract class b_2 {
    private IInterface service;

    public b_2(Context context, Looper looper, int serviceId, a_2.a_3 connectionCallbacks,
            a_2.b_2 connectionFailedListener) {
    }

    public abstract IInterface o(IBinder binder);

    public abstract String w();

    public abstract String v();

    public final void onConnected(IBinder binder) {
        service = o(binder);
    }

    public final IInterface u() throws DeadObjectException {
        if (service == null) {
            throw new DeadObjectException();
        }
        return service;
    }
}
