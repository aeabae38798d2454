// Stand-in for the 4399 (HYKB) login SDK's VerifyUtils (com.m3839.sdk, not served here): signs a request as
// the MD5 hex digest of its parts joined in order.
package com.m3839.sdk.common.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class VerifyUtils {
    private VerifyUtils() {
    }

    public static String getVerifySign(String... parts) {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            for (String part : parts) {
                md5.update(String.valueOf(part).getBytes(StandardCharsets.UTF_8));
            }
            StringBuilder hex = new StringBuilder();
            for (byte b : md5.digest()) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
