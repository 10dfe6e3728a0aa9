/*
 * Checks that g passes the ad unit id, the request, the show call and listener changes on to
 * whatever object sits in its private "client" field. Before each test, reflection puts a
 * RecordingClient in that field. It is a zzac subclass that keeps the click listener and request
 * it receives and flags show(), so the assertions read what arrived and nothing is loaded. The
 * listener test makes three settings in turn on one instance, and each expectation depends on the
 * step before.
 */
package com.google.android.gms.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.android.gms.ads.internal.client.zza;
import com.google.android.gms.ads.internal.client.zzaa;
import com.google.android.gms.ads.internal.client.zzac;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InterstitialAdTest {
    // The SDK's own client, recording what it is handed instead of loading and showing an ad.
    private static class RecordingClient extends zzac {
        zza clickListener;
        zzaa loaded;
        boolean shown;

        RecordingClient(Context context) {
            super(context);
        }

        @Override
        public void zza(zza clickListener) {
            this.clickListener = clickListener;
        }

        @Override
        public void zza(zzaa request) {
            loaded = request;
        }

        @Override
        public void show() {
            shown = true;
        }
    }

    /**
     * Is both an AdListener and a zza, so a single object can fill the general listener slot and
     * the click listener slot at once.
     */
    private static class ClickListener extends AdListener implements zza {
        public void onAdClicked() {
        }
    }

    /**
     * JUnit builds a new test instance per test method, so each test gets a fresh g and
     * RecordingClient.
     */
    private final g ad = new g(RuntimeEnvironment.getApplication());
    private final RecordingClient client = new RecordingClient(RuntimeEnvironment.getApplication());

    @Before
    public void useRecordingClient() throws Exception {
        // getDeclaredField finds only a field declared on g itself, and throws
        // NoSuchFieldException if no "client" is there.
        Field field = g.class.getDeclaredField("client");
        field.setAccessible(true);
        field.set(ad, client);
    }

    @Test
    public void handsUnitIdRequestAndShowToItsClient() {
        AdRequest request = new AdRequest.Builder().build();
        ad.setAdUnitId("unit");
        ad.loadAd(request);
        ad.show();
        // RecordingClient does not override getAdUnitId, so this reads whatever g set on the
        // client through zzac.
        assertEquals("unit", client.getAdUnitId());
        // assertSame checks identity, so this passes only if zzaE returns the very object g handed
        // to zza(zzaa).
        assertSame(request.zzaE(), client.loaded);
        assertTrue(client.shown);
    }

    @Test
    public void listenerThatHandlesClicksIsSetForBothNullClearsBothOtherKeepsTheClickListener() {
        ClickListener both = new ClickListener();
        ad.setAdListener(both);
        assertSame(both, client.getAdListener());
        assertSame(both, client.clickListener);

        AdListener plain = new AdListener() {
        };
        ad.setAdListener(plain);
        assertSame(plain, client.getAdListener());
        // The plain listener is not a zza, so only the general slot changes and the click slot
        // keeps the earlier listener.
        assertSame(both, client.clickListener);

        ad.setAdListener(null);
        assertNull(client.getAdListener());
        assertNull(client.clickListener);
    }
}
