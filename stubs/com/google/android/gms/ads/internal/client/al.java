// Stand-in for the ad service: the ad client. No network; it fetches and shows no ad, and only keeps
// what it is handed where a run can read it.
package com.google.android.gms.ads.internal.client;

import android.content.Context;

import com.google.android.gms.ads.a_2;
import com.google.android.gms.ads.b_2;

import java.util.ArrayList;
import java.util.List;

public final class al {
    public String adUnitId;
    public a_2 listener;
    public a clickListener;
    public final List<b_2> loaded = new ArrayList<>();
    public boolean shown;

    public al(Context context) {
    }

    public void a() {
        shown = true;
    }

    public void a(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void a(a_2 listener) {
        this.listener = listener;
    }

    public void a(a clickListener) {
        this.clickListener = clickListener;
    }

    public void a(b_2 request) {
        loaded.add(request);
    }
}
