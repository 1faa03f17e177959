/*
 * Checks that IPreferences keeps the user token in preferences in a form other than the clear
 * value, reads it back clear, and builds the signed token as the clear token, then the timestamp,
 * then a hex HMAC-SHA256.
 */
package com.huawei.shop.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.nio.charset.StandardCharsets;
import java.util.HexFormat;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The user token is stored encrypted, read back clear, and signs requests as validate. */
@RunWith(RobolectricTestRunner.class)
public class IPreferencesTokenTest {

    @Test
    public void tokenIsStoredEncryptedAndSignsTheRequest() throws Exception {
        SharedPreferencesUtil.init(RuntimeEnvironment.getApplication(), "test");
        IPreferences.saveKey("secret");
        IPreferences.saveUniportalAccount("clerk1");
        IPreferences.savePartnerId("P100");
        IPreferences.saveUserToken("tok-42");

        assertNotEquals("tok-42", SharedPreferencesUtil.read("_token", ""));
        assertEquals("tok-42", IPreferences.getToken());

        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec("secret".getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
        // The expected signature is HMAC-SHA256 keyed by the saved key "secret" over account,
        // partner id and timestamp joined with no separators: "clerk1" + "P100" + "1700000000000".
        String signature = HexFormat.of().formatHex(mac.doFinal("clerk1P1001700000000000".getBytes(StandardCharsets.UTF_8)));
        assertEquals("tok-42" + "1700000000000" + signature, IPreferences.getUserToken("1700000000000"));
    }
}
