/*
 * Holds the broadcast permission name that MainActivity requires of senders.
 */
package com.huawei.shop.container;

public final class Manifest {
    public static final class permission {
        public static final String MYBROCAST = "com.huawei.shop.container.MYBROCAST";
    }
}
