/* Stand-in for the SDK's safe-parcel writer: an object and each field is a header (0xFFFF0000 | id,
   then the length in bytes of what follows) and its data. Null fields are left out (the callers
   pass writeNull false). */
package u2;

import android.os.Parcel;
import android.os.Parcelable;

public final class c_2 {
    public static int j(Parcel parcel, int id) {
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    public static void k(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    public static void d(Parcel parcel, int id, Parcelable value, int flags, boolean writeNull) {
        if (value == null) {
            return;
        }
        int start = j(parcel, id);
        value.writeToParcel(parcel, flags);
        k(parcel, start);
    }

    public static void e(Parcel parcel, int id, String value, boolean writeNull) {
        if (value == null) {
            return;
        }
        int start = j(parcel, id);
        parcel.writeString(value);
        k(parcel, start);
    }
}
