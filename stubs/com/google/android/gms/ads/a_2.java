// Stand-in for the ad service: an ad listener, never called since no ad is loaded.
package com.google.android.gms.ads;

public abstract class a_2 {
}
