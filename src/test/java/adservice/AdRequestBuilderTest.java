/*
 * Checks that setPayload returns the builder and puts the payload into the object held in f. Once
 * g is true, the next setPayload must leave g false and f pointing to a new object, while the
 * object handed out earlier keeps the first payload.
 */
package adservice;

import static org.junit.Assert.*;

import org.junit.Test;

public class AdRequestBuilderTest {
    @Test
    public void setPayloadStoresItInTheRequest() {
        AdRequestBuilder builder = new AdRequestBuilder();
        az1 request = builder.f;
        yh1 payload = new yh1();
        assertSame(builder, builder.setPayload(payload));
        assertSame(request, builder.f);
        assertSame(payload, request.payload);
    }

    @Test
    public void aHandedOutRequestIsCopiedFirst() {
        AdRequestBuilder builder = new AdRequestBuilder();
        yh1 first = new yh1();
        az1 handedOut = builder.setPayload(first).f;
        builder.g = true;
        yh1 second = new yh1();
        builder.setPayload(second);
        assertFalse(builder.g);
        assertNotSame(handedOut, builder.f);
        assertSame(first, handedOut.payload);
        assertSame(second, builder.f.payload);
    }
}
