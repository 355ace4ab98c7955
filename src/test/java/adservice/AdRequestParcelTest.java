/*
 * Round-trips AdRequestParcel through a Parcel and expects equal fields back, nulls included.
 */
package adservice;

import static org.junit.Assert.*;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdRequestParcelTest {
    private static AdRequestParcel roundTrip(AdRequestParcel request) {
        Parcel parcel = Parcel.obtain();
        request.writeToParcel(parcel, 0);
        // A marker int follows the request. Reading it back as the next value shows that
        // createFromParcel consumed exactly what writeToParcel wrote.
        parcel.writeInt(42);
        // Rewinds to the start, since reading begins at the current data position.
        parcel.setDataPosition(0);
        AdRequestParcel read = AdRequestParcel.CREATOR.createFromParcel(parcel);
        assertEquals(42, parcel.readInt());
        parcel.recycle();
        return read;
    }

    @Test
    public void readsBackAnEqualRequestAndTag() {
        AdRequestParcel read = roundTrip(new AdRequestParcel(new vj("https://example.com/"), "banner"));
        assertEquals(new vj("https://example.com/"), read.adRequest);
        assertEquals("banner", read.tag);
    }

    @Test
    public void nullFieldsAreLeftOutAndReadBackAsNull() {
        AdRequestParcel read = roundTrip(new AdRequestParcel(null, null));
        assertNull(read.adRequest);
        assertNull(read.tag);
    }
}
