/* Stand-in for the SDK's reader of AdRequestParcel: walks the fields that u2.c_2 wrote by their
   headers, to the end the object's header gives, skipping ids it does not know. */
package adservice;

import android.os.Parcel;
import android.os.Parcelable;

public final class a00 implements Parcelable.Creator<AdRequestParcel> {
    @Override
    public AdRequestParcel createFromParcel(Parcel parcel) {
        parcel.readInt();
        int end = parcel.readInt() + parcel.dataPosition();
        vj adRequest = null;
        String tag = null;
        while (parcel.dataPosition() < end) {
            int id = parcel.readInt() & 0xFFFF;
            int next = parcel.readInt() + parcel.dataPosition();
            if (id == 2) {
                adRequest = vj.CREATOR.createFromParcel(parcel);
            } else if (id == 3) {
                tag = parcel.readString();
            }
            parcel.setDataPosition(next);
        }
        return new AdRequestParcel(adRequest, tag);
    }

    @Override
    public AdRequestParcel[] newArray(int size) {
        return new AdRequestParcel[size];
    }
}
