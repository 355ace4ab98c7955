/*
 * Builder whose constructors both pass az1.w() to ti1, and whose setPayload passes the payload to
 * az1.x and returns the builder so calls can be chained.
 */
package adservice;

import adservice.az1;
import adservice.rc1;
import adservice.ti1;
import adservice.yh1;

public final class AdRequestBuilder extends ti1<az1, AdRequestBuilder> {
    public final AdRequestBuilder setPayload(yh1 payload) {
        // When g is set, f() runs once and g is cleared, so later calls skip f() until g is set
        // again.
        if (this.g) {
            f();
            this.g = false;
        }
        az1.x(this.f, payload);
        return this;
    }

    public AdRequestBuilder() {
        super(az1.w());
    }

    public AdRequestBuilder(rc1 unused) {
        super(az1.w());
    }
}
