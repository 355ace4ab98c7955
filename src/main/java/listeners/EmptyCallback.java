package listeners;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Shared callback whose onInitializationComplete() ignores its argument and does nothing.
 */
public final class EmptyCallback implements OnInitializationCompleteListener {

    public static final EmptyCallback INSTANCE = new EmptyCallback();

    @Override
    public void onInitializationComplete(InitializationStatus it) {
    }
}
