/*
 * Tests the splash screen. Building it creates the data directory under the external cache
 * directory. It then opens MainActivity and finishes once 1500 ms of main-looper time have passed,
 * unless it is paused first. Time is moved with idleFor on the main looper, so the delay is
 * checked on both sides of its end.
 */
package selrario.mictobluetoothspeaker.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.google.android.gms.internal.ads.d0_2;

import listeners.EmptyCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void launcherOpensHomeAfterTheSplash() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity splash = controller.get();
        // MyApps ran its ad start-up before the splash: its listener waits on the manager.
        assertTrue(splash.getApplication() instanceof MyApps);
        assertTrue(d0_2.a().d && d0_2.a().a.contains(EmptyCallback.INSTANCE));
        // dataDirectory is a static field filled in during the splash's start-up, and the
        // directory already exists on disk.
        assertTrue(new File(SplashActivity.dataDirectory).isDirectory());
        assertTrue(SplashActivity.dataDirectory.startsWith(splash.getExternalCacheDir().getPath()));

        // 1400 ms is still inside the delay, so nothing has started. The next 100 ms bring the
        // total to 1500 ms and the start follows, which puts the delay's end between 1400 and 1500
        // ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1400));
        assertNull(shadowOf(splash).getNextStartedActivity());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // The home screen that the splash opens starts as well.
        assertFalse(Robolectric.buildActivity(MainActivity.class, next).setup().get().isFinishing());
    }

    @Test
    public void pauseBeforeTheDelayKeepsTheSplash() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        // Pausing at 1000 ms, before the delay ends, cancels the pending start: even after 5 more
        // seconds no activity starts and the splash stays open.
        controller.pause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
        assertFalse(controller.get().isFinishing());
    }
}
