// Stand-in for the ad service: builds a new ad request each time.
package com.google.android.gms.ads;

public final class d_2 {
    public b_2 a() {
        return new b_2();
    }
}
