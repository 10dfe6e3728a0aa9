package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.internal.client.a;
import com.google.android.gms.ads.internal.client.al;

public final class g {
    private final al a;

    public g(Context context) {
        this.a = new al(context);
    }

    public void a() {
        this.a.a();
    }

    /**
     * Sets the listener; a listener that also handles clicks is passed on for that too.
     *
     * @param listener listener, may be null
     */
    public void a(a_2 listener) {
        this.a.a(listener);
        // A listener that is also an `a` is passed a second time; null clears both settings, while
        // any other listener leaves the second one unchanged.
        if (listener != null && (listener instanceof a)) {
            this.a.a((a) listener);
        } else if (listener == null) {
            this.a.a((a) null);
        }
    }

    public void a(b_2 request) {
        this.a.a(request.a());
    }

    /**
     * Sets the ad unit id.
     *
     * @param adUnitId the ad unit id
     */
    public void a(String adUnitId) {
        this.a.a(adUnitId);
    }
}
