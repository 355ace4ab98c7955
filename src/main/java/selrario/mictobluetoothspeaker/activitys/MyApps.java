/*
 * Runs once when the app process starts and registers EmptyCallback.INSTANCE as the listener on
 * the shared d0_2.a() object. Under a lock on manager.b, two flags choose what happens. If d is
 * set, the listener is only added to list a. If e is set, the listener is called at once with c().
 * Otherwise d is set, the listener is added, and a fixed sequence of setup calls runs on manager
 * and manager.c. When the bo.i3 value reads false and manager.b() does not end in "0", a notice is
 * logged and a j_2 holding the listener is posted to g20.b.
 */
package selrario.mictobluetoothspeaker.activitys;

import android.app.Application;
import android.os.RemoteException;

import adservice.bo;
import adservice.g20;
import adservice.mu0;
import adservice.qk;
import adservice.rb0;
import adservice.sv;
import adservice.xn;
import adservice.zm;

import listeners.EmptyCallback;

import com.google.android.gms.internal.ads.d0_2;

import e2.j_2;

import f2.t0_2;

import java.util.Objects;

import z2.b_2;

public class MyApps extends Application {

    public static final int DEFAULT_VALUE = 0;


    @Override
    public void onCreate() {
        super.onCreate();
        EmptyCallback listener = EmptyCallback.INSTANCE;

        d0_2 manager = d0_2.a();
        // The lock keeps the flag checks and the flag updates from interleaving with another
        // thread doing the same.
        synchronized(manager.b) {
            if(manager.d) {
                d0_2.a().a.add(listener);
            } else if(manager.e) {
                listener.onInitializationComplete(manager.c());
            } else {
                manager.d = true;
                d0_2.a().a.add(listener);

                try {
                    // rb0.g is created lazily, only on the first pass, and then reused.
                    if(rb0.g == null) {
                        rb0.g = new rb0();
                    }
                    rb0.g.d(this,null);

                    manager.d(this);
                    manager.c.U1(new zm(manager));
                    manager.c.I1(new sv());
                    manager.c.b();
                    manager.c.z0(null, new b_2(null));
                    Objects.requireNonNull(manager.f);
                    Objects.requireNonNull(manager.f);
                    bo.a(this);
                    xn<Boolean> flag = bo.i3;
                    if(!((Boolean)qk.d.c.a(flag)).booleanValue() && !manager.b().endsWith("0")) {
                        t0_2.f("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                        manager.g = new mu0(manager);
                        g20.b.post(new j_2(manager, listener));
                    }
                } catch (RemoteException e) {
                    t0_2.j("MobileAdsSettingManager initialization failed", e);
                }
            }
        }
    }
}
