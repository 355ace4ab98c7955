/* Stand-in for the in-app review library's review info: the confirmation intent a() and d(). */
package com.google.android.play.core.review;

import android.app.PendingIntent;

public class ReviewInfo {
    public final PendingIntent confirmationIntent;
    public final boolean noDialog;

    public ReviewInfo(PendingIntent confirmationIntent, boolean noDialog) {
        this.confirmationIntent = confirmationIntent;
        this.noDialog = noDialog;
    }

    public PendingIntent a() {
        return confirmationIntent;
    }

    /** True when no review dialog is to be shown. */
    public boolean d() {
        return noDialog;
    }
}
