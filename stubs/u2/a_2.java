/* Stand-in for the SDK's safe-parcelable base: a Parcelable with no special contents. */
package u2;

import android.os.Parcelable;

public abstract class a_2 implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
