package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.internal.client.zza;
import com.google.android.gms.ads.internal.client.zzac;

public final class g {
    private final zzac client;

    public g(Context context) {
        this.client = new zzac(context);
    }

    public void show() {
        this.client.show();
    }

    /**
     * Sets the listener; a listener that also handles clicks is passed on for that too.
     *
     * @param listener listener, may be null
     */
    public void setAdListener(AdListener listener) {
        this.client.setAdListener(listener);
        // A listener that is also a `zza` is passed a second time; null clears both settings, while
        // any other listener leaves the second one unchanged.
        if (listener != null && (listener instanceof zza)) {
            this.client.zza((zza) listener);
        } else if (listener == null) {
            this.client.zza((zza) null);
        }
    }

    public void loadAd(AdRequest request) {
        this.client.zza(request.zzaE());
    }

    /**
     * Sets the ad unit id.
     *
     * @param adUnitId the ad unit id
     */
    public void setAdUnitId(String adUnitId) {
        this.client.setAdUnitId(adUnitId);
    }
}
