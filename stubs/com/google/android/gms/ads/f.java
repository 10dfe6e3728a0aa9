// Stand-in for the ad service: the banner view; it shows nothing and keeps what it is handed in its client.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

import com.google.android.gms.ads.internal.client.al;

public final class f extends View {
    public e_2 adSize;
    public final al client;

    public f(Context context) {
        super(context);
        client = new al(context);
    }

    public void setAdSize(e_2 adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        client.a(adUnitId);
    }

    public void a(b_2 request) {
        client.a(request.a());
    }
}
