/*
 * Runs the client under Robolectric with the application and the main looper, its last two
 * arguments null, and checks what getService gives before and after a binder connects.
 */
package adservice;

import static org.junit.Assert.*;

import android.os.Binder;
import android.os.DeadObjectException;
import android.os.IBinder;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdRequestServiceClientTest {
    private final AdRequestServiceClient client = new AdRequestServiceClient(
            RuntimeEnvironment.getApplication(), Looper.getMainLooper(), null, null);

    @Test
    public void getServiceGivesWhatOMadeFromTheConnectedBinder() throws Exception {
        Binder binder = new Binder();
        ez local = () -> binder;
        // Registers local under the descriptor from v(), so queryLocalInterface on this binder
        // returns local itself.
        binder.attachInterface(local, client.v());
        client.onConnected(binder);
        assertSame(local, client.getService());
        assertEquals("com.google.android.gms.ads.service.START", client.w());
    }

    @Test
    public void otherBindersGetAProxy() {
        // A bare Binder has no local interface attached, so the test expects a cz around this same
        // binder.
        IBinder binder = new Binder();
        assertSame(binder, client.o(binder).asBinder());
        assertTrue(client.o(binder) instanceof cz);
        assertNull(client.o(null));
    }

    @Test(expected = DeadObjectException.class)
    public void getServiceBeforeConnectingThrows() throws Exception {
        client.getService();
    }
}
