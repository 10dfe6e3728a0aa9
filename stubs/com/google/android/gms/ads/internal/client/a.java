// Stand-in for the ad service: an ad click listener.
package com.google.android.gms.ads.internal.client;

public interface a {
}
