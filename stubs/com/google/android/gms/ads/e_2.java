// Stand-in for the ad service: the banner size, with no ad behind it.
package com.google.android.gms.ads;

public final class e_2 {
    public static final e_2 a = new e_2();
}
