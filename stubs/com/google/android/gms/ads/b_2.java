// Stand-in for the ad service: an ad request, which goes nowhere.
package com.google.android.gms.ads;

public final class b_2 {
    public b_2 a() {
        return this;
    }
}
