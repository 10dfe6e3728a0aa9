package com.google.android.gms.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.ads.internal.client.a;
import com.google.android.gms.ads.internal.client.al;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InterstitialAdTest {
    private final g ad = new g(RuntimeEnvironment.getApplication());

    private al client() throws Exception {
        Field field = g.class.getDeclaredField("a");
        field.setAccessible(true);
        return (al) field.get(ad);
    }

    private static class ClickListener extends a_2 implements a {
    }

    @Test
    public void handsUnitIdRequestAndShowToItsClient() throws Exception {
        ad.a("unit");
        ad.a(new d_2().a());
        ad.a();
        assertEquals("unit", client().adUnitId);
        assertEquals(1, client().loaded.size());
        assertTrue(client().shown);
    }

    @Test
    public void listenerThatHandlesClicksIsSetForBothNullClearsBothOtherKeepsTheClickListener() throws Exception {
        ClickListener both = new ClickListener();
        ad.a(both);
        assertSame(both, client().listener);
        assertSame(both, client().clickListener);

        a_2 plain = new a_2() {
        };
        ad.a(plain);
        assertSame(plain, client().listener);
        assertSame(both, client().clickListener);

        ad.a((a_2) null);
        assertNull(client().listener);
        assertNull(client().clickListener);
    }
}
