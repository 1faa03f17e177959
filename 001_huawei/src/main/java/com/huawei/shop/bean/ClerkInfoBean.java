/*
 * Holds one clerk's name and id as public fields with no accessors. It is Serializable so that
 * instances can be serialized.
 */
package com.huawei.shop.bean;

import java.io.Serializable;

/**
 * @Description 店员
 */

public class ClerkInfoBean implements Serializable {
    public String clerkName;
    public String clerkId;
}
