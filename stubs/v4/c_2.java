/* Stand-in for the in-app review library's result receiver: any result completes the task. */
package v4;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import y4.h_2;

public final class c_2 extends ResultReceiver {
    public final h_2 taskSource;

    public c_2(Handler handler, h_2 taskSource) {
        super(handler);
        this.taskSource = taskSource;
    }

    @Override
    public void onReceiveResult(int resultCode, Bundle resultData) {
        taskSource.a.e(null);
    }
}
