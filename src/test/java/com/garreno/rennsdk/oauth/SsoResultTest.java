/*
 * Checks under Robolectric what sso.a(requestCode, resultCode, data) returns after sso.a(7). The
 * test expects false for request code 8. It expects true for an OK result with extras, with values
 * then read back from the renn_sdk preferences. For a canceled result it expects false and a call
 * to the registered listener.
 */
package com.garreno.rennsdk.oauth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SsoResultTest {

    @Test
    public void okStoresTheTokenAndUidAndCancelTellsTheListener() {
        Context context = RuntimeEnvironment.getApplication();
        n sso = new n(context);
        sso.a(7);
        // The one-element array lets the anonymous listener set a flag the test can read, since
        // captured locals must be final.
        final boolean[] cancelled = new boolean[1];
        sso.a(new com.garreno.rennsdk.b_2.a_2() {
            @Override
            public void onLoginCanceled() {
                cancelled[0] = true;
            }
        });
        // 8 is not the 7 passed above, so false is expected.
        assertFalse(sso.a(8, Activity.RESULT_OK, new Intent()));
        Intent result = new Intent().putExtra(n.g, "197.abc.mac-key.4242.sig").putExtra(n.b, "read_user")
                .putExtra(n.h, 3600L).putExtra(n.c, "mac").putExtra(n.d, "k").putExtra(n.e, "hmac-sha-1");
        assertTrue(sso.a(7, Activity.RESULT_OK, result));
        SharedPreferences stored = context.getSharedPreferences("renn_sdk", Context.MODE_PRIVATE);
        // The expected uid, 4242, is a dot-separated part of the string passed under n.g.
        assertEquals("4242", stored.getString("rr_renn_uid", null));
        // The test expects upper-case MAC, although the extras carry only lower-case "mac".
        assertEquals("MAC", stored.getString("rr_renn_tokenType", null));
        assertEquals(3600L, stored.getLong("rr_renn_expiresIn", 0));

        // A canceled result with null data is expected to return false. The flag checked next
        // shows whether the listener ran.
        assertFalse(sso.a(7, Activity.RESULT_CANCELED, null));
        assertTrue(cancelled[0]);
    }
}
