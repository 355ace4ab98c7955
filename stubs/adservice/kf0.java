/* Stand-in for the ad SDK's audio processor interface (not rebuilt), with its shared empty buffer. */
package adservice;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public interface kf0 {
    ByteBuffer a = ByteBuffer.allocateDirect(0).order(ByteOrder.nativeOrder());

    boolean a();

    ByteBuffer b();

    boolean c();

    be0 d(be0 format) throws ve0;

    void e();

    void f();

    void g();

    void h(ByteBuffer byteBuffer);
}
