/*
 * Stand-in for the ad SDK's settings manager singleton (the ad service is not rebuilt: nothing is
 * started and no ad is ever served). It holds the state that MyApps.onCreate reads and writes:
 * the lock b, the listeners a, the flags d and e, the remote manager c and the configuration f.
 */
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.RemoteException;

import java.util.ArrayList;

import adservice.mu0;
import adservice.sv;
import adservice.zm;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class d0_2 {
    public static d0_2 instance;

    public final ArrayList<OnInitializationCompleteListener> a = new ArrayList<>();
    public final Object b = new Object();
    public boolean d;
    public boolean e;
    public SettingManager c;
    public final RequestConfiguration f = new RequestConfiguration();
    public mu0 g;

    public static synchronized d0_2 a() {
        if (instance == null) {
            instance = new d0_2();
        }
        return instance;
    }

    /** The SDK version; the stand-in's does not end in "0". */
    public String b() {
        return "stand-in-1";
    }

    /** The initialization status: not ready, since nothing is started. */
    public InitializationStatus c() {
        return new InitializationStatus(e);
    }

    /** Connects the remote settings manager, once. */
    public void d(Context context) {
        if (c == null) {
            c = new SettingManager();
        }
    }

    /** Stand-in for the remote settings manager: it keeps what it is handed. */
    public static final class SettingManager {
        public zm initializationCallback;
        public sv adapterCreator;

        public void U1(zm callback) throws RemoteException {
            initializationCallback = callback;
        }

        public void I1(sv creator) throws RemoteException {
            adapterCreator = creator;
        }

        public void b() throws RemoteException {
        }

        public void z0(String adUnitId, z2.b_2 context) throws RemoteException {
        }
    }

    /** Stand-in for the request configuration. */
    public static final class RequestConfiguration {
    }
}
