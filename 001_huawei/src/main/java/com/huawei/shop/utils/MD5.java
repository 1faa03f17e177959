/*
 * Hashes text or a whole stream with MD5 and returns lower-case hex through the hex helper shared
 * with the HMAC utility. Both paths get their digest from one factory, which turns a missing
 * algorithm into an unchecked error.
 */
package com.huawei.shop.utils;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 digests as lower-case hex.
 */
public class MD5 {

    public static String hexdigest(String text) {
        // A new instance per call, because a MessageDigest keeps state between updates.
        MessageDigest md = newDigest();
        return HMACShaUtils.toHex(md.digest(text.getBytes(Charset.forName("UTF-8"))));
    }

    /**
     * Digest of the whole stream; null when it cannot be read. The stream is left open.
     */
    public static String md5sum(InputStream in) {
        MessageDigest md = newDigest();
        byte[] buffer = new byte[8192];
        int len;
        try {
            while ((len = in.read(buffer)) != -1) {
                // Only the len bytes just read are fed in, so a short last read adds no stale
                // buffer bytes.
                md.update(buffer, 0, len);
            }
        } catch (IOException e) {
            return null;
        }
        return HMACShaUtils.toHex(md.digest());
    }

    private static MessageDigest newDigest() {
        try {
            return MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
