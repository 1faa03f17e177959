/*
 * Closes any number of resources in one call and skips nulls, so a finally block needs neither
 * null checks nor a nested try.
 */
package com.huawei.shop.utils;

import java.io.Closeable;
import java.io.IOException;

public class IOUtils {

    /**
     * Closes each non-null stream, ignoring failures.
     */
    public static void closeIO(Closeable... closeables) {
        for (Closeable c : closeables) {
            if (c != null) {
                try {
                    c.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
