/* Stand-in for the SDK's ad request (its fields cut to one): a Parcelable, equal to another with
   the same content URL. */
package adservice;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public final class vj extends u2.a_2 {
    public static final Parcelable.Creator<vj> CREATOR = new Parcelable.Creator<vj>() {
        @Override
        public vj createFromParcel(Parcel parcel) {
            return new vj(parcel.readString());
        }

        @Override
        public vj[] newArray(int size) {
            return new vj[size];
        }
    };
    public final String contentUrl;

    public vj(String contentUrl) {
        this.contentUrl = contentUrl;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(contentUrl);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof vj && Objects.equals(contentUrl, ((vj) other).contentUrl);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(contentUrl);
    }
}
