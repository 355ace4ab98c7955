/*
 * The suppliers read the now array on every call, so swapping its last two entries between calls
 * to a() shows whether the factory asks its suppliers each time or keeps the first values. It also
 * expects a distinct result from each call.
 */
package adservice;

import static org.junit.Assert.*;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdRequestFactoryTest {
    private final Object[] now = {RuntimeEnvironment.getApplication(), new l11(), new x11()};

    @Test
    public void eachCallBuildsFromTheProvidersCurrentValues() {
        AdRequestFactory factory = new AdRequestFactory(
                () -> (Context) now[0], () -> (l11) now[1], () -> (x11) now[2]);
        xz0<y90, da0> first = factory.a();
        assertArrayEquals(now, new Object[] {first.context, first.executor, first.clock});
        now[1] = new l11();
        now[2] = new x11();
        xz0<y90, da0> second = factory.a();
        assertNotSame(first, second);
        assertArrayEquals(now, new Object[] {second.context, second.executor, second.clock});
    }
}
