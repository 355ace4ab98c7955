/*
 * Carries a vj request and a string tag through a Parcel. writeToParcel writes them as fields 2
 * and 3, and CREATOR, an a00, is the Parcelable.Creator that rebuilds instances.
 */
package adservice;

import android.os.Parcel;
import android.os.Parcelable;

import adservice.a00;
import adservice.vj;

public final class AdRequestParcel extends u2.a_2 {
    public static final Parcelable.Creator<AdRequestParcel> CREATOR = new a00();
    public final String tag;

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The value returned by u2.c_2.j is passed to u2.c_2.k after the last field, so both field
        // writes must stay between these two calls.
        int j = u2.c_2.j(parcel, 20293);
        u2.c_2.d(parcel, 2, this.adRequest, i, false);
        u2.c_2.e(parcel, 3, this.tag, false);
        u2.c_2.k(parcel, j);
    }

    public AdRequestParcel(vj adRequest, String tag) {
        this.adRequest = adRequest;
        this.tag = tag;
    }
    public final vj adRequest;
}
