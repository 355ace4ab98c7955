/* Stand-in for the SDK's ad request service interface (shrunk): no call is made on it. */
package adservice;

import android.os.IInterface;

public interface ez extends IInterface {
}
